/*
 * Gives each name a fixed int. Every value shares the high half 0x7f07 and rises strictly in
 * declaration order, from 0x7f070007 up to 0x7f070132, so each value appears once. Forty-five
 * fields are blank finals assigned in the static block; the rest carry their values on the
 * declaration line, and only those are compile-time constants copied into code that uses them.
 * Together the two groups cover 0x7f070007 through 0x7f07005c without a gap, while later name
 * groups jump ahead.
 */
package app.res;

/**
 * Final and holding only static ints. The implicit public no-argument constructor still allows
 * instances, which hold nothing.
 */
public final class DrawableIds {
    /**
     * The lowest value in the class, 0x7f070007, is set in the static block rather than here. So
     * this field, unlike the next, is read from this class at run time and cannot appear as a
     * switch case label.
     */
    public static final int abc_ab_share_pack_mtrl_alpha;
    /**
     * The constant initializer means callers compile in 0x7f070008 directly, so an edit here needs
     * those callers rebuilt to take effect.
     */
    public static final int abc_action_bar_item_background_material = 0x7f070008;
    /**
     * Three blank fields in a row take 0x7f070009, 0x7f07000a and 0x7f07000b. These are the values
     * between the field above and abc_btn_check_to_on_mtrl_000 at 0x7f07000c.
     */
    public static final int abc_btn_borderless_material;
    public static final int abc_btn_check_material;
    public static final int abc_btn_check_material_anim;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000c;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000d;
    /**
     * These four blank fields get 0x7f07000e through 0x7f070011, ahead of
     * abc_btn_radio_to_on_mtrl_000 at 0x7f070012.
     */
    public static final int abc_btn_colored_material;
    public static final int abc_btn_default_mtrl_shape;
    public static final int abc_btn_radio_material;
    public static final int abc_btn_radio_material_anim;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070012;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070013;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070014;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070015;
    /**
     * These three take 0x7f070016 through 0x7f070018, between abc_btn_switch_to_on_mtrl_00012 at
     * 0x7f070015 and abc_control_background_material at 0x7f070019.
     */
    public static final int abc_cab_background_internal_bg;
    public static final int abc_cab_background_top_material;
    public static final int abc_cab_background_top_mtrl_alpha;
    public static final int abc_control_background_material = 0x7f070019;
    public static final int abc_dialog_material_background;
    public static final int abc_edit_text_material;
    public static final int abc_ic_ab_back_material = 0x7f07001c;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001d;
    public static final int abc_ic_clear_material = 0x7f07001e;
    public static final int abc_ic_commit_search_api_mtrl_alpha;
    public static final int abc_ic_go_search_api_material = 0x7f070020;
    public static final int abc_ic_menu_copy_mtrl_am_alpha;
    public static final int abc_ic_menu_cut_mtrl_alpha;
    public static final int abc_ic_menu_overflow_material = 0x7f070023;
    public static final int abc_ic_menu_paste_mtrl_am_alpha;
    public static final int abc_ic_menu_selectall_mtrl_alpha;
    public static final int abc_ic_menu_share_mtrl_alpha;
    public static final int abc_ic_search_api_material = 0x7f070027;
    public static final int abc_ic_star_black_16dp = 0x7f070028;
    public static final int abc_ic_star_black_36dp = 0x7f070029;
    public static final int abc_ic_star_black_48dp = 0x7f07002a;
    public static final int abc_ic_star_half_black_16dp = 0x7f07002b;
    public static final int abc_ic_star_half_black_36dp = 0x7f07002c;
    public static final int abc_ic_star_half_black_48dp = 0x7f07002d;
    public static final int abc_ic_voice_search_api_material = 0x7f07002e;
    public static final int abc_item_background_holo_dark = 0x7f07002f;
    public static final int abc_item_background_holo_light = 0x7f070030;
    public static final int abc_list_divider_material = 0x7f070031;
    public static final int abc_list_divider_mtrl_alpha;
    public static final int abc_list_focused_holo = 0x7f070033;
    public static final int abc_list_longpressed_holo = 0x7f070034;
    public static final int abc_list_pressed_holo_dark = 0x7f070035;
    public static final int abc_list_pressed_holo_light = 0x7f070036;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070037;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f070038;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f070039;
    public static final int abc_list_selector_disabled_holo_light = 0x7f07003a;
    public static final int abc_list_selector_holo_dark = 0x7f07003b;
    public static final int abc_list_selector_holo_light = 0x7f07003c;
    /**
     * Five blank fields in a row take 0x7f07003d through 0x7f070041. They close the gap between
     * abc_list_selector_holo_light at 0x7f07003c and the scrubber control at 0x7f070042.
     */
    public static final int abc_menu_hardkey_panel_mtrl_mult;
    public static final int abc_popup_background_mtrl_mult;
    public static final int abc_ratingbar_indicator_material;
    public static final int abc_ratingbar_material;
    public static final int abc_ratingbar_small_material;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070042;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070043;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070044;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070045;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f070046;
    /**
     * Eight blank fields take 0x7f070047 through 0x7f07004e. abc_tab_indicator_mtrl_alpha at
     * 0x7f07004f then sits between them and the next blank run.
     */
    public static final int abc_seekbar_thumb_material;
    public static final int abc_seekbar_tick_mark_material;
    public static final int abc_seekbar_track_material;
    public static final int abc_spinner_mtrl_am_alpha;
    public static final int abc_spinner_textfield_background_material;
    public static final int abc_switch_thumb_material;
    public static final int abc_switch_track_mtrl_alpha;
    public static final int abc_tab_indicator_material;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004f;
    /**
     * Twelve blank fields here take 0x7f070050 through 0x7f07005b, the longest run set by the
     * static block. The value after it, 0x7f07005c, ends the unbroken low range.
     */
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
    public static final int abc_vector_test = 0x7f07005c;
    /**
     * From 0x7f07005c above to 0x7f070074 here, 23 values are used by no field in this class, so
     * neighbours cannot be found by counting.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f070074;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070075;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f070076;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070077;
    public static final int btn_radio_off_mtrl = 0x7f070078;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070079;
    public static final int btn_radio_on_mtrl = 0x7f07007a;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f07007b;
    /**
     * Going from 0x7f07007b to 0x7f0700f0 skips 116 values.
     */
    public static final int notification_action_background = 0x7f0700f0;
    public static final int notification_bg = 0x7f0700f1;
    public static final int notification_bg_low = 0x7f0700f2;
    public static final int notification_bg_low_normal = 0x7f0700f3;
    public static final int notification_bg_low_pressed = 0x7f0700f4;
    public static final int notification_bg_normal = 0x7f0700f5;
    public static final int notification_bg_normal_pressed = 0x7f0700f6;
    public static final int notification_icon_background = 0x7f0700f7;
    public static final int notification_template_icon_bg = 0x7f0700f8;
    public static final int notification_template_icon_low_bg = 0x7f0700f9;
    public static final int notification_tile_bg = 0x7f0700fa;
    public static final int notify_panel_notification_icon_bg = 0x7f0700fb;
    /**
     * Going from 0x7f0700fb to 0x7f070131 skips 53 values. These last two fields hold the highest
     * values in the class.
     */
    public static final int tooltip_frame_dark = 0x7f070131;
    public static final int tooltip_frame_light = 0x7f070132;

