/*
 * Holds named int constants in two nested groups, Id and Layout, so other code can use a name
 * instead of a raw number. There is no logic here: every member is a public static final int set
 * from a literal. The two groups' value ranges do not overlap, so a value alone tells which group
 * it came from.
 */
package com.tordarel.waterbottle;

public final class Resources
{
	/**
	 * Values run from 0x7f09001c to 0x7f09057d and rise strictly in declaration order, so no two
	 * names share a number and each can be a distinct switch label. Because of the gaps between
	 * neighbours, a value can't be worked out from a name's position in the list and must be read
	 * here.
	 */
	public static final class Id
	{
		/**
		 * Each of these is a compile-time constant, so the compiler copies its value into every
		 * class that reads it. After a number here changes, those classes must be recompiled or
		 * they keep the old value.
		 */
		public static final int action0 = 0x7f09001c;
		public static final int action_bar = 0x7f09001d;
		public static final int action_bar_activity_content = 0x7f09001e;
		public static final int action_bar_container = 0x7f09001f;
		public static final int action_bar_root = 0x7f090020;
		public static final int action_bar_spinner = 0x7f090021;
		public static final int action_bar_subtitle = 0x7f090022;
		public static final int action_bar_title = 0x7f090023;
		public static final int action_context_bar = 0x7f090025;
		public static final int action_divider = 0x7f090026;
		public static final int action_menu_divider = 0x7f090028;
		public static final int action_menu_presenter = 0x7f090029;
		public static final int action_mode_bar = 0x7f09002a;
		public static final int action_mode_bar_stub = 0x7f09002b;
		public static final int action_mode_close_button = 0x7f09002c;
		public static final int activity_chooser_view_content = 0x7f090030;
		public static final int alertTitle = 0x7f09003d;
		public static final int always = 0x7f09003f;
		public static final int beginning = 0x7f09005d;
		public static final int btnPhone = 0x7f09006c;
		public static final int btnTakePicture = 0x7f09006d;
		public static final int buttonPanel = 0x7f09007c;
		public static final int cancel_action = 0x7f090084;
		public static final int checkbox = 0x7f090092;
		public static final int chronometer = 0x7f090093;
		public static final int collapseActionView = 0x7f0900cc;
		public static final int content = 0x7f0900da;
		public static final int contentPanel = 0x7f0900db;
		public static final int content_text = 0x7f0900e0;
		public static final int custom = 0x7f0900e9;
		public static final int customPanel = 0x7f0900ea;
		public static final int decor_content_parent = 0x7f0900ed;
		public static final int default_activity_button = 0x7f0900ee;
		public static final int disableHome = 0x7f0900fa;
		public static final int edit_query = 0x7f0900fd;
		public static final int end = 0x7f090107;
		public static final int end_padder = 0x7f090108;
		public static final int expand_activities_button = 0x7f09012e;
		public static final int expanded_menu = 0x7f09012f;
		public static final int home = 0x7f090186;
		public static final int homeAsUp = 0x7f090187;
		public static final int icon = 0x7f090190;
		public static final int ifRoom = 0x7f090195;
		public static final int image = 0x7f090196;
		public static final int imageView = 0x7f090197;
		public static final int info = 0x7f0901a4;
		/**
		 * lef_btn, middle_btn and right_btn are three separate constants. Their values are not
		 * consecutive, so none can be found by adding an offset to another.
		 */
		public static final int lef_btn = 0x7f090224;
		public static final int line1 = 0x7f09022d;
		public static final int line3 = 0x7f09022e;
		public static final int listMode = 0x7f090234;
		public static final int list_item = 0x7f090235;
		public static final int media_actions = 0x7f090279;
		public static final int middle = 0x7f090287;
		public static final int middle_btn = 0x7f090288;
		public static final int multiply = 0x7f0902aa;
		public static final int never = 0x7f0902b3;
		public static final int none = 0x7f0902bb;
		public static final int normal = 0x7f0902bc;
		public static final int parentPanel = 0x7f0902db;
		public static final int progress_circular = 0x7f090328;
		public static final int progress_horizontal = 0x7f09032a;
		public static final int radio = 0x7f09032f;
		public static final int right_btn = 0x7f090350;
		public static final int screen = 0x7f0903a8;
		public static final int scrollIndicatorDown = 0x7f0903aa;
		public static final int scrollIndicatorUp = 0x7f0903ab;
		public static final int scrollView = 0x7f0903ac;
		public static final int search_badge = 0x7f0903af;
		public static final int search_bar = 0x7f0903b0;
		public static final int search_button = 0x7f0903b1;
		public static final int search_close_btn = 0x7f0903b2;
		public static final int search_edit_frame = 0x7f0903b3;
		public static final int search_go_btn = 0x7f0903b4;
		public static final int search_mag_icon = 0x7f0903b5;
		public static final int search_plate = 0x7f0903b6;
		public static final int search_src_text = 0x7f0903b7;
		public static final int search_voice_btn = 0x7f0903b8;
		public static final int select_dialog_listview = 0x7f0903be;
		public static final int shortcut = 0x7f0903cc;
		public static final int showCustom = 0x7f0903cd;
		public static final int showHome = 0x7f0903ce;
		public static final int showTitle = 0x7f0903cf;
		public static final int single_btn = 0x7f0903d7;
		public static final int spacer = 0x7f0903e0;
		public static final int split_action_bar = 0x7f0903e1;
		public static final int src_atop = 0x7f0903e4;
		public static final int src_in = 0x7f0903e5;
		public static final int src_over = 0x7f0903e6;
		public static final int status_bar_latest_event_content = 0x7f0903ed;
		public static final int submit_area = 0x7f0903fa;
		public static final int tabMode = 0x7f090400;
		public static final int text = 0x7f09040d;
		public static final int text2 = 0x7f09040e;
		public static final int textSpacerNoButtons = 0x7f09040f;
		public static final int time = 0x7f090424;
		/**
		 * titel_text and title_text are separate names with different values, 0x7f090427 and
		 * 0x7f090431, so using one in place of the other quietly selects the other number.
		 */
		public static final int titel_text = 0x7f090427;
		public static final int title = 0x7f090428;
		public static final int title_template = 0x7f090430;
		public static final int title_text = 0x7f090431;
		public static final int topPanel = 0x7f09043d;
		public static final int tv = 0x7f09044c;
		public static final int up = 0x7f090550;
		public static final int useLogo = 0x7f090553;
		public static final int viewHolderTag = 0x7f09055f;
		public static final int withText = 0x7f09057b;
		public static final int wrap_content = 0x7f09057d;
	}

