package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's banner sizes (stubs/): the height in dp.
 */
public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    final int alto;

    private AdSize(int alto) {
        this.alto = alto;
    }
}
