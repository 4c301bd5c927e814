package org.qualevio.hscq;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
