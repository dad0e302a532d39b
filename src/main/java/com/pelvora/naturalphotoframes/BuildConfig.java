package com.pelvora.naturalphotoframes;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