    static {
        // Runs once at class initialization. Each of the 45 blank fields must be assigned here
        // exactly once, or compilation fails. No statement reads another field, so their order
        // follows the declarations but carries no meaning.
        abc_ab_share_pack_mtrl_alpha = 0x7f070007;
        abc_btn_borderless_material = 0x7f070009;
        abc_btn_check_material = 0x7f07000a;
        abc_btn_check_material_anim = 0x7f07000b;
        abc_btn_colored_material = 0x7f07000e;
        abc_btn_default_mtrl_shape = 0x7f07000f;
        abc_btn_radio_material = 0x7f070010;
        abc_btn_radio_material_anim = 0x7f070011;
        abc_cab_background_internal_bg = 0x7f070016;
        abc_cab_background_top_material = 0x7f070017;
        abc_cab_background_top_mtrl_alpha = 0x7f070018;
        abc_dialog_material_background = 0x7f07001a;
        abc_edit_text_material = 0x7f07001b;
        abc_ic_commit_search_api_mtrl_alpha = 0x7f07001f;
        abc_ic_menu_copy_mtrl_am_alpha = 0x7f070021;
        abc_ic_menu_cut_mtrl_alpha = 0x7f070022;
        abc_ic_menu_paste_mtrl_am_alpha = 0x7f070024;
        abc_ic_menu_selectall_mtrl_alpha = 0x7f070025;
        abc_ic_menu_share_mtrl_alpha = 0x7f070026;
        abc_list_divider_mtrl_alpha = 0x7f070032;
        abc_menu_hardkey_panel_mtrl_mult = 0x7f07003d;
        abc_popup_background_mtrl_mult = 0x7f07003e;
        abc_ratingbar_indicator_material = 0x7f07003f;
        abc_ratingbar_material = 0x7f070040;
        abc_ratingbar_small_material = 0x7f070041;
        abc_seekbar_thumb_material = 0x7f070047;
        abc_seekbar_tick_mark_material = 0x7f070048;
        abc_seekbar_track_material = 0x7f070049;
        abc_spinner_mtrl_am_alpha = 0x7f07004a;
        abc_spinner_textfield_background_material = 0x7f07004b;
        abc_switch_thumb_material = 0x7f07004c;
        abc_switch_track_mtrl_alpha = 0x7f07004d;
        abc_tab_indicator_material = 0x7f07004e;
        abc_text_cursor_material = 0x7f070050;
        abc_text_select_handle_left_mtrl_dark = 0x7f070051;
        abc_text_select_handle_left_mtrl_light = 0x7f070052;
        abc_text_select_handle_middle_mtrl_dark = 0x7f070053;
        abc_text_select_handle_middle_mtrl_light = 0x7f070054;
        abc_text_select_handle_right_mtrl_dark = 0x7f070055;
        abc_text_select_handle_right_mtrl_light = 0x7f070056;
        abc_textfield_activated_mtrl_alpha = 0x7f070057;
        abc_textfield_default_mtrl_alpha = 0x7f070058;
        abc_textfield_search_activated_mtrl_alpha = 0x7f070059;
        abc_textfield_search_default_mtrl_alpha = 0x7f07005a;
        // This is the largest value the block assigns. Giving any of these fields an initializer
        // instead would require deleting its line here, since a final field with an initializer
        // cannot be assigned again.
        abc_textfield_search_material = 0x7f07005b;
    }
}
