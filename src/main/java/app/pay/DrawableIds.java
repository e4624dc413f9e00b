/*
 * Holds named int constants whose values rise in the same order as the alphabetically listed
 * names, from ic_dialog_error_report up to question_tip.
 */
package app.pay;

/**
 * As static final primitives, these values are copied into calling classes at compile time, so
 * changing one only takes effect once those classes are recompiled.
 */
public final class DrawableIds {
  public static final int ic_dialog_error_report = 2131558491;

  public static final int ic_pay_done = 2131558497;

  public static final int ic_pay_question_anim = 2131558498;

  public static final int ic_pay_question_anim_top = 2131558499;

  public static final int ic_pay_question_no_select = 2131558500;

  public static final int ic_pay_question_select = 2131558501;

  public static final int ic_report_success = 2131558503;

  public static final int icon_alipay_disable = 2131558507;

  public static final int icon_alipay_enable = 2131558508;

  public static final int icon_wechat_disable = 2131558523;

  public static final int icon_wechat_enable = 2131558524;

  public static final int pay_status_close = 2131558548;

  public static final int question_tip = 2131558551;
}
