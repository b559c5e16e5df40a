/*
 * Holds named int resource identifiers as public static final constants. Callers pass them
 * wherever the platform expects a resource id, and no member computes anything.
 */
package app.resource;

public final class ResourceIds {

	/**
	 * Each value is a compile-time constant, so javac copies it into every class that reads it;
	 * changing one means recompiling those callers. Within this group the values rise by one per
	 * name, in name order.
	 */
	public static final int abc_action_bar_home_description = 2131820544;
	public static final int abc_action_bar_up_description = 2131820545;
	public static final int abc_action_menu_overflow_description = 2131820546;
	public static final int abc_action_mode_done = 2131820547;
	public static final int abc_activity_chooser_view_see_all = 2131820548;
	public static final int abc_activitychooserview_choose_application = 2131820549;
	public static final int abc_capital_off = 2131820550;
	public static final int abc_capital_on = 2131820551;
	public static final int abc_menu_alt_shortcut_label = 2131820552;
	public static final int abc_menu_ctrl_shortcut_label = 2131820553;
	public static final int abc_menu_delete_shortcut_label = 2131820554;
	public static final int abc_menu_enter_shortcut_label = 2131820555;
	public static final int abc_menu_function_shortcut_label = 2131820556;
	public static final int abc_menu_meta_shortcut_label = 2131820557;
	public static final int abc_menu_shift_shortcut_label = 2131820558;
	public static final int abc_menu_space_shortcut_label = 2131820559;
	public static final int abc_menu_sym_shortcut_label = 2131820560;
	public static final int abc_prepend_shortcut_label = 2131820561;
	public static final int abc_search_hint = 2131820562;
	public static final int abc_searchview_description_clear = 2131820563;
	public static final int abc_searchview_description_query = 2131820564;
	public static final int abc_searchview_description_search = 2131820565;
	public static final int abc_searchview_description_submit = 2131820566;
	public static final int abc_searchview_description_voice = 2131820567;
	public static final int abc_shareactionprovider_share_with = 2131820568;
	public static final int abc_shareactionprovider_share_with_application = 2131820569;
	public static final int abc_toolbar_collapse_description = 2131820570;
	/**
	 * This group continues the rising order but starts above the previous group's last value
	 * rather than one past it, so values are unique but not contiguous across the class.
	 */
	public static final int alp_42447968_lockscreen_access_pattern_cell_added = 2131820603;
	public static final int alp_42447968_lockscreen_access_pattern_cleared = 2131820604;
	public static final int alp_42447968_lockscreen_access_pattern_detected = 2131820605;
	public static final int alp_42447968_lockscreen_access_pattern_start = 2131820606;
	public static final int alp_42447968_pkey_display_captcha_wired_dots = 2131820607;
	public static final int alp_42447968_pkey_display_max_retries = 2131820608;
	public static final int alp_42447968_pkey_display_min_wired_dots = 2131820609;
	public static final int alp_42447968_pkey_display_stealth_mode = 2131820610;
	public static final int alp_42447968_pkey_sys_auto_save_pattern = 2131820611;
	public static final int alp_42447968_pkey_sys_encrypter_class = 2131820612;
	public static final int alp_42447968_pkey_sys_pattern = 2131820613;
	/**
	 * The last three constants are spaced apart from each other and from the group above; nothing
	 * in the code relies on adjacency between ids.
	 */
	public static final int app_name = 2131820619;
	public static final int search_menu_title = 2131821199;
	public static final int status_bar_notification_info_overflow = 2131821224;
}
