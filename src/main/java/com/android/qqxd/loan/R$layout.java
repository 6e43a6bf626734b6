/*
 * Maps every layout resource name to the int id that setContentView and LayoutInflater.inflate
 * accept. Each value is 0x7f for the app package, 0x03 for the layout type and a 16-bit entry
 * index. The 118 entries use indexes 0x00 through 0x75 with no gaps and, unlike the string and
 * color ids, in the same order as the names sort. An id selects the compiled layout in the
 * packaged resource table, so a value that does not match that table makes inflation fail with a
 * resource-not-found error.
 */
package com.android.qqxd.loan;

/**
 * The fields are compile-time constants, so their numbers are copied into every class that uses
 * them. Because ids follow name order, adding or removing a layout can shift every later id, so
 * code should reference the field rather than a literal value.
 */
public final class R$layout {
    /**
     * The 65 activity_* layouts take indexes 0x00 to 0x40, with activity_account first.
     */
    public static final int activity_account = 0x7f030000;
    public static final int activity_account_billing_date_of_loan_listview_item = 0x7f030001;
    public static final int activity_account_has_been_payment_listview_item = 0x7f030002;
    public static final int activity_addcontacts_info = 0x7f030003;
    public static final int activity_apply = 0x7f030004;
    public static final int activity_apply_details = 0x7f030005;
    public static final int activity_apply_has_been_payment_details = 0x7f030006;
    public static final int activity_apply_history_record = 0x7f030007;
    public static final int activity_apply_index_first = 0x7f030008;
    public static final int activity_apply_progress_data_details = 0x7f030009;
    public static final int activity_apply_student_rate_of_loan = 0x7f03000a;
    public static final int activity_apply_urgent = 0x7f03000b;
    public static final int activity_apply_verify = 0x7f03000c;
    public static final int activity_attachment_list = 0x7f03000d;
    /**
     * activity_bank_card_info (0x0e) precedes activity_big__pic_dialog (0x0f) because the
     * comparison stops at the second letter, 'a' before 'i'. The double underscore has no effect
     * here.
     */
    public static final int activity_bank_card_info = 0x7f03000e;
    public static final int activity_big__pic_dialog = 0x7f03000f;
    public static final int activity_change_password = 0x7f030010;
    public static final int activity_change_phone = 0x7f030011;
    public static final int activity_check_money = 0x7f030012;
    public static final int activity_city_one = 0x7f030013;
    public static final int activity_city_three = 0x7f030014;
    public static final int activity_city_two = 0x7f030015;
    public static final int activity_contacts_mobile = 0x7f030016;
    public static final int activity_example_photo = 0x7f030017;
    public static final int activity_family_info = 0x7f030018;
    public static final int activity_first_time_confirm_info_progress_one = 0x7f030019;
    public static final int activity_first_time_confirm_info_progress_three = 0x7f03001a;
    public static final int activity_first_time_confirm_info_progress_two = 0x7f03001b;
    public static final int activity_forget_password = 0x7f03001c;
    public static final int activity_id_card_message = 0x7f03001d;
    public static final int activity_lianlian_online_returnmoneysdk = 0x7f03001e;
    public static final int activity_login = 0x7f03001f;
    /**
     * activity_main is 0x7f030020; its low 16 bits are 0x20, so it is entry 32, the thirty-third
     * layout counting from activity_account at 0.
     */
    public static final int activity_main = 0x7f030020;
    public static final int activity_message_center_contents = 0x7f030021;
    public static final int activity_message_list = 0x7f030022;
    public static final int activity_mine = 0x7f030023;
    public static final int activity_mine_application_history_records_listview_item = 0x7f030024;
    public static final int activity_mine_changephone = 0x7f030025;
    public static final int activity_mine_get_help = 0x7f030026;
    public static final int activity_mine_get_loanqa = 0x7f030027;
    public static final int activity_mine_get_repayqa = 0x7f030028;
    public static final int activity_more_borrowing_requirements = 0x7f030029;
    public static final int activity_more_message_center = 0x7f03002a;
    public static final int activity_more_messagecenter_chat_from_msg = 0x7f03002b;
    public static final int activity_more_messagecenter_chat_send_msg = 0x7f03002c;
    public static final int activity_not_data = 0x7f03002d;
    public static final int activity_online__return_money = 0x7f03002e;
    public static final int activity_push_details = 0x7f03002f;
    public static final int activity_qqxd_common_webview = 0x7f030030;
    public static final int activity_recommended_application = 0x7f030031;
    public static final int activity_refund = 0x7f030032;
    public static final int activity_register = 0x7f030033;
    public static final int activity_return_money = 0x7f030034;
    /**
     * activity_ruturn_money_alipay and activity_ruturn_money_way sit between activity_return_money
     * and activity_setting because ids follow the plain character order of the names, with 'e'
     * before 'u'.
     */
    public static final int activity_ruturn_money_alipay = 0x7f030035;
    public static final int activity_ruturn_money_way = 0x7f030036;
    public static final int activity_setting = 0x7f030037;
    public static final int activity_setting_household_contacts = 0x7f030038;
    public static final int activity_setting_job = 0x7f030039;
    public static final int activity_start = 0x7f03003a;
    public static final int activity_submit_mon_bind = 0x7f03003b;
    public static final int activity_submit_mon_other = 0x7f03003c;
    public static final int activity_take_idcard_make_pic = 0x7f03003d;
    public static final int activity_takeaccessory_pic = 0x7f03003e;
    public static final int activity_update_bank_card = 0x7f03003f;
    public static final int activity_work_info = 0x7f030040;
    /**
     * The dialog_* layouts run from 0x41 to 0x45, directly after the last activity layout at 0x40.
     */
    public static final int dialog_contract = 0x7f030041;
    public static final int dialog_listview = 0x7f030042;
    public static final int dialog_notice = 0x7f030043;
    public static final int dialog_update_app_notice = 0x7f030044;
    public static final int dialog_wheelview = 0x7f030045;
    public static final int head = 0x7f030046;
    /**
     * The three splash indicator pages are ordered one, three, two (0x47, 0x48, 0x49), because the
     * index follows the name's spelling, not the page number.
     */
    public static final int i_img_splash_indicatorpager_one = 0x7f030047;
    public static final int i_img_splash_indicatorpager_three = 0x7f030048;
    public static final int i_img_splash_indicatorpager_two = 0x7f030049;
    public static final int idcardpreview = 0x7f03004a;
    public static final int indicatorpagers = 0x7f03004b;
    /**
     * The list_item_* layouts fill 0x4c to 0x56. list_item_moneymessages at 0x52 and
     * list_item_moneymessages_02 at 0x53 are adjacent because the shorter name sorts first.
     */
    public static final int list_item_attachment = 0x7f03004c;
    public static final int list_item_city = 0x7f03004d;
    public static final int list_item_contacts_mobile = 0x7f03004e;
    public static final int list_item_family_linkman = 0x7f03004f;
    public static final int list_item_first_classes = 0x7f030050;
    public static final int list_item_lianlian_quick_payment = 0x7f030051;
    public static final int list_item_moneymessages = 0x7f030052;
    public static final int list_item_moneymessages_02 = 0x7f030053;
    public static final int list_item_one_line_text = 0x7f030054;
    public static final int list_item_one_line_text_and_checkbox = 0x7f030055;
    public static final int list_item_second_classes = 0x7f030056;
    /**
     * loading_dialog at 0x57 sorts after list_item_second_classes at 0x56, so it is not grouped
     * with the dialog_* layouts at 0x41 to 0x45.
     */
    public static final int loading_dialog = 0x7f030057;
    public static final int notification_layout = 0x7f030058;
    public static final int popupview = 0x7f030059;
    /**
     * popupwindow_dialog_after_login is 0x5a and popupwindow_dialog_before_login is 0x5b, since
     * "after" sorts before "before".
     */
    public static final int popupwindow_dialog_after_login = 0x7f03005a;
    public static final int popupwindow_dialog_before_login = 0x7f03005b;
    public static final int refresh_footer = 0x7f03005c;
    public static final int sb__snack = 0x7f03005d;
    public static final int sb__snack_container = 0x7f03005e;
    public static final int titlebar = 0x7f03005f;
    /**
     * The umeng_bak_* and umeng_socialize_* layouts form one run of twenty entries, from 0x60 to
     * 0x73.
     */
    public static final int umeng_bak_at_list = 0x7f030060;
    public static final int umeng_bak_at_list_item = 0x7f030061;
    public static final int umeng_bak_platform_item_simple = 0x7f030062;
    public static final int umeng_bak_platform_selector_dialog = 0x7f030063;
    public static final int umeng_socialize_at_item = 0x7f030064;
    public static final int umeng_socialize_at_overlay = 0x7f030065;
    public static final int umeng_socialize_at_view = 0x7f030066;
    public static final int umeng_socialize_base_alert_dialog = 0x7f030067;
    public static final int umeng_socialize_base_alert_dialog_button = 0x7f030068;
    public static final int umeng_socialize_bind_select_dialog = 0x7f030069;
    public static final int umeng_socialize_composer_header = 0x7f03006a;
    public static final int umeng_socialize_failed_load_page = 0x7f03006b;
    public static final int umeng_socialize_full_alert_dialog = 0x7f03006c;
    public static final int umeng_socialize_full_alert_dialog_item = 0x7f03006d;
    public static final int umeng_socialize_full_curtain = 0x7f03006e;
    public static final int umeng_socialize_oauth_dialog = 0x7f03006f;
    public static final int umeng_socialize_post_share = 0x7f030070;
    public static final int umeng_socialize_shareboard_item = 0x7f030071;
    public static final int umeng_socialize_simple_spinner_item = 0x7f030072;
    public static final int umeng_socialize_titile_bar = 0x7f030073;
    /**
     * wheelcity_cities_layout and wheelcity_country_layout close the range at 0x74 and 0x75.
     * 0x7f030075 is the highest layout id, index 117, giving 118 layouts in all.
     */
    public static final int wheelcity_cities_layout = 0x7f030074;
    public static final int wheelcity_country_layout = 0x7f030075;
}
