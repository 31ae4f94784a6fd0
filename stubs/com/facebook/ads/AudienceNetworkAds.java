package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Facebook Audience Network (stubs/): no ad service is reached. Its ads are
 * placeholders that fill while hayAnuncios is on; only tests turn it off, to get no fill.
 */
public class AudienceNetworkAds {
    public static boolean hayAnuncios = true;

    public static void initialize(Context context) {
    }
}
