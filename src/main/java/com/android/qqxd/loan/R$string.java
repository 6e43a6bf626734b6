/*
 * Maps every string resource name to the int id passed to getString or getText to fetch the text
 * for the current locale. Each value is package byte 0x7f, type byte 0x0b and a 16-bit entry
 * index. The 150 entries fill indexes 0x00 through 0x95 without gaps. The index order does not
 * follow the alphabetical listing of the fields, so related strings are easier to find by value
 * range than by position in this list.
 */
package com.android.qqxd.loan;

/**
 * All fields are static final int literals, so readers get the number inlined at compile time and
 * only a rebuild picks up a changed id. A literal id that no longer matches the packaged resource
 * table makes the string lookup fail at runtime.
 */
public final class R$string {
    public static final int action_settings = 0x7f0b0002;
    public static final int agree_loan_contract = 0x7f0b003c;
    public static final int app_name = 0x7f0b0001;
    /**
     * app_version is entry 0x00 and app_name is 0x01, the first two strings, followed by
     * action_settings at 0x02 and hello_world at 0x03.
     */
    public static final int app_version = 0x7f0b0000;
    public static final int apply_loan_verify = 0x7f0b003d;
    public static final int cardno = 0x7f0b002b;
    public static final int change_job_info = 0x7f0b0045;
    public static final int children_in = 0x7f0b0028;
    /**
     * common_webview_qqxd is 0x47 and common_webview_close is 0x48. The mine_*, more_* and
     * login_phone_* strings then continue from 0x4a to 0x52, bridging to the registe_input_* block
     * at 0x53.
     */
    public static final int common_webview_close = 0x7f0b0048;
    public static final int common_webview_qqxd = 0x7f0b0047;
    public static final int company_address = 0x7f0b0032;
    public static final int confirm_password = 0x7f0b001d;
    public static final int confirm_unit_tel = 0x7f0b0033;
    public static final int contact_search_hint_text = 0x7f0b0046;
    public static final int contacts_person = 0x7f0b002f;
    public static final int contacts_person_name = 0x7f0b0034;
    public static final int contacts_person_relationship = 0x7f0b0035;
    public static final int danwei_name = 0x7f0b002d;
    public static final int examine_example = 0x7f0b0042;
    public static final int first_info_confirm = 0x7f0b0049;
    public static final int forget_password = 0x7f0b0018;
    /**
     * The forget_password_* prompts run backwards against name order: input_new_password 0x57,
     * input_id_card 0x58, text_tips 0x59, reset_password 0x5a.
     */
    public static final int forget_password_input_id_card = 0x7f0b0058;
    public static final int forget_password_input_new_password = 0x7f0b0057;
    public static final int forget_password_reset_password = 0x7f0b005a;
    public static final int forget_password_text_tips = 0x7f0b0059;
    public static final int hello_world = 0x7f0b0003;
    public static final int id_number = 0x7f0b0027;
    public static final int login_btn_text = 0x7f0b0017;
    public static final int login_first_text = 0x7f0b0015;
    public static final int login_password = 0x7f0b001c;
    public static final int login_phone_number = 0x7f0b0051;
    public static final int login_phone_password = 0x7f0b0052;
    /**
     * login_title at 0x13 and register at 0x14 start a block that runs to sms_auth_code at 0x21.
     * In between are login_first_text 0x15, register_have_space 0x16, login_btn_text 0x17 and
     * forget_password 0x18.
     */
    public static final int login_title = 0x7f0b0013;
    public static final int marital_status = 0x7f0b0025;
    public static final int mine_change_phone = 0x7f0b004b;
    public static final int mine_history_appcliation_records = 0x7f0b004a;
    public static final int mine_takeidcard_makepic = 0x7f0b004c;
    public static final int mine_webview_get_loanqa = 0x7f0b004e;
    public static final int mine_webview_get_repayqa = 0x7f0b004d;
    public static final int more_about_p2ploan = 0x7f0b0050;
    public static final int more_message_centertitle = 0x7f0b004f;
    public static final int my_duty = 0x7f0b0023;
    public static final int nuit_address = 0x7f0b0030;
    public static final int obtain_sms_auth_code = 0x7f0b0020;
    public static final int password = 0x7f0b001b;
    public static final int phone_number = 0x7f0b001a;
    public static final int primitive_pwd = 0x7f0b003e;
    /**
     * The pull-to-refresh labels sit at 0x6b to 0x6e in the order pull, release, refreshing, tap,
     * which differs from the alphabetical order of their names.
     */
    public static final int pull_to_refresh_pull_label = 0x7f0b006b;
    public static final int pull_to_refresh_refreshing_label = 0x7f0b006d;
    public static final int pull_to_refresh_release_label = 0x7f0b006c;
    public static final int pull_to_refresh_tap_label = 0x7f0b006e;
    public static final int real_name = 0x7f0b0024;
    public static final int registe_dllregsvr = 0x7f0b0019;
    /**
     * The registe_input_* hints are 0x53 tel_num, 0x54 sms_code, 0x55 password and 0x56
     * again_password, just before the forget_password_* block.
     */
    public static final int registe_input_again_password = 0x7f0b0056;
    public static final int registe_input_password = 0x7f0b0055;
    public static final int registe_input_sms_code = 0x7f0b0054;
    public static final int registe_input_tel_num = 0x7f0b0053;
    public static final int register = 0x7f0b0014;
    public static final int register_have_space = 0x7f0b0016;
    public static final int register_p2ploan = 0x7f0b001f;
    public static final int setting_household_contacts = 0x7f0b0044;
    public static final int setting_job_info = 0x7f0b0043;
    public static final int settings_of_living = 0x7f0b0029;
    public static final int sms_auth_code = 0x7f0b0021;
    public static final int switch_password = 0x7f0b001e;
    public static final int the_city = 0x7f0b002a;
    public static final int thebank = 0x7f0b002c;
    public static final int theopencity = 0x7f0b002e;
    /**
     * The title_activity_* ids are split. One run goes from 0x04 to 0x12, starting apply, account,
     * setting, help. The rest lie between 0x36 and 0x41, interleaved with verify_loan 0x3b,
     * agree_loan_contract 0x3c, apply_loan_verify 0x3d and primitive_pwd 0x3e.
     */
    public static final int title_activity_account = 0x7f0b0005;
    public static final int title_activity_apply = 0x7f0b0004;
    public static final int title_activity_big__pic_dialog = 0x7f0b003f;
    public static final int title_activity_change_password = 0x7f0b0008;
    public static final int title_activity_change_phone = 0x7f0b000c;
    public static final int title_activity_check_money = 0x7f0b0041;
    /**
     * The three city title strings are 0x38 one, 0x39 two_list and 0x3a three, so here the index
     * matches the number in the name rather than the alphabetical order.
     */
    public static final int title_activity_city_one = 0x7f0b0038;
    public static final int title_activity_city_three = 0x7f0b003a;
    public static final int title_activity_city_two_list = 0x7f0b0039;
    public static final int title_activity_first__id__authen = 0x7f0b000d;
    public static final int title_activity_forget_password = 0x7f0b0009;
    public static final int title_activity_help = 0x7f0b0007;
    public static final int title_activity_id__card_message = 0x7f0b000b;
    public static final int title_activity_message__list = 0x7f0b000f;
    public static final int title_activity_online__return_money = 0x7f0b0012;
    public static final int title_activity_register = 0x7f0b000a;
    public static final int title_activity_return_money = 0x7f0b0010;
    public static final int title_activity_ruturn_money__way = 0x7f0b0011;
    public static final int title_activity_setting = 0x7f0b0006;
    public static final int title_activity_submit__mon__bind = 0x7f0b0036;
    public static final int title_activity_submit__mon_other = 0x7f0b0037;
    public static final int title_activity_take = 0x7f0b0040;
    public static final int title_activity_take_idcard__make_pic = 0x7f0b000e;
    /**
     * umeng_example_home_btn_plus at 0x64 belongs to the umeng block that spans 0x5b to 0x95, the
     * end of the string range. The only other entries inside that span are the pull_to_refresh
     * labels at 0x6b to 0x6e.
     */
    public static final int umeng_example_home_btn_plus = 0x7f0b0064;
    public static final int umeng_socialize_back = 0x7f0b0072;
    public static final int umeng_socialize_cancel_btn_str = 0x7f0b0067;
    public static final int umeng_socialize_comment = 0x7f0b0070;
    public static final int umeng_socialize_comment_detail = 0x7f0b0071;
    public static final int umeng_socialize_content_hint = 0x7f0b0066;
    public static final int umeng_socialize_friends = 0x7f0b0074;
    public static final int umeng_socialize_img_des = 0x7f0b0069;
    public static final int umeng_socialize_login = 0x7f0b007f;
    public static final int umeng_socialize_login_qq = 0x7f0b007e;
    /**
     * The time-unit messages run seconds, minutes, hours: msg_sec 0x78, msg_min 0x79, msg_hor
     * 0x7a, opposite to their listed order.
     */
    public static final int umeng_socialize_msg_hor = 0x7f0b007a;
    public static final int umeng_socialize_msg_min = 0x7f0b0079;
    public static final int umeng_socialize_msg_sec = 0x7f0b0078;
    public static final int umeng_socialize_near_At = 0x7f0b0073;
    public static final int umeng_socialize_network_break_alert = 0x7f0b006f;
    public static final int umeng_socialize_send = 0x7f0b0075;
    public static final int umeng_socialize_send_btn_str = 0x7f0b0068;
    public static final int umeng_socialize_share = 0x7f0b006a;
    public static final int umeng_socialize_share_content = 0x7f0b007d;
    public static final int umeng_socialize_text_add_custom_platform = 0x7f0b0063;
    public static final int umeng_socialize_text_authorize = 0x7f0b0081;
    public static final int umeng_socialize_text_choose_account = 0x7f0b0080;
    public static final int umeng_socialize_text_comment_hint = 0x7f0b0085;
    public static final int umeng_socialize_text_douban_key = 0x7f0b0060;
    public static final int umeng_socialize_text_friend_list = 0x7f0b0086;
    /**
     * umeng_socialize_text_loading_message = 0x7f0b0095 is the highest string id. Its index 0x95 =
     * 149, so counting from 0 there are 150 strings.
     */
    public static final int umeng_socialize_text_loading_message = 0x7f0b0095;
    public static final int umeng_socialize_text_login_fail = 0x7f0b0084;
    public static final int umeng_socialize_text_qq_key = 0x7f0b005d;
    public static final int umeng_socialize_text_qq_zone_key = 0x7f0b005e;
    public static final int umeng_socialize_text_renren_key = 0x7f0b005f;
    public static final int umeng_socialize_text_sina_key = 0x7f0b005c;
    public static final int umeng_socialize_text_tencent_key = 0x7f0b005b;
    public static final int umeng_socialize_text_tencent_no_connection = 0x7f0b0088;
    public static final int umeng_socialize_text_tencent_no_install = 0x7f0b008b;
    public static final int umeng_socialize_text_tencent_oauth_login_fail = 0x7f0b0089;
    public static final int umeng_socialize_text_tencent_version_no_match = 0x7f0b008a;
    public static final int umeng_socialize_text_ucenter = 0x7f0b0083;
    public static final int umeng_socialize_text_unauthorize = 0x7f0b0082;
    public static final int umeng_socialize_text_visitor = 0x7f0b0087;
    /**
     * The umeng_socialize_text_waitting_* strings occupy 0x8c to 0x93, with waitting_message at
     * 0x94. The exception is waitting_share, which sits apart at 0x65.
     */
    public static final int umeng_socialize_text_waitting = 0x7f0b008c;
    public static final int umeng_socialize_text_waitting_message = 0x7f0b0094;
    public static final int umeng_socialize_text_waitting_qq = 0x7f0b0091;
    public static final int umeng_socialize_text_waitting_qzone = 0x7f0b0092;
    public static final int umeng_socialize_text_waitting_redirect = 0x7f0b0093;
    public static final int umeng_socialize_text_waitting_share = 0x7f0b0065;
    public static final int umeng_socialize_text_waitting_weixin = 0x7f0b008d;
    public static final int umeng_socialize_text_waitting_weixin_circle = 0x7f0b008e;
    public static final int umeng_socialize_text_waitting_yixin = 0x7f0b008f;
    public static final int umeng_socialize_text_waitting_yixin_circle = 0x7f0b0090;
    public static final int umeng_socialize_text_weixin_circle_key = 0x7f0b0062;
    public static final int umeng_socialize_text_weixin_key = 0x7f0b0061;
    public static final int umeng_socialize_tip_blacklist = 0x7f0b0076;
    public static final int umeng_socialize_tip_loginfailed = 0x7f0b0077;
    public static final int umeng_socialize_ucenter_login_title_guide = 0x7f0b007b;
    public static final int umeng_socialize_ucenter_login_title_platform = 0x7f0b007c;
    public static final int unit_name = 0x7f0b0026;
    public static final int unit_tel = 0x7f0b0031;
    public static final int verify_loan = 0x7f0b003b;
    /**
     * work_info is 0x22, right after sms_auth_code at 0x21. It opens a run of twenty entries that
     * ends at contacts_person_relationship 0x35, just before the second group of title strings at
     * 0x36.
     */
    public static final int work_info = 0x7f0b0022;
}
