/*
 * Maps each name to a fixed int. Every value shares the high half 0x7f06 and rises strictly in the
 * order the fields are declared, so no two fields here hold the same value. Most fields get their
 * value on the declaration line, which makes them compile-time constants that other classes copy
 * in as literals. Twelve are blank finals filled in by the static block, so users read those from
 * this class at run time, after it has been initialized. Read together, the two groups form
 * unbroken numeric runs inside each name group.
 */
package app.res;

/**
 * The class is final and holds only static fields. Because no constructor is declared, Java
 * supplies a public no-argument one, so instances can still be created, though they carry no
 * state.
 */
public final class DimenIds {
    /**
     * The initializer is a constant expression, so code elsewhere that names this field is
     * compiled with 0x7f060294 itself. A changed value reaches those classes only when they are
     * recompiled too. The same holds for every field given its value on the declaration line.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f060294;
    public static final int abc_action_bar_content_inset_with_nav = 0x7f060295;
    public static final int abc_action_bar_default_height_material = 0x7f060296;
    public static final int abc_action_bar_default_padding_end_material = 0x7f060297;
    public static final int abc_action_bar_default_padding_start_material = 0x7f060298;
    public static final int abc_action_bar_elevation_material = 0x7f060299;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f06029a;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f06029b;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f06029c;
    /**
     * Declared without a value, so Java demands that the static block assign it exactly once;
     * leaving out or repeating that assignment is a compile error. Such a field is not a constant
     * variable: it cannot serve as a switch case label, and reading it initializes this class.
     */
    public static final int abc_action_bar_stacked_max_height;
    public static final int abc_action_bar_stacked_tab_max_width;
    /**
     * 0x7f06029f follows abc_action_bar_overflow_padding_start_material's 0x7f06029c. The two
     * skipped values, 0x7f06029d and 0x7f06029e, are the ones the static block gives to the two
     * blank fields just above.
     */
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f06029f;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f0602a0;
    public static final int abc_action_button_min_height_material = 0x7f0602a1;
    public static final int abc_action_button_min_width_material = 0x7f0602a2;
    public static final int abc_action_button_min_width_overflow_material = 0x7f0602a3;
    public static final int abc_alert_dialog_button_bar_height = 0x7f0602a4;
    public static final int abc_alert_dialog_button_dimen = 0x7f0602a5;
    public static final int abc_button_inset_horizontal_material = 0x7f0602a6;
    public static final int abc_button_inset_vertical_material = 0x7f0602a7;
    public static final int abc_button_padding_horizontal_material = 0x7f0602a8;
    public static final int abc_button_padding_vertical_material = 0x7f0602a9;
    /**
     * Same pattern: abc_button_padding_vertical_material ends at 0x7f0602a9 and
     * abc_control_corner_material resumes at 0x7f0602ac. That leaves 0x7f0602aa and 0x7f0602ab for
     * this field and the next.
     */
    public static final int abc_cascading_menus_min_smallest_width;
    public static final int abc_config_prefDialogWidth;
    public static final int abc_control_corner_material = 0x7f0602ac;
    public static final int abc_control_inset_material = 0x7f0602ad;
    public static final int abc_control_padding_material = 0x7f0602ae;
    public static final int abc_dialog_corner_radius_material = 0x7f0602af;
    public static final int abc_dialog_fixed_height_major = 0x7f0602b0;
    public static final int abc_dialog_fixed_height_minor = 0x7f0602b1;
    public static final int abc_dialog_fixed_width_major = 0x7f0602b2;
    public static final int abc_dialog_fixed_width_minor = 0x7f0602b3;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f0602b4;
    public static final int abc_dialog_list_padding_top_no_title = 0x7f0602b5;
    public static final int abc_dialog_min_width_major = 0x7f0602b6;
    public static final int abc_dialog_min_width_minor = 0x7f0602b7;
    public static final int abc_dialog_padding_material = 0x7f0602b8;
    public static final int abc_dialog_padding_top_material = 0x7f0602b9;
    public static final int abc_dialog_title_divider_material = 0x7f0602ba;
    public static final int abc_disabled_alpha_material_dark = 0x7f0602bb;
    public static final int abc_disabled_alpha_material_light = 0x7f0602bc;
    /**
     * These two blank fields take 0x7f0602bd and 0x7f0602be, between
     * abc_disabled_alpha_material_light at 0x7f0602bc and abc_dropdownitem_text_padding_right at
     * 0x7f0602bf.
     */
    public static final int abc_dropdownitem_icon_width;
    public static final int abc_dropdownitem_text_padding_left;
    public static final int abc_dropdownitem_text_padding_right = 0x7f0602bf;
    public static final int abc_edit_text_inset_bottom_material = 0x7f0602c0;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f0602c1;
    public static final int abc_edit_text_inset_top_material = 0x7f0602c2;
    public static final int abc_floating_window_z = 0x7f0602c3;
    public static final int abc_list_item_height_large_material = 0x7f0602c4;
    public static final int abc_list_item_height_material = 0x7f0602c5;
    public static final int abc_list_item_height_small_material = 0x7f0602c6;
    public static final int abc_list_item_padding_horizontal_material = 0x7f0602c7;
    public static final int abc_panel_menu_list_width = 0x7f0602c8;
    public static final int abc_progress_bar_height_material = 0x7f0602c9;
    /**
     * Filled with 0x7f0602ca and 0x7f0602cb, between the progress bar height at 0x7f0602c9 and the
     * seekbar track background height at 0x7f0602cc.
     */
    public static final int abc_search_view_preferred_height;
    public static final int abc_search_view_preferred_width;
    public static final int abc_seekbar_track_background_height_material = 0x7f0602cc;
    public static final int abc_seekbar_track_progress_height_material = 0x7f0602cd;
    public static final int abc_select_dialog_padding_start_material = 0x7f0602ce;
    public static final int abc_switch_padding = 0x7f0602cf;
    public static final int abc_text_size_body_1_material = 0x7f0602d0;
    public static final int abc_text_size_body_2_material = 0x7f0602d1;
    public static final int abc_text_size_button_material = 0x7f0602d2;
    public static final int abc_text_size_caption_material = 0x7f0602d3;
    public static final int abc_text_size_display_1_material = 0x7f0602d4;
    public static final int abc_text_size_display_2_material = 0x7f0602d5;
    public static final int abc_text_size_display_3_material = 0x7f0602d6;
    public static final int abc_text_size_display_4_material = 0x7f0602d7;
    public static final int abc_text_size_headline_material = 0x7f0602d8;
    public static final int abc_text_size_large_material = 0x7f0602d9;
    public static final int abc_text_size_medium_material = 0x7f0602da;
    public static final int abc_text_size_menu_header_material = 0x7f0602db;
    public static final int abc_text_size_menu_material = 0x7f0602dc;
    public static final int abc_text_size_small_material = 0x7f0602dd;
    public static final int abc_text_size_subhead_material = 0x7f0602de;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f0602df;
    public static final int abc_text_size_title_material = 0x7f0602e0;
    public static final int abc_text_size_title_material_toolbar = 0x7f0602e1;
    /**
     * The values are not contiguous across name groups. From 0x7f0602e1 just above to 0x7f0602e7
     * here, the five values 0x7f0602e2 through 0x7f0602e6 belong to no field in this class, so a
     * value cannot be worked out by counting from a neighbour.
     */
    public static final int compat_button_inset_horizontal_material = 0x7f0602e7;
    public static final int compat_button_inset_vertical_material = 0x7f0602e8;
    public static final int compat_button_padding_horizontal_material = 0x7f0602e9;
    public static final int compat_button_padding_vertical_material = 0x7f0602ea;
    public static final int compat_control_corner_material = 0x7f0602eb;
    public static final int compat_notification_large_icon_max_height = 0x7f0602ec;
    public static final int compat_notification_large_icon_max_width = 0x7f0602ed;
    /**
     * A wider gap: going from 0x7f0602ed to 0x7f060322 skips 52 values.
     */
    public static final int disabled_alpha_material_dark = 0x7f060322;
    public static final int disabled_alpha_material_light = 0x7f060323;
    public static final int highlight_alpha_material_colored = 0x7f060327;
    public static final int highlight_alpha_material_dark = 0x7f060328;
    public static final int highlight_alpha_material_light = 0x7f060329;
    public static final int hint_alpha_material_dark = 0x7f06032a;
    public static final int hint_alpha_material_light = 0x7f06032b;
    public static final int hint_pressed_alpha_material_dark = 0x7f06032c;
    public static final int hint_pressed_alpha_material_light = 0x7f06032d;
    /**
     * Going from 0x7f06032d to 0x7f06036e skips 64 values.
     */
    public static final int notification_action_icon_size = 0x7f06036e;
    public static final int notification_action_text_size = 0x7f06036f;
    public static final int notification_big_circle_margin = 0x7f060370;
    public static final int notification_content_margin_start = 0x7f060371;
    public static final int notification_large_icon_height = 0x7f060372;
    public static final int notification_large_icon_width = 0x7f060373;
    public static final int notification_main_column_padding_top = 0x7f060374;
    public static final int notification_media_narrow_margin = 0x7f060375;
    public static final int notification_right_icon_size = 0x7f060376;
    public static final int notification_right_side_padding_top = 0x7f060377;
    public static final int notification_small_icon_background_padding = 0x7f060378;
    public static final int notification_small_icon_size_as_large = 0x7f060379;
    public static final int notification_subtext_size = 0x7f06037a;
    public static final int notification_top_pad = 0x7f06037b;
    public static final int notification_top_pad_large_text = 0x7f06037c;
    /**
     * Going from 0x7f06037c to 0x7f06038c skips 15 values. Once the static block's four values are
     * counted in, the tooltip group runs without holes through 0x7f060393.
     */
    public static final int tooltip_corner_radius = 0x7f06038c;
    public static final int tooltip_horizontal_padding = 0x7f06038d;
    public static final int tooltip_margin = 0x7f06038e;
    /**
     * These two get 0x7f06038f and 0x7f060390, between the margin at 0x7f06038e and the vertical
     * padding at 0x7f060391.
     */
    public static final int tooltip_precise_anchor_extra_offset;
    public static final int tooltip_precise_anchor_threshold;
    public static final int tooltip_vertical_padding = 0x7f060391;
    /**
     * These take 0x7f060392 and 0x7f060393, the two highest values in the class, both set in the
     * static block.
     */
    public static final int tooltip_y_offset_non_touch;
    public static final int tooltip_y_offset_touch;

    static {
        // Runs once, when this class is first initialized and before any of these twelve fields
        // can be read from outside. No statement reads another field, so the order of the
        // assignments carries no meaning.
        abc_action_bar_stacked_max_height = 0x7f06029d;
        abc_action_bar_stacked_tab_max_width = 0x7f06029e;
        abc_cascading_menus_min_smallest_width = 0x7f0602aa;
        abc_config_prefDialogWidth = 0x7f0602ab;
        abc_dropdownitem_icon_width = 0x7f0602bd;
        abc_dropdownitem_text_padding_left = 0x7f0602be;
        abc_search_view_preferred_height = 0x7f0602ca;
        abc_search_view_preferred_width = 0x7f0602cb;
        // Each value here fills the hole in its own name group. Moving one onto its declaration
        // would keep the number but make the field an inlined constant again, and its line here
        // would then have to go.
        tooltip_precise_anchor_extra_offset = 0x7f06038f;
        tooltip_precise_anchor_threshold = 0x7f060390;
        tooltip_y_offset_non_touch = 0x7f060392;
        tooltip_y_offset_touch = 0x7f060393;
    }
}
