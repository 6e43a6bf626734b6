/*
 * Maps each dimension resource name to its int id, with type byte 0x08 under package byte 0x7f.
 * The 32 entries fill indexes 0x00 to 0x1f. The dimension itself is read at runtime by passing the
 * id to a Resources dimension lookup, which converts it to pixels for the current display.
 */
package com.android.qqxd.loan;

public final class R$dimen {
    public static final int account_relative_height = 0x7f080016;
    public static final int activity_horizontal_margin = 0x7f08000b;
    public static final int activity_preview_textSize = 0x7f08000f;
    public static final int activity_vertical_margin = 0x7f08000c;
    public static final int alphabet_size = 0x7f08001d;
    public static final int apply_followup_relative_height = 0x7f080015;
    public static final int apply_radiogroup_bottom = 0x7f080013;
    public static final int apply_radiogroup_height = 0x7f080012;
    /**
     * apptitle_textSize is entry 0 and title_button_size is entry 1, so ids were not assigned in
     * name order.
     */
    public static final int apptitle_textSize = 0x7f080000;
    public static final int bottom_tab_font_size = 0x7f08000e;
    public static final int bottom_tab_padding_drawable = 0x7f08000d;
    public static final int button_textSize = 0x7f080009;
    public static final int editText_height = 0x7f080006;
    public static final int editText_hint_textSize = 0x7f080007;
    public static final int editText_input_textSize = 0x7f080008;
    public static final int first_application_photo_width_and_height = 0x7f080019;
    public static final int follow_up_display_marginBottom = 0x7f080018;
    public static final int follow_up_display_marginTop = 0x7f080017;
    public static final int horizontal_margin = 0x7f08001a;
    public static final int radiobtn_height = 0x7f080004;
    public static final int radiobtn_marginleft = 0x7f080010;
    public static final int radiobtn_marginright = 0x7f080011;
    public static final int radiobtn_size = 0x7f080002;
    public static final int radiobtn_width = 0x7f080005;
    public static final int setting_info_icon_width_and_height = 0x7f080014;
    public static final int textView_explain_textSize = 0x7f08000a;
    public static final int title_button_size = 0x7f080001;
    public static final int title_height = 0x7f080003;
    /**
     * The two umeng_socialize_pad_window_* sizes are the last entries: 0x1e for height and 0x1f
     * for width. So 0x7f08001f splits into package 0x7f, type 0x08 and index 31.
     */
    public static final int umeng_socialize_pad_window_height = 0x7f08001e;
    public static final int umeng_socialize_pad_window_width = 0x7f08001f;
    public static final int vertical_margin_bottom = 0x7f08001c;
    public static final int vertical_margin_top = 0x7f08001b;
}
