/*
 * Describes two custom view attribute sets: each int[] lists one view's attribute ids, and each
 * View_attribute constant is that attribute's index in its array, for reading values out of a
 * TypedArray.
 */
package com.android.qqxd.loan;

public final class R$styleable
{
  public static final int[] SmartImageView = { 2130771968, 2130771969 };
  public static final int[] TextViewPlus = { 2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977 };
  /**
   * Indices point into the arrays above: for example, TextViewPlus_bottom_width is 7, the last
   * slot of the eight-element TextViewPlus array.
   */
  public static final int SmartImageView_onFail = 1;
  public static final int SmartImageView_onLoading = 0;
  public static final int TextViewPlus_bottom_height = 6;
  public static final int TextViewPlus_bottom_width = 7;
  public static final int TextViewPlus_left_height = 0;
  public static final int TextViewPlus_left_width = 1;
  public static final int TextViewPlus_right_height = 2;
  public static final int TextViewPlus_right_width = 3;
  public static final int TextViewPlus_top_height = 4;
  public static final int TextViewPlus_top_width = 5;
}