	/**
	 * Values run from 0x7f0b0003 to 0x7f0b014a and rise strictly, so each name here is unique
	 * within the group and also distinct from every Id value.
	 */
	public static final class Layout
	{
		/**
		 * As in Id, each value is inlined wherever it is used, so a change here needs every user
		 * recompiled.
		 */
		public static final int abc_action_bar_title_item = 0x7f0b0003;
		public static final int abc_action_bar_up_container = 0x7f0b0004;
		public static final int abc_action_menu_item_layout = 0x7f0b0005;
		public static final int abc_action_menu_layout = 0x7f0b0006;
		public static final int abc_action_mode_bar = 0x7f0b0007;
		public static final int abc_action_mode_close_item_material = 0x7f0b0008;
		public static final int abc_activity_chooser_view = 0x7f0b0009;
		public static final int abc_activity_chooser_view_list_item = 0x7f0b000a;
		public static final int abc_alert_dialog_button_bar_material = 0x7f0b000b;
		public static final int abc_alert_dialog_material = 0x7f0b000c;
		public static final int abc_dialog_title_material = 0x7f0b000e;
		public static final int abc_expanded_menu_layout = 0x7f0b000f;
		public static final int abc_list_menu_item_checkbox = 0x7f0b0010;
		public static final int abc_list_menu_item_icon = 0x7f0b0011;
		public static final int abc_list_menu_item_layout = 0x7f0b0012;
		public static final int abc_list_menu_item_radio = 0x7f0b0013;
		public static final int abc_popup_menu_item_layout = 0x7f0b0015;
		public static final int abc_screen_content_include = 0x7f0b0016;
		public static final int abc_screen_simple = 0x7f0b0017;
		public static final int abc_screen_simple_overlay_action_mode = 0x7f0b0018;
		public static final int abc_screen_toolbar = 0x7f0b0019;
		public static final int abc_search_dropdown_item_icons_2line = 0x7f0b001a;
		public static final int abc_search_view = 0x7f0b001b;
		public static final int abc_select_dialog_material = 0x7f0b001c;
		/**
		 * The common_ constants form an unbroken run, 0x7f0b006a through 0x7f0b006f, with no gaps
		 * between them.
		 */
		public static final int common_camera = 0x7f0b006a;
		public static final int common_dialog_one_btns = 0x7f0b006b;
		public static final int common_dialog_remind = 0x7f0b006c;
		public static final int common_dialog_three_btns = 0x7f0b006d;
		public static final int common_dialog_title = 0x7f0b006e;
		public static final int common_dialog_two_btns = 0x7f0b006f;
		public static final int notification_media_action = 0x7f0b0121;
		public static final int notification_media_cancel_action = 0x7f0b0122;
		public static final int notification_template_big_media = 0x7f0b0123;
		public static final int notification_template_big_media_narrow = 0x7f0b0125;
		public static final int notification_template_media = 0x7f0b012a;
		public static final int notification_template_part_chronometer = 0x7f0b012c;
		public static final int notification_template_part_time = 0x7f0b012d;
		public static final int select_dialog_item_material = 0x7f0b0146;
		public static final int select_dialog_multichoice_material = 0x7f0b0147;
		public static final int select_dialog_singlechoice_material = 0x7f0b0148;
		public static final int support_simple_spinner_dropdown_item = 0x7f0b014a;
	}
}
