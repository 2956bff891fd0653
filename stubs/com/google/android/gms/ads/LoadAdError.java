package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's load error (ads are not rebuilt here): carries the reason why no ad
 * was served.
 */
public class LoadAdError {

    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
