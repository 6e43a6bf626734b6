/*
 * Holds attribute resource ids under type byte 0x01; each side (left, right, top, bottom) has a
 * paired height and width attribute.
 */
package com.android.qqxd.loan;

public final class R$attr {
    public static final int bottom_height = 0x7f010008;
    public static final int bottom_width = 0x7f010009;
    public static final int left_height = 0x7f010002;
    public static final int left_width = 0x7f010003;
    public static final int onFail = 0x7f010001;
    /**
     * onLoading is entry 0 and onFail entry 1, ahead of the size attributes.
     */
    public static final int onLoading = 0x7f010000;
    public static final int right_height = 0x7f010004;
    public static final int right_width = 0x7f010005;
    public static final int top_height = 0x7f010006;
    public static final int top_width = 0x7f010007;
}
