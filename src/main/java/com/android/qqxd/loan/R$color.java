/*
 * Maps every color resource name to its int id: package byte 0x7f, type byte 0x07, then a 16-bit
 * entry index. The 67 entries fill indexes 0x00 through 0x42 with no gaps, but the index order is
 * not the alphabetical order in which the fields are listed. An id only names a color; the color
 * value itself is read at runtime by passing the id to a Resources or Context color lookup.
 */
package com.android.qqxd.loan;

/**
 * Every field is a static final int set from a literal, so the Java compiler copies the number
 * into each class that reads it. Changing a value here without rebuilding those classes leaves
 * them holding the old id.
 */
public final class R$color {
    public static final int app_grey_light = 0x7f070009;
    public static final int big_pic_backg = 0x7f07000b;
    /**
     * black is index 0x01, right after tab_text_color at 0x00. The low half of an id therefore
     * gives the entry's position within this type, not its place in the listing.
     */
    public static final int black = 0x7f070001;
    public static final int contents_text = 0x7f070013;
    public static final int cursor_drawable_editext_color = 0x7f070012;
    public static final int encode_view = 0x7f070014;
    public static final int green = 0x7f070006;
    public static final int grey_dark4 = 0x7f070005;
    public static final int grey_light0 = 0x7f070003;
    public static final int help_button_view = 0x7f070015;
    public static final int help_view = 0x7f070016;
    /**
     * Indexes 0x3c to 0x42 belong to main_radiobtn_tvcolor_selector, mine_set_out_textcolor,
     * sb__button_text_color_green, _red and _yellow, sb__default_button_text_color and
     * tvcolor_red_shape.
     */
    public static final int main_radiobtn_tvcolor_selector = 0x7f07003c;
    public static final int mine_set_out_textcolor = 0x7f07003d;
    public static final int orange = 0x7f070007;
    public static final int possible_result_points = 0x7f070017;
    public static final int red = 0x7f070008;
    public static final int result_image_border = 0x7f070018;
    public static final int result_minor_text = 0x7f070019;
    public static final int result_points = 0x7f07001a;
    public static final int result_text = 0x7f07001b;
    public static final int result_view = 0x7f07001c;
    /**
     * sb__button_text_color is 0x2e while sb__button_text_color_green is 0x3e, so names that share
     * a prefix can be far apart in value.
     */
    public static final int sb__button_text_color = 0x7f07002e;
    public static final int sb__button_text_color_green = 0x7f07003e;
    public static final int sb__button_text_color_red = 0x7f07003f;
    public static final int sb__button_text_color_yellow = 0x7f070040;
    public static final int sb__default_button_text_color = 0x7f070041;
    public static final int sb__dim_white = 0x7f07002d;
    public static final int sb__snack_bkgnd = 0x7f07002b;
    public static final int sb__transparent = 0x7f07002c;
    public static final int sbc_header_text = 0x7f07001d;
    public static final int sbc_header_view = 0x7f07001e;
    public static final int sbc_layout_view = 0x7f070020;
    public static final int sbc_list_item = 0x7f07001f;
    public static final int sbc_page_number_text = 0x7f070021;
    public static final int sbc_snippet_text = 0x7f070022;
    public static final int setting_text_color_gary = 0x7f070011;
    public static final int share_text = 0x7f070023;
    public static final int share_view = 0x7f070024;
    public static final int status_text = 0x7f070026;
    public static final int status_view = 0x7f070025;
    public static final int tab_account_listview_item_green = 0x7f070010;
    public static final int tab_account_listview_item_red = 0x7f07000f;
    public static final int tab_account_text_color_gray = 0x7f07000e;
    public static final int tab_menu_text_color_gray = 0x7f07000d;
    public static final int tab_menu_text_color_red = 0x7f07000c;
    public static final int tab_text_color = 0x7f070000;
    public static final int transparent = 0x7f07000a;
    public static final int tvcolor_red_shape = 0x7f070042;
    /**
     * The thirteen umeng_socialize_* colors occupy the contiguous block 0x2f to 0x3b.
     */
    public static final int umeng_socialize_color_group = 0x7f070030;
    public static final int umeng_socialize_comments_bg = 0x7f07002f;
    public static final int umeng_socialize_divider = 0x7f070033;
    public static final int umeng_socialize_edit_bg = 0x7f07003a;
    public static final int umeng_socialize_grid_divider_line = 0x7f07003b;
    public static final int umeng_socialize_list_item_bgcolor = 0x7f070032;
    public static final int umeng_socialize_list_item_textcolor = 0x7f070031;
    public static final int umeng_socialize_text_friends_list = 0x7f070036;
    public static final int umeng_socialize_text_share_content = 0x7f070037;
    public static final int umeng_socialize_text_time = 0x7f070034;
    public static final int umeng_socialize_text_title = 0x7f070035;
    public static final int umeng_socialize_text_ucenter = 0x7f070039;
    public static final int umeng_socialize_ucenter_bg = 0x7f070038;
    /**
     * The four viewfinder_* colors are indexes 0x27 to 0x2a: frame 0x27, laser 0x28, mask 0x29,
     * box 0x2a.
     */
    public static final int viewfinder_box = 0x7f07002a;
    public static final int viewfinder_frame = 0x7f070027;
    public static final int viewfinder_laser = 0x7f070028;
    public static final int viewfinder_mask = 0x7f070029;
    public static final int white = 0x7f070004;
    /**
     * yellow is index 0x02, between black and grey_light0, even though it is the last field
     * listed.
     */
    public static final int yellow = 0x7f070002;
}
