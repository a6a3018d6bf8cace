package com.quavetor.isledwallpaper;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
