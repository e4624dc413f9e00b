/*
 * Holds named int constants, with capitalised names first and lowercase names after, each group in
 * alphabetical order. Values strictly increase down the list but not by a fixed step: DoubleBounce
 * is 2131296263 and the next, FadingCircle, is 2131296267.
 */
package app.pay;

/**
 * These static final primitives are inlined into any class compiled against them, so an edited
 * value reaches those classes only after they are recompiled too.
 */
public final class ViewIds {
  /**
   * The fifteen capitalised names come before every lowercase one because uppercase letters sort
   * before lowercase letters by character code.
   */
  public static final int ChasingDots = 2131296260;

  public static final int Circle = 2131296261;

  public static final int CubeGrid = 2131296262;

  public static final int DoubleBounce = 2131296263;

  public static final int FadingCircle = 2131296267;

  public static final int FoldingCube = 2131296270;

  public static final int MultiplePulse = 2131296273;

  public static final int MultiplePulseRing = 2131296274;

  public static final int Pulse = 2131296276;

  public static final int PulseRing = 2131296277;

  public static final int RotatingCircle = 2131296278;

  public static final int RotatingPlane = 2131296279;

  public static final int ThreeBounce = 2131296288;

  public static final int WanderingCubes = 2131296290;

  public static final int Wave = 2131296291;

  public static final int accessibility_action_clickable_span = 2131296293;

  /**
   * The accessibility_custom_action_ suffixes are ordered as text, not as numbers: _0 and _1 are
   * 2131296294 and 2131296295, then _10 to _19 take 2131296294 + 2 through 2131296305, and _2 only
   * comes at 2131296306.
   */
  public static final int accessibility_custom_action_0 = 2131296294;

  public static final int accessibility_custom_action_1 = 2131296295;

  public static final int accessibility_custom_action_10 = 2131296296;

  public static final int accessibility_custom_action_11 = 2131296297;

  public static final int accessibility_custom_action_12 = 2131296298;

  public static final int accessibility_custom_action_13 = 2131296299;

  public static final int accessibility_custom_action_14 = 2131296300;

  public static final int accessibility_custom_action_15 = 2131296301;

  public static final int accessibility_custom_action_16 = 2131296302;

  public static final int accessibility_custom_action_17 = 2131296303;

  public static final int accessibility_custom_action_18 = 2131296304;

  public static final int accessibility_custom_action_19 = 2131296305;

  public static final int accessibility_custom_action_2 = 2131296306;

  public static final int accessibility_custom_action_20 = 2131296307;

  public static final int accessibility_custom_action_21 = 2131296308;

  public static final int accessibility_custom_action_22 = 2131296309;

  public static final int accessibility_custom_action_23 = 2131296310;

  public static final int accessibility_custom_action_24 = 2131296311;

  public static final int accessibility_custom_action_25 = 2131296312;

  public static final int accessibility_custom_action_26 = 2131296313;

  public static final int accessibility_custom_action_27 = 2131296314;

  public static final int accessibility_custom_action_28 = 2131296315;

  public static final int accessibility_custom_action_29 = 2131296316;

  public static final int accessibility_custom_action_3 = 2131296317;

  public static final int accessibility_custom_action_30 = 2131296318;

  public static final int accessibility_custom_action_31 = 2131296319;

  /**
   * Suffixes _4 to _9 follow _31 and take the last six values of the run, 2131296320 to
   * 2131296325.
   */
  public static final int accessibility_custom_action_4 = 2131296320;

  public static final int accessibility_custom_action_5 = 2131296321;

  public static final int accessibility_custom_action_6 = 2131296322;

  public static final int accessibility_custom_action_7 = 2131296323;

  public static final int accessibility_custom_action_8 = 2131296324;

  public static final int accessibility_custom_action_9 = 2131296325;

  public static final int action_bar = 2131296327;

  public static final int action_bar_activity_content = 2131296328;

  public static final int action_bar_container = 2131296329;

  public static final int action_bar_root = 2131296330;

  public static final int action_bar_spinner = 2131296331;

  public static final int action_bar_subtitle = 2131296332;

  public static final int action_bar_title = 2131296333;

  public static final int action_container = 2131296334;

  public static final int action_context_bar = 2131296335;

  public static final int action_divider = 2131296336;

  public static final int action_image = 2131296337;

  public static final int action_menu_divider = 2131296338;

  public static final int action_menu_presenter = 2131296339;

  public static final int action_mode_bar = 2131296340;

  public static final int action_mode_bar_stub = 2131296341;

  public static final int action_mode_close_button = 2131296342;

  public static final int action_text = 2131296343;

  public static final int actions = 2131296344;

  public static final int activity_chooser_view_content = 2131296345;

  public static final int add = 2131296346;

  public static final int alertTitle = 2131296349;

  public static final int async = 2131296363;

  public static final int blocking = 2131296381;

  public static final int bottom = 2131296382;

  public static final int bottom_view = 2131296392;

  public static final int buttonPanel = 2131296396;

  public static final int checkbox = 2131296411;

  public static final int checked = 2131296412;

  public static final int chronometer = 2131296416;

  public static final int content = 2131296453;

  public static final int contentPanel = 2131296454;

  public static final int custom = 2131296462;

  public static final int customPanel = 2131296463;

  public static final int decor_content_parent = 2131296470;

  public static final int default_activity_button = 2131296471;

  public static final int dialog_button = 2131296481;

  public static final int edit_input_message = 2131296504;

  public static final int edit_phone = 2131296505;

  public static final int edit_qq = 2131296506;

  public static final int edit_query = 2131296507;

  public static final int edit_wx = 2131296508;

