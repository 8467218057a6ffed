/*
 * Maps names to int identifiers through public static final fields of a final class that has no
 * methods. Fields declared with a value are compile-time constants that javac inlines into
 * callers. The fields declared without one are blank finals, all assigned in the single static
 * initializer at the end. Reading a blank field goes through the field at run time and first
 * initializes this class. Numbers rise in declaration order, and the blank fields' numbers fit
 * into the gaps between the initialized ones.
 */
package resources;

/**
 * Final and made only of static fields, so it is used purely by name, never through an instance or
 * subclass.
 */
public final class Drawable {
    /**
     * Blank final: though it is the first field, its value, 2131230726, is only set by the static
     * block, and unlike a constant it cannot be folded by javac or used as a switch case label.
     */
    public static final int abc_ab_share_pack_mtrl_alpha;

    /**
     * The constant initializer means 2131230727 is copied into each class that refers to it;
     * editing the number here has no effect on those classes until they are rebuilt.
     */
    public static final int abc_action_bar_item_background_material = 2131230727;

    /**
     * The next three blank fields take 2131230730, 2131230731 and 2131230732. The numbers
     * 2131230728 and 2131230729 fall between their neighbours but belong to no field here.
     */
    public static final int abc_btn_borderless_material;

    public static final int abc_btn_check_material;

    public static final int abc_btn_check_material_anim;

    /**
     * Initialized fields resume at 2131230733 right after those three blank ones, so declaration
     * order and numeric order still agree.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230733;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230734;

    public static final int abc_btn_colored_material;

    public static final int abc_btn_default_mtrl_shape;

    public static final int abc_btn_radio_material;

    public static final int abc_btn_radio_material_anim;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230739;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230740;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230741;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230742;

    /**
     * Three consecutive blank finals, 2131230743 to 2131230745, sit between the constant
     * 2131230742 above and 2131230746 below.
     */
    public static final int abc_cab_background_internal_bg;

    public static final int abc_cab_background_top_material;

    public static final int abc_cab_background_top_mtrl_alpha;

    public static final int abc_control_background_material = 2131230746;

    /**
     * 2131230747 for this field and 2131230749 for the next leave 2131230748 unused by this class;
     * both are set in the static block.
     */
    public static final int abc_dialog_material_background;

    public static final int abc_edit_text_material;

    public static final int abc_ic_ab_back_material;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230755;

    public static final int abc_ic_clear_material = 2131230756;

    /**
     * Constants and blank finals interleave in this run: 2131230757 is blank, 2131230758 a
     * constant, 2131230759 and 2131230760 blank, 2131230761 a constant, then three blank fields up
     * to 2131230764.
     */
    public static final int abc_ic_commit_search_api_mtrl_alpha;

    public static final int abc_ic_go_search_api_material = 2131230758;

    public static final int abc_ic_menu_copy_mtrl_am_alpha;

    public static final int abc_ic_menu_cut_mtrl_alpha;

    public static final int abc_ic_menu_overflow_material = 2131230761;

    public static final int abc_ic_menu_paste_mtrl_am_alpha;

    public static final int abc_ic_menu_selectall_mtrl_alpha;

    public static final int abc_ic_menu_share_mtrl_alpha;

    public static final int abc_ic_search_api_material = 2131230765;

    public static final int abc_ic_star_black_16dp = 2131230766;

    public static final int abc_ic_star_black_36dp = 2131230767;

    public static final int abc_ic_star_black_48dp = 2131230768;

    public static final int abc_ic_star_half_black_16dp = 2131230769;

    public static final int abc_ic_star_half_black_36dp = 2131230770;

    public static final int abc_ic_star_half_black_48dp = 2131230771;

    public static final int abc_ic_voice_search_api_material = 2131230772;

    /**
     * Numbers jump from 2131230772 to 2131230778 here and from 2131230779 to 2131230781 below, so
     * a gap does not mark a blank field; only fields without an initializer are set in the static
     * block.
     */
    public static final int abc_item_background_holo_dark = 2131230778;

    public static final int abc_item_background_holo_light = 2131230779;

    public static final int abc_list_divider_material = 2131230781;

    public static final int abc_list_divider_mtrl_alpha;

    public static final int abc_list_focused_holo = 2131230783;

    public static final int abc_list_longpressed_holo = 2131230784;

    public static final int abc_list_pressed_holo_dark = 2131230785;

    public static final int abc_list_pressed_holo_light = 2131230786;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230787;

    public static final int abc_list_selector_background_transition_holo_light = 2131230788;

    public static final int abc_list_selector_disabled_holo_dark = 2131230789;

    public static final int abc_list_selector_disabled_holo_light = 2131230790;

    public static final int abc_list_selector_holo_dark = 2131230791;

    public static final int abc_list_selector_holo_light = 2131230792;

    /**
     * 2131230793 and 2131230795 skip 2131230794; the next three fields continue at 2131230796 to
     * 2131230798, all assigned in the static block.
     */
    public static final int abc_menu_hardkey_panel_mtrl_mult;

    public static final int abc_popup_background_mtrl_mult;

    public static final int abc_ratingbar_indicator_material;

    public static final int abc_ratingbar_material;

    public static final int abc_ratingbar_small_material;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230799;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230800;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230801;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230802;

    public static final int abc_scrubber_track_mtrl_alpha = 2131230803;

    /**
     * Blank finals from 2131230805 through 2131230813, skipping 2131230810, come before the
     * constant 2131230814; the fields after it are again blank, up to 2131230826.
     */
    public static final int abc_seekbar_thumb_material;

