package com.renbefen.punjsurah.utils;

/**
 * Compile-time flags shared across the app.
 */
public class Constants {
    /**
     * Development build flag.
     */
    public static final boolean DEV_MODE = true;
}
