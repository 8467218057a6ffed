/*
 * Holds a table of named int constants with no methods or state. Values rise strictly as the names
 * go in character-code order, where digits and capitals sort before the underscore and lowercase
 * letters, so every value is unique within the class. Being static final with constant
 * initializers, they are compile-time constants: the Java compiler copies them into each class
 * that reads them, so edits here need those classes rebuilt, and they can serve as switch case
 * labels.
 */
package resources;

/**
 * Final, so the table cannot be extended by subclassing; its only members are these fields.
 */
public final class ViewIds {
    /**
     * The lowest value here, 2131361824; the highest, wrap_content, is 2131362329, and this whole
     * band sits below every value in LayoutIds.
     */
    public static final int accessibility_action_clickable_span = 2131361824;
    /**
     * The numbered custom actions run from 0 to 31 with one value each, but they are ordered as
     * text rather than as numbers.
     */
    public static final int accessibility_custom_action_0 = 2131361825;
    public static final int accessibility_custom_action_1 = 2131361826;
    /**
     * _10 follows _1 because the names compare as text: _1 is 2131361826 and _10 is 2131361827.
     */
    public static final int accessibility_custom_action_10 = 2131361827;
    public static final int accessibility_custom_action_11 = 2131361828;
    public static final int accessibility_custom_action_12 = 2131361829;
    public static final int accessibility_custom_action_13 = 2131361830;
    public static final int accessibility_custom_action_14 = 2131361831;
    public static final int accessibility_custom_action_15 = 2131361832;
    public static final int accessibility_custom_action_16 = 2131361833;
    public static final int accessibility_custom_action_17 = 2131361834;
    public static final int accessibility_custom_action_18 = 2131361835;
    public static final int accessibility_custom_action_19 = 2131361836;
    /**
     * _2 comes only after _19, at 2131361837, so computing action n as _0 plus n picks the wrong
     * field: _0 + 2 is 2131361827, which is _10.
     */
    public static final int accessibility_custom_action_2 = 2131361837;
    public static final int accessibility_custom_action_20 = 2131361838;
    public static final int accessibility_custom_action_21 = 2131361839;
    public static final int accessibility_custom_action_22 = 2131361840;
    public static final int accessibility_custom_action_23 = 2131361841;
    public static final int accessibility_custom_action_24 = 2131361842;
    public static final int accessibility_custom_action_25 = 2131361843;
    public static final int accessibility_custom_action_26 = 2131361844;
    public static final int accessibility_custom_action_27 = 2131361845;
    public static final int accessibility_custom_action_28 = 2131361846;
    public static final int accessibility_custom_action_29 = 2131361847;
    public static final int accessibility_custom_action_3 = 2131361848;
    public static final int accessibility_custom_action_30 = 2131361849;
    public static final int accessibility_custom_action_31 = 2131361850;
    /**
     * Likewise _4 follows _31, moving from 2131361850 to 2131361851.
     */
    public static final int accessibility_custom_action_4 = 2131361851;
    public static final int accessibility_custom_action_5 = 2131361852;
    public static final int accessibility_custom_action_6 = 2131361853;
    public static final int accessibility_custom_action_7 = 2131361854;
    public static final int accessibility_custom_action_8 = 2131361855;
    public static final int accessibility_custom_action_9 = 2131361856;
    /**
     * After the 33 accessibility entries the action_ names continue the same climb by one.
     */
    public static final int action_bar = 2131361857;
    public static final int action_bar_activity_content = 2131361858;
    public static final int action_bar_container = 2131361859;
    public static final int action_bar_root = 2131361860;
    public static final int action_bar_spinner = 2131361861;
    public static final int action_bar_subtitle = 2131361862;
    public static final int action_bar_title = 2131361863;
    public static final int action_container = 2131361864;
    public static final int action_context_bar = 2131361865;
    public static final int action_divider = 2131361866;
    public static final int action_image = 2131361867;
    /**
     * Skips 2131361868: action_image is 2131361867 and this is 2131361869, so neighbouring fields
     * are not always one apart.
     */
    public static final int action_menu_divider = 2131361869;
    public static final int action_menu_presenter = 2131361870;
    public static final int action_mode_bar = 2131361871;
    public static final int action_mode_bar_stub = 2131361872;
    public static final int action_mode_close_button = 2131361873;
    public static final int action_text = 2131361874;
    public static final int actions = 2131361875;
    public static final int activity_chooser_view_content = 2131361876;
    /**
     * A larger jump, from 2131361876 to 2131361889; gaps like this recur through the rest of the
     * table.
     */
    public static final int add = 2131361889;
    public static final int alertTitle = 2131361890;
    public static final int async = 2131361899;
    public static final int blocking = 2131361913;
    public static final int buttonPanel = 2131361922;
    public static final int checkbox = 2131361931;
    public static final int checked = 2131361932;
    public static final int chronometer = 2131361938;
    public static final int content = 2131361948;
    public static final int contentPanel = 2131361949;
    public static final int custom = 2131361954;
    public static final int customPanel = 2131361955;
    public static final int decor_content_parent = 2131361960;
    public static final int default_activity_button = 2131361961;
    public static final int dialog_button = 2131361970;
    public static final int edit_query = 2131361988;
    public static final int expand_activities_button = 2131361998;
    public static final int expanded_menu = 2131361999;
    public static final int forever = 2131362010;
    public static final int group_divider = 2131362025;
    public static final int home = 2131362031;
    public static final int icon = 2131362035;
    public static final int icon_group = 2131362036;
    public static final int image = 2131362040;
    public static final int info = 2131362045;
    public static final int italic = 2131362048;
    /**
     * line1 and line3 hold consecutive values, 2131362061 and 2131362062, even though the digits
     * in their names skip one.
     */
    public static final int line1 = 2131362061;
    public static final int line3 = 2131362062;
    /**
     * listMode (2131362065) precedes list_item (2131362066) because capital M sorts before the
     * underscore.
     */
    public static final int listMode = 2131362065;
    public static final int list_item = 2131362066;
    public static final int message = 2131362087;
    public static final int multiply = 2131362121;
    public static final int none = 2131362128;
    public static final int normal = 2131362129;
    public static final int notification_background = 2131362130;
    public static final int notification_main_column = 2131362131;
    public static final int notification_main_column_container = 2131362132;
    public static final int off = 2131362133;
    public static final int on = 2131362134;
    public static final int parentPanel = 2131362140;
    public static final int progress_circular = 2131362160;
    public static final int progress_horizontal = 2131362161;
    public static final int radio = 2131362162;
    public static final int right_icon = 2131362170;
    public static final int right_side = 2131362171;
    public static final int screen = 2131362179;
    public static final int scrollIndicatorDown = 2131362184;
    public static final int scrollIndicatorUp = 2131362185;
    public static final int scrollView = 2131362186;
    /**
     * scrollView comes before the search_ names because c sorts before e in the fourth position.
     */
    public static final int search_badge = 2131362188;
    public static final int search_bar = 2131362189;
    public static final int search_button = 2131362190;
    public static final int search_close_btn = 2131362191;
    public static final int search_edit_frame = 2131362192;
    public static final int search_go_btn = 2131362193;
    public static final int search_mag_icon = 2131362194;
    public static final int search_plate = 2131362195;
    public static final int search_src_text = 2131362196;
    public static final int search_voice_btn = 2131362197;
    public static final int select_dialog_listview = 2131362200;
    public static final int shortcut = 2131362205;
    public static final int spacer = 2131362219;
    public static final int split_action_bar = 2131362233;
    public static final int src_atop = 2131362237;
    public static final int src_in = 2131362238;
    public static final int src_over = 2131362239;
    public static final int submenuarrow = 2131362257;
    public static final int submit_area = 2131362258;
    public static final int tabMode = 2131362262;
    public static final int tag_accessibility_actions = 2131362263;
    public static final int tag_accessibility_clickable_spans = 2131362264;
    public static final int tag_accessibility_heading = 2131362265;
    public static final int tag_accessibility_pane_title = 2131362266;
    public static final int tag_screen_reader_focusable = 2131362267;
    public static final int tag_transition_group = 2131362268;
    public static final int tag_unhandled_key_event_manager = 2131362269;
    public static final int tag_unhandled_key_listeners = 2131362270;
    public static final int text = 2131362275;
    public static final int text2 = 2131362276;
    /**
     * text2 precedes textSpacerNoButtons because the digit 2 sorts before capital S.
     */
    public static final int textSpacerNoButtons = 2131362278;
    public static final int textSpacerNoTitle = 2131362279;
    public static final int time = 2131362292;
    public static final int title = 2131362293;
    /**
     * titleDividerNoCustom precedes title_template because capital D sorts before the underscore.
     */
    public static final int titleDividerNoCustom = 2131362294;
    public static final int title_template = 2131362295;
    public static final int topPanel = 2131362301;
    public static final int unchecked = 2131362314;
    public static final int uniform = 2131362315;
    public static final int up = 2131362318;
    /**
     * The largest value in the class, 2131362329, ends the ascending run.
     */
    public static final int wrap_content = 2131362329;
}
