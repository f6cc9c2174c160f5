package com.jalvomex.learningwords.lite;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
