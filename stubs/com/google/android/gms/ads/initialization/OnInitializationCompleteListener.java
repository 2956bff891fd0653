package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the ads SDK's initialization callback (ads are not rebuilt here).
 */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
