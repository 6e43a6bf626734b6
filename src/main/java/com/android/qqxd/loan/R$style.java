/*
 * Holds the integer ids of the app's style resources, so code and resource lookups can name a
 * theme or widget style by a constant instead of a string. The class has no methods or state, and
 * each field is a static final int that Android resolves to one style definition.
 */
package com.android.qqxd.loan;

public final class R$style
{
  /**
   * Each field is static final with a literal value, so Java copies the number into every class
   * that reads it; a changed number only reaches those classes once they are compiled again.
   */
  public static final int AppBaseTheme = 2131361796;
  public static final int AppTheme = 2131361797;
  public static final int BaseInfoDialog = 2131361808;
  public static final int FlatRadioButtonStyle = 2131361810;
  public static final int LoginActivityMoveAnim = 2131361800;
  public static final int LoginAnimationActivity = 2131361801;
  public static final int SnackBar_Button = 2131361795;
  public static final int SnackBar_Container = 2131361793;
  public static final int SnackBar_Message = 2131361794;
  public static final int SnackBar_SnackBar = 2131361792;
  public static final int Theme_UMDefault = 2131361822;
  public static final int Theme_UMDialog = 2131361821;
  public static final int Transparent = 2131361806;
  public static final int account_tab_bottom = 2131361799;
  public static final int apply_radiogroup_style = 2131361803;
  public static final int chat_date_style = 2131361812;
  public static final int dialog = 2131361811;
  public static final int loading_dialog = 2131361809;
  public static final int main_tab_bottom = 2131361798;
  public static final int myDialogTheme = 2131361807;
  public static final int radiogroup_tab_style = 2131361804;
  public static final int text_tag_style = 2131361805;
  public static final int title_style = 2131361802;
  public static final int umeng_socialize_action_bar_item_im = 2131361814;
  public static final int umeng_socialize_action_bar_item_tv = 2131361815;
  public static final int umeng_socialize_action_bar_itemlayout = 2131361813;
  public static final int umeng_socialize_dialog_anim_fade = 2131361819;
  public static final int umeng_socialize_dialog_animations = 2131361818;
  public static final int umeng_socialize_divider = 2131361823;
  public static final int umeng_socialize_edit_padding = 2131361825;
  public static final int umeng_socialize_list_item = 2131361824;
  public static final int umeng_socialize_popup_dialog = 2131361817;
  public static final int umeng_socialize_popup_dialog_anim = 2131361816;
  public static final int umeng_socialize_shareboard_animation = 2131361820;
}
