package com.fenverio.weapon.simulation;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