  public static final int end = 2131296513;

  public static final int expand_activities_button = 2131296519;

  public static final int expanded_menu = 2131296520;

  public static final int fl_container = 2131296532;

  public static final int fl_content_wrapper = 2131296533;

  public static final int forever = 2131296545;

  public static final int gone = 2131296551;

  public static final int group_divider = 2131296557;

  public static final int home = 2131296573;

  public static final int icon = 2131296577;

  public static final int icon_group = 2131296578;

  public static final int image = 2131296582;

  public static final int immersion_fits_layout_overlap = 2131296638;

  public static final int immersion_navigation_bar_view = 2131296639;

  public static final int immersion_status_bar_view = 2131296640;

  public static final int info = 2131296645;

  public static final int invisible = 2131296649;

  public static final int italic = 2131296650;

  public static final int iv_background = 2131296663;

  public static final int iv_dialog_alipay = 2131296672;

  public static final int iv_dialog_wxpay = 2131296673;

  public static final int iv_head = 2131296677;

  public static final int iv_tip = 2131296687;

  public static final int left = 2131296697;

  public static final int line1 = 2131296701;

  public static final int line3 = 2131296702;

  public static final int linear_show_or_hidden = 2131296727;

  public static final int listMode = 2131296728;

  public static final int list_item = 2131296729;

  public static final int ll_dialog_alipay = 2131296733;

  public static final int ll_dialog_wxpay = 2131296734;

  public static final int load_state_text_view = 2131296742;

  public static final int message = 2131296754;

  public static final int multiply = 2131296786;

  public static final int none = 2131296791;

  public static final int normal = 2131296792;

  public static final int notification_background = 2131296793;

  public static final int notification_main_column = 2131296794;

  public static final int notification_main_column_container = 2131296795;

  public static final int off = 2131296799;

  public static final int on = 2131296800;

  public static final int packed = 2131296803;

  public static final int parent = 2131296805;

  public static final int parentPanel = 2131296806;

  public static final int pay_again = 2131296812;

  public static final int pay_close = 2131296813;

  public static final int pay_question = 2131296814;

  public static final int pay_success = 2131296815;

  public static final int percent = 2131296817;

  public static final int progress_circular = 2131296830;

  public static final int progress_horizontal = 2131296831;

  public static final int radio = 2131296842;

  public static final int radio_btn_question = 2131296843;

  /**
   * The radio_ names are in alphabetical order, so first, five, four, six and third take
   * 2131296844 to 2131296848, and their values do not follow the counting order the words spell.
   */
  public static final int radio_first = 2131296844;

  public static final int radio_five = 2131296845;

  public static final int radio_four = 2131296846;

  public static final int radio_six = 2131296847;

  public static final int radio_third = 2131296848;

  public static final int right = 2131296855;

  public static final int right_icon = 2131296856;

  public static final int right_side = 2131296857;

  public static final int screen = 2131296899;

  public static final int scrollIndicatorDown = 2131296901;

  public static final int scrollIndicatorUp = 2131296902;

  public static final int scrollView = 2131296903;

  public static final int search_badge = 2131296907;

  public static final int search_bar = 2131296908;

  public static final int search_button = 2131296909;

  public static final int search_close_btn = 2131296910;

  public static final int search_edit_frame = 2131296911;

  public static final int search_go_btn = 2131296912;

  public static final int search_mag_icon = 2131296913;

  public static final int search_plate = 2131296914;

  public static final int search_src_text = 2131296915;

  public static final int search_voice_btn = 2131296916;

  public static final int select_dialog_listview = 2131296917;

  public static final int shortcut = 2131296921;

  public static final int spacer = 2131296937;

  public static final int spin_kit = 2131296939;

  public static final int split_action_bar = 2131296943;

  public static final int spread = 2131296944;

  public static final int spread_inside = 2131296945;

  public static final int src_atop = 2131296947;

  public static final int src_in = 2131296948;

  public static final int src_over = 2131296949;

  public static final int start = 2131296956;

  public static final int submenuarrow = 2131296965;

  public static final int submit_area = 2131296966;

  public static final int tabMode = 2131296976;

  public static final int tag_accessibility_actions = 2131296977;

  public static final int tag_accessibility_clickable_spans = 2131296978;

  public static final int tag_accessibility_heading = 2131296979;

  public static final int tag_accessibility_pane_title = 2131296980;

  public static final int tag_screen_reader_focusable = 2131296984;

  public static final int tag_transition_group = 2131296986;

  public static final int tag_unhandled_key_event_manager = 2131296987;

  public static final int tag_unhandled_key_listeners = 2131296988;

  public static final int text = 2131296994;

  public static final int text2 = 2131296995;

  public static final int textSpacerNoButtons = 2131296997;

  public static final int textSpacerNoTitle = 2131296998;

  public static final int text_view_submit = 2131297002;

  public static final int time = 2131297007;

  public static final int title = 2131297011;

  public static final int titleDividerNoCustom = 2131297012;

  public static final int title_template = 2131297015;

  public static final int top = 2131297020;

  public static final int topPanel = 2131297021;

  /**
   * Values are not contiguous, so code must not step through a numeric range to visit these
   * constants: topPanel is 2131297021 and the next one, tv_desc, is 2131297090.
   */
  public static final int tv_desc = 2131297090;

  public static final int tv_dialog_wxpay = 2131297100;

  public static final int tv_iknow = 2131297125;

  public static final int tv_title = 2131297189;

  public static final int unchecked = 2131297211;

  public static final int uniform = 2131297212;

  public static final int up = 2131297214;

  public static final int wrap = 2131297240;

  public static final int wrap_content = 2131297241;
}
