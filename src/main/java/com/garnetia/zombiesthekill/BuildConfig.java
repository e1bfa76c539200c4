package com.garnetia.zombiesthekill;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
