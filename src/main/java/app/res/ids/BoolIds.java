package app.res.ids;

/**
 * Holds int resource identifiers for boolean values; the class is final and exposes only static
 * fields.
 */
public final class BoolIds {

	public static final int abc_action_bar_embed_tabs = 2131034112;

	public static final int abc_allow_stacked_button_bar = 2131034113;

	public static final int abc_config_actionMenuItemAllCaps = 2131034114;

	/**
	 * Blank final, set once in the static block below.
	 */
	public static final int is_tablet;

	// Assigned at class initialization, so this is not a compile-time constant
	static {
		is_tablet = 2131034115;
	}

}
