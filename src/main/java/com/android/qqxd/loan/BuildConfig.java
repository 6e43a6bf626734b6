package com.android.qqxd.loan;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
