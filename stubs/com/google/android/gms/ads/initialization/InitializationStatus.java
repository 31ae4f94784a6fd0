package com.google.android.gms.ads.initialization;

/**
 * Stand-in for Google Mobile Ads' initialization status (stubs/): the app reads nothing of it.
 */
public interface InitializationStatus {
}
