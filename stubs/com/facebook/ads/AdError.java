package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's error (stubs/): the app reads nothing of it.
 */
public class AdError {
}
