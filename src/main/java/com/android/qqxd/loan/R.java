package com.android.qqxd.loan;

public final class R {
}
