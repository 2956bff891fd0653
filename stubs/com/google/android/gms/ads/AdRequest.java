package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's ad request (ads are not rebuilt here): an empty request made by its
 * Builder.
 */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
