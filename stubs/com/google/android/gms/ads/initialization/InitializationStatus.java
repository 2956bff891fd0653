package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the ads SDK's initialization status (ads are not rebuilt here): no ad adapters,
 * so it holds nothing.
 */
public class InitializationStatus {
}
