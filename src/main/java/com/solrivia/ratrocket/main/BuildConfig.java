package com.solrivia.ratrocket.main;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
