/*
 * Holds the id 0x7f050000 of the single raw resource, beep.
 */
package com.android.qqxd.loan;

public final class R$raw {
    public static final int beep = 0x7f050000;
}