    public static final int abc_seekbar_tick_mark_material;

    public static final int abc_seekbar_track_material;

    public static final int abc_spinner_mtrl_am_alpha;

    public static final int abc_spinner_textfield_background_material;

    public static final int abc_switch_thumb_material;

    public static final int abc_switch_track_mtrl_alpha;

    public static final int abc_tab_indicator_material;

    public static final int abc_tab_indicator_mtrl_alpha = 2131230814;

    public static final int abc_text_cursor_material;

    public static final int abc_text_select_handle_left_mtrl_dark;

    public static final int abc_text_select_handle_left_mtrl_light;

    public static final int abc_text_select_handle_middle_mtrl_dark;

    public static final int abc_text_select_handle_middle_mtrl_light;

    public static final int abc_text_select_handle_right_mtrl_dark;

    public static final int abc_text_select_handle_right_mtrl_light;

    public static final int abc_textfield_activated_mtrl_alpha;

    public static final int abc_textfield_default_mtrl_alpha;

    public static final int abc_textfield_search_activated_mtrl_alpha;

    public static final int abc_textfield_search_default_mtrl_alpha;

    public static final int abc_textfield_search_material;

    /**
     * After the last blank field the numbering jumps from 2131230826 to 2131230833, and every
     * field from here to the end of the class is an initialized constant.
     */
    public static final int abc_vector_test = 2131230833;

    public static final int btn_checkbox_checked_mtrl = 2131230842;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230843;

    public static final int btn_checkbox_unchecked_mtrl = 2131230844;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230845;

    public static final int btn_radio_off_mtrl = 2131230846;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131230847;

    public static final int btn_radio_on_mtrl = 2131230848;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131230849;

    /**
     * Another jump, from 2131230849 to 2131230909; these fields then step by one up to 2131230920.
     */
    public static final int notification_action_background = 2131230909;

    public static final int notification_bg = 2131230910;

    public static final int notification_bg_low = 2131230911;

    public static final int notification_bg_low_normal = 2131230912;

    public static final int notification_bg_low_pressed = 2131230913;

    public static final int notification_bg_normal = 2131230914;

    public static final int notification_bg_normal_pressed = 2131230915;

    public static final int notification_icon_background = 2131230916;

    public static final int notification_template_icon_bg = 2131230917;

    public static final int notification_template_icon_low_bg = 2131230918;

    public static final int notification_tile_bg = 2131230919;

    public static final int notify_panel_notification_icon_bg = 2131230920;

    public static final int tooltip_frame_dark = 2131230947;

    public static final int tooltip_frame_light = 2131230948;

    static {
        // Runs once, when the class is first initialized, and gives each blank final its only
        // value. javac rejects the class if a blank final declared above has no assignment here or
        // has two, so adding or removing one of those fields means editing this block too.
        abc_ab_share_pack_mtrl_alpha = 2131230726;
        abc_btn_borderless_material = 2131230730;
        abc_btn_check_material = 2131230731;
        abc_btn_check_material_anim = 2131230732;
        abc_btn_colored_material = 2131230735;
        abc_btn_default_mtrl_shape = 2131230736;
        abc_btn_radio_material = 2131230737;
        abc_btn_radio_material_anim = 2131230738;
        abc_cab_background_internal_bg = 2131230743;
        abc_cab_background_top_material = 2131230744;
        abc_cab_background_top_mtrl_alpha = 2131230745;
        abc_dialog_material_background = 2131230747;
        abc_edit_text_material = 2131230749;
        abc_ic_ab_back_material = 2131230754;
        abc_ic_commit_search_api_mtrl_alpha = 2131230757;
        abc_ic_menu_copy_mtrl_am_alpha = 2131230759;
        abc_ic_menu_cut_mtrl_alpha = 2131230760;
        abc_ic_menu_paste_mtrl_am_alpha = 2131230762;
        abc_ic_menu_selectall_mtrl_alpha = 2131230763;
        abc_ic_menu_share_mtrl_alpha = 2131230764;
        abc_list_divider_mtrl_alpha = 2131230782;
        abc_menu_hardkey_panel_mtrl_mult = 2131230793;
        abc_popup_background_mtrl_mult = 2131230795;
        abc_ratingbar_indicator_material = 2131230796;
        abc_ratingbar_material = 2131230797;
        abc_ratingbar_small_material = 2131230798;
        abc_seekbar_thumb_material = 2131230805;
        abc_seekbar_tick_mark_material = 2131230806;
        abc_seekbar_track_material = 2131230807;
        abc_spinner_mtrl_am_alpha = 2131230808;
        abc_spinner_textfield_background_material = 2131230809;
        abc_switch_thumb_material = 2131230811;
        abc_switch_track_mtrl_alpha = 2131230812;
        abc_tab_indicator_material = 2131230813;
        abc_text_cursor_material = 2131230815;
        abc_text_select_handle_left_mtrl_dark = 2131230816;
        abc_text_select_handle_left_mtrl_light = 2131230817;
        abc_text_select_handle_middle_mtrl_dark = 2131230818;
        abc_text_select_handle_middle_mtrl_light = 2131230819;
        abc_text_select_handle_right_mtrl_dark = 2131230820;
        abc_text_select_handle_right_mtrl_light = 2131230821;
        abc_textfield_activated_mtrl_alpha = 2131230822;
        abc_textfield_default_mtrl_alpha = 2131230823;
        abc_textfield_search_activated_mtrl_alpha = 2131230824;
        abc_textfield_search_default_mtrl_alpha = 2131230825;
        abc_textfield_search_material = 2131230826;
    }
}
