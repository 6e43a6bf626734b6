/*
 * Holds the int ids of the app's array resources, all sharing type byte 0x06 under package byte
 * 0x7f.
 */
package com.android.qqxd.loan;

public final class R$array {
    /**
     * Ids follow no name order: str_moneys is entry 0 and ItemArray is entry 8.
     */
    public static final int ItemArray = 0x7f060008;
    public static final int array_children = 0x7f060005;
    public static final int array_duty = 0x7f060003;
    public static final int array_lianlian_support_bank = 0x7f060007;
    public static final int array_liferange = 0x7f060006;
    public static final int array_marriage = 0x7f060004;
    public static final int str_banks = 0x7f060002;
    public static final int str_moneys = 0x7f060000;
    public static final int str_times = 0x7f060001;
}
