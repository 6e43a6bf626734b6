/*
 * Maps each animation resource name to the int id that Android resource lookups use, with one
 * public static final constant per animation. Each id packs the app package byte 0x7f, the
 * resource type byte 0x04 and a 16-bit entry index. For example, slide_left_in = 0x7f040012 is
 * entry 18 of this type.
 */
package com.android.qqxd.loan;

/**
 * The 30 entries run without gaps from index 0x00 to 0x1d, in the same order as the names sort.
 * Every field is a compile-time constant, so callers embed the literal value and must be rebuilt
 * when an id changes.
 */
public final class R$anim {
    public static final int activity_close = 0x7f040000;
    public static final int activity_open = 0x7f040001;
    public static final int anim_enter = 0x7f040002;
    public static final int anim_exit = 0x7f040003;
    public static final int custom_item_anim = 0x7f040004;
    public static final int cycle = 0x7f040005;
    public static final int layout_animation = 0x7f040006;
    public static final int loading_animation = 0x7f040007;
    public static final int push_up_in = 0x7f040008;
    public static final int push_up_out = 0x7f040009;
    public static final int shake_umeng_socialize_cycle_5 = 0x7f04000a;
    public static final int shake_umeng_socialize_dlg_alpha = 0x7f04000b;
    public static final int shake_umeng_socialize_dlg_scale = 0x7f04000c;
    public static final int shake_umeng_socialize_edit_anim = 0x7f04000d;
    public static final int shake_umeng_socialize_imageview_rotate = 0x7f04000e;
    public static final int shake_umeng_socialize_scrshot_dlg = 0x7f04000f;
    public static final int shake_x = 0x7f040010;
    public static final int shake_y = 0x7f040011;
    public static final int slide_left_in = 0x7f040012;
    public static final int slide_left_out = 0x7f040013;
    public static final int slide_right_in = 0x7f040014;
    public static final int slide_right_out = 0x7f040015;
    public static final int umeng_socialize_fade_in = 0x7f040016;
    public static final int umeng_socialize_fade_out = 0x7f040017;
    public static final int umeng_socialize_shareboard_animation_in = 0x7f040018;
    public static final int umeng_socialize_shareboard_animation_out = 0x7f040019;
    public static final int umeng_socialize_slide_in_from_bottom = 0x7f04001a;
    public static final int umeng_socialize_slide_out_from_bottom = 0x7f04001b;
    public static final int zoomin = 0x7f04001c;
    public static final int zoomout = 0x7f04001d;
}
