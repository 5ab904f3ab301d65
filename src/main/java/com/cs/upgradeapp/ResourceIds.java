/*
 * Groups fixed int identifiers by kind into three nested holder classes, one for strings, one for
 * layouts and one for view ids, which callers read as qualified static fields. Most fields are
 * compile-time constants, so javac copies their values into any class that reads them. A handful
 * are blank finals set in each holder's static block, and reading one of those loads and
 * initializes that holder at run time. Within each holder the values rise in declaration order,
 * and the three holders' value ranges do not overlap.
 */
package com.cs.upgradeapp;

/**
 * Declared final so it cannot be subclassed; it has no fields of its own, only the three nested
 * holders, and each holder initializes on its own, so touching IdRes never triggers StringRes or
 * LayoutRes2 initialization.
 */
public final class ResourceIds {

	/**
	 * String identifiers run from 2131689486 to 2131689975, above the top of both other holders,
	 * so a value from here cannot equal a layout or view id. The field loading here (2131689781)
	 * shares its simple name with IdRes.loading (2131297113), so callers must qualify with the
	 * holder to get the right one.
	 */
	public static final class StringRes{
		/**
		 * Values are not contiguous across the list: from here to abc_toolbar_collapse_description
		 * each step adds one, 2131689486 up to 2131689514, but the next field jumps to 2131689528.
		 * Code must never compute an identifier by adding an offset to a neighbor's value.
		 */
		public static final int abc_action_bar_home_description = 2131689486;

		public static final int abc_action_bar_up_description = 2131689487;

		public static final int abc_action_menu_overflow_description = 2131689488;

		public static final int abc_action_mode_done = 2131689489;

		public static final int abc_activity_chooser_view_see_all = 2131689490;

		public static final int abc_activitychooserview_choose_application = 2131689491;

		public static final int abc_capital_off = 2131689492;

		public static final int abc_capital_on = 2131689493;

		public static final int abc_font_family_body_1_material = 2131689494;

		public static final int abc_font_family_body_2_material = 2131689495;

		public static final int abc_font_family_button_material = 2131689496;

		public static final int abc_font_family_caption_material = 2131689497;

		public static final int abc_font_family_display_1_material = 2131689498;

		public static final int abc_font_family_display_2_material = 2131689499;

		public static final int abc_font_family_display_3_material = 2131689500;

		public static final int abc_font_family_display_4_material = 2131689501;

		public static final int abc_font_family_headline_material = 2131689502;

		public static final int abc_font_family_menu_material = 2131689503;

		public static final int abc_font_family_subhead_material = 2131689504;

		public static final int abc_font_family_title_material = 2131689505;

		public static final int abc_search_hint = 2131689506;

		public static final int abc_searchview_description_clear = 2131689507;

		public static final int abc_searchview_description_query = 2131689508;

		public static final int abc_searchview_description_search = 2131689509;

		public static final int abc_searchview_description_submit = 2131689510;

		public static final int abc_searchview_description_voice = 2131689511;

		public static final int abc_shareactionprovider_share_with = 2131689512;

		public static final int abc_shareactionprovider_share_with_application = 2131689513;

		public static final int abc_toolbar_collapse_description = 2131689514;

		public static final int action_settings = 2131689528;

		public static final int app_name = 2131689533;

		public static final int appbar_scrolling_view_behavior = 2131689534;

		public static final int bottom_sheet_behavior = 2131689553;

		public static final int character_counter_pattern = 2131689558;

		public static final int hello_world = 2131689710;

		public static final int initfail = 2131689724;

		public static final int is_recording = 2131689770;

		public static final int loadfail = 2131689780;

		public static final int loading = 2131689781;

		public static final int netWorkError = 2131689799;

		public static final int no_record = 2131689804;

		/**
		 * notify_pagesize, notify_speed and notify_ticker rise by one from 2131689810, and
		 * notify_title, although it is assigned later in the static block, takes the next value,
		 * 2131689813.
		 */
		public static final int notify_pagesize = 2131689810;

		public static final int notify_speed = 2131689811;

		public static final int notify_ticker = 2131689812;

		/**
		 * Declared without an initializer, so as a blank static final it must be assigned exactly
		 * once before the holder finishes initializing, which the static block at the end does.
		 * Because it is not a compile-time constant, it cannot serve as a switch case label, and
		 * every read goes through the field instead of being copied into the caller.
		 */
		public static final int notify_title;

		public static final int password_toggle_content_description = 2131689827;

		public static final int path_password_eye = 2131689828;

		public static final int path_password_eye_mask_strike_through = 2131689829;

		public static final int path_password_eye_mask_visible = 2131689830;

		public static final int path_password_strike_through = 2131689831;

		public static final int pref_key_iat_show = 2131689841;

		public static final int pref_title_iat_show = 2131689842;

		public static final int recorder_alert_prompt_ready = 2131689858;

		public static final int recorder_alert_prompt_run = 2131689859;

		public static final int recording = 2131689860;

		public static final int search_menu_title = 2131689908;

		public static final int status_bar_notification_info_overflow = 2131689929;

		/**
		 * The six text_ fields occupy 2131689970 through 2131689975 with no gaps, closing the
		 * string range.
		 */
		public static final int text_begin = 2131689970;

		public static final int text_dictation_fail = 2131689971;

		public static final int text_end_speak = 2131689972;

		public static final int text_fail = 2131689973;

		public static final int text_speak = 2131689974;

		public static final int text_volume = 2131689975;

		static {
			// The value fits between notify_ticker (2131689812) and
			// password_toggle_content_description (2131689827), which keeps the rising order
			// intact; removing this line leaves the blank final unassigned and the class no longer
			// compiles.
			notify_title = 2131689813;
		}
	}
	
	/**
	 * Layout identifiers span 2131427340 to 2131427854, between the view-id range below and the
	 * string range above. Some names here also appear in IdRes with different values, so a wrongly
	 * qualified reference still compiles but yields the other kind of identifier.
	 */
	public static final class LayoutRes2{
		 /**
		  * The abc_ run rises by one from here to abc_tooltip at 2131427366, then
		  * activity_common_image_pager skips ahead to 2131427391, so the number of fields and the
		  * span of values differ.
		  */
		 public static final int abc_action_bar_title_item = 2131427340;

		 public static final int abc_action_bar_up_container = 2131427341;

		 public static final int abc_action_menu_item_layout = 2131427342;

		 public static final int abc_action_menu_layout = 2131427343;

		 public static final int abc_action_mode_bar = 2131427344;

		 public static final int abc_action_mode_close_item_material = 2131427345;

		 public static final int abc_activity_chooser_view = 2131427346;

		 public static final int abc_activity_chooser_view_list_item = 2131427347;

		 public static final int abc_alert_dialog_button_bar_material = 2131427348;

		 public static final int abc_alert_dialog_material = 2131427349;

		 public static final int abc_alert_dialog_title_material = 2131427350;
		 public static final int abc_dialog_title_material = 2131427351;
		 public static final int abc_expanded_menu_layout = 2131427352;
		 public static final int abc_list_menu_item_checkbox = 2131427353;
		 public static final int abc_list_menu_item_icon = 2131427354;
		 public static final int abc_list_menu_item_layout = 2131427355;
		 public static final int abc_list_menu_item_radio = 2131427356;
		 public static final int abc_popup_menu_header_item_layout = 2131427357;
		 public static final int abc_popup_menu_item_layout = 2131427358;
		 public static final int abc_screen_content_include = 2131427359;
		 public static final int abc_screen_simple = 2131427360;
		 public static final int abc_screen_simple_overlay_action_mode = 2131427361;
		 public static final int abc_screen_toolbar = 2131427362;
		 public static final int abc_search_dropdown_item_icons_2line = 2131427363;
		 public static final int abc_search_view = 2131427364;
		 public static final int abc_select_dialog_material = 2131427365;
		 public static final int abc_tooltip = 2131427366;
		 /**
		  * base_toolbar at 2131427523 sits 132 above this field, so layout values cluster in runs
		  * rather than filling the range.
		  */
		 public static final int activity_common_image_pager = 2131427391;
		 public static final int base_toolbar = 2131427523;
		 public static final int design_bottom_navigation_item = 2131427538;
		 public static final int design_bottom_sheet_dialog = 2131427539;
		 public static final int design_layout_snackbar = 2131427540;
		 public static final int design_layout_snackbar_include = 2131427541;
		 public static final int design_layout_tab_icon = 2131427542;
		 public static final int design_layout_tab_text = 2131427543;
		 /**
		  * Shares its simple name with IdRes.design_menu_item_action_area (2131296607); this
		  * layout value is 2131427544, and the two are unrelated numbers.
		  */
		 public static final int design_menu_item_action_area = 2131427544;
		 public static final int design_navigation_item = 2131427545;
		 public static final int design_navigation_item_header = 2131427546;
		 public static final int design_navigation_item_separator = 2131427547;
		 public static final int design_navigation_item_subheader = 2131427548;
		 public static final int design_navigation_menu = 2131427549;
		 public static final int design_navigation_menu_item = 2131427550;
		 public static final int design_text_input_password_icon = 2131427551;
		 public static final int dialog_edit_content = 2131427565;
		 /**
		  * Same simple name as IdRes.dialog_item (2131296625), but this is 2131427568; only the
		  * holder name tells them apart.
		  */
		 public static final int dialog_item = 2131427568;
		 public static final int dialog_multi_item = 2131427570;
		 public static final int dialog_record = 2131427572;
		 public static final int dialog_title_button_view = 2131427573;
		 public static final int dialog_title_view = 2131427574;
		 public static final int diaolg_multi_check = 2131427576;
		 public static final int diaolg_time_picker = 2131427577;
		 public static final int item_common_pager_image = 2131427640;
		 public static final int item_lable = 2131427691;
		 public static final int layout_loading = 2131427781;
		 public static final int layout_material_dialog = 2131427792;
		 /**
		  * Like StringRes.notify_title, this is a blank final assigned in the static block below.
		  * Unlike its literal-initialized neighbors, a change to that assignment reaches callers
		  * compiled earlier without recompiling them, since they read the field at run time.
		  */
		 public static final int layout_notifi;
		 public static final int layout_x_img_layout = 2131427822;
		 public static final int library_fast_scroller_layout = 2131427823;
		 /**
		  * The notification_ fields from here through notification_template_part_time run
		  * 2131427827 to 2131427841 with no gaps.
		  */
		 public static final int notification_action = 2131427827;
		 public static final int notification_action_tombstone = 2131427828;
		 public static final int notification_media_action = 2131427829;
		 public static final int notification_media_cancel_action = 2131427830;
		 public static final int notification_template_big_media = 2131427831;
		 public static final int notification_template_big_media_custom = 2131427832;
		 public static final int notification_template_big_media_narrow = 2131427833;
		 public static final int notification_template_big_media_narrow_custom = 2131427834;
		 public static final int notification_template_custom_big = 2131427835;
		 public static final int notification_template_icon_group = 2131427836;
		 public static final int notification_template_lines_media = 2131427837;
		 public static final int notification_template_media = 2131427838;
		 public static final int notification_template_media_custom = 2131427839;
		 public static final int notification_template_part_chronometer = 2131427840;
		 public static final int notification_template_part_time = 2131427841;
		 public static final int progress_item = 2131427847;
		 public static final int select_dialog_item_material = 2131427848;
		 public static final int select_dialog_multichoice_material = 2131427849;
		 public static final int select_dialog_singlechoice_material = 2131427850;
		 public static final int sticky_header_layout = 2131427851;
		 public static final int support_simple_spinner_dropdown_item = 2131427852;
		 /**
		  * The highest layout value; IdRes.toolbar, with the same name, is 2131297615.
		  */
		 public static final int toolbar = 2131427854;

		 static {
			 // 2131427796 falls between layout_material_dialog (2131427792) and
			 // layout_x_img_layout (2131427822), matching the rising order; assigning it twice, or
			 // not at all, is a compile error.
			 layout_notifi = 2131427796;
		 }
	}
	
	/**
	 * View identifiers hold the lowest of the three ranges, 2131296290 to 2131297826. Four fields,
	 * icon, progressBar, textSize and textView, are blank finals assigned together in the static
	 * block at the end. A caller reading one of those four forces this holder to initialize, while
	 * reading any other field here does not.
	 */
	public static final class IdRes{
		/**
		 * The first block, from here through actions, rises by one each step from 2131296290 to
		 * 2131296316, and then activity_chooser_view_content jumps to 2131296326.
		 */
		public static final int action0 = 2131296290;

		public static final int actionDone = 2131296291;

		public static final int actionGo = 2131296292;

		public static final int actionNext = 2131296293;

		public static final int actionNone = 2131296294;

		public static final int actionPrevious = 2131296295;

		public static final int actionSearch = 2131296296;

		public static final int actionSend = 2131296297;

		public static final int actionUnspecified = 2131296298;

		public static final int action_bar = 2131296299;

		public static final int action_bar_activity_content = 2131296300;

		public static final int action_bar_container = 2131296301;

		public static final int action_bar_root = 2131296302;

		public static final int action_bar_spinner = 2131296303;

		public static final int action_bar_subtitle = 2131296304;

		public static final int action_bar_title = 2131296305;

		public static final int action_container = 2131296306;

		public static final int action_context_bar = 2131296307;

		public static final int action_divider = 2131296308;

		public static final int action_image = 2131296309;

		public static final int action_menu_divider = 2131296310;

		public static final int action_menu_presenter = 2131296311;

		public static final int action_mode_bar = 2131296312;

		public static final int action_mode_bar_stub = 2131296313;

		public static final int action_mode_close_button = 2131296314;

		public static final int action_text = 2131296315;

		public static final int actions = 2131296316;

		public static final int activity_chooser_view_content = 2131296326;

		public static final int activity_main = 2131296344;

		public static final int add = 2131296357;

		public static final int alertTitle = 2131296362;

		public static final int all = 2131296363;

		public static final int always = 2131296371;

		public static final int async = 2131296379;

		public static final int auto = 2131296388;

		public static final int beginning = 2131296402;

		public static final int blocking = 2131296403;

		public static final int body = 2131296404;

		public static final int bottom = 2131296407;

		public static final int btn_n = 2131296428;

		public static final int btn_p = 2131296430;

		public static final int but_off = 2131296442;

		public static final int buttonLayout = 2131296444;

		public static final int buttonPanel = 2131296445;

		public static final int cancel_action = 2131296446;

		public static final int center = 2131296453;

		public static final int center_horizontal = 2131296454;

		public static final int center_vertical = 2131296455;

		public static final int characters = 2131296457;

		public static final int checkbox = 2131296474;

		public static final int chronometer = 2131296484;

		public static final int clip_horizontal = 2131296491;

		public static final int clip_vertical = 2131296492;

		public static final int collapseActionView = 2131296495;

		public static final int container = 2131296541;

		public static final int content = 2131296542;

		public static final int contentPanel = 2131296543;

		public static final int contentView = 2131296544;

		public static final int coordinator = 2131296548;

		public static final int custom = 2131296564;

		public static final int customPanel = 2131296565;

		public static final int date = 2131296574;

		public static final int datetime = 2131296579;

		public static final int decor_content_parent = 2131296590;

		public static final int default_activity_button = 2131296592;

		public static final int design_bottom_sheet = 2131296606;

		/**
		 * Shares a name with LayoutRes2.design_menu_item_action_area (2131427544); this view id is
		 * 2131296607, one above design_bottom_sheet.
		 */
		public static final int design_menu_item_action_area = 2131296607;

		public static final int design_menu_item_action_area_stub = 2131296608;

		public static final int design_menu_item_text = 2131296609;

		public static final int design_navigation_view = 2131296610;

		/**
		 * Unrelated to LayoutRes2.dialog_item (2131427568) despite the same name; each must be
		 * qualified by its holder.
		 */
		public static final int dialog_item = 2131296625;

		public static final int dialog_listview = 2131296626;

		public static final int dialog_title = 2131296629;

		public static final int dialog_view = 2131296630;

		public static final int disableHome = 2131296633;

		public static final int edit_content = 2131296659;

		public static final int edit_query = 2131296662;

		public static final int end = 2131296673;

		public static final int end_padder = 2131296674;

		public static final int enterAlways = 2131296676;

		public static final int enterAlwaysCollapsed = 2131296677;

		public static final int exitUntilCollapsed = 2131296692;

		public static final int expand_activities_button = 2131296693;

		public static final int expanded_menu = 2131296695;

		public static final int fast_scroller_bar = 2131296703;

		public static final int fast_scroller_bubble = 2131296704;

		public static final int fast_scroller_handle = 2131296705;

		public static final int fill = 2131296728;

		public static final int fill_horizontal = 2131296729;

		public static final int fill_vertical = 2131296730;

		public static final int fixed = 2131296735;

		public static final int flagForceAscii = 2131296738;

		public static final int flagNavigateNext = 2131296739;

		public static final int flagNavigatePrevious = 2131296740;

		public static final int flagNoAccessoryAction = 2131296741;

		public static final int flagNoEnterAction = 2131296742;

		public static final int flagNoExtractUi = 2131296743;

		public static final int flagNoFullscreen = 2131296744;

		public static final int forever = 2131296747;

		public static final int ghost_view = 2131296771;

		public static final int goback = 2131296772;

		public static final int goback_layout = 2131296773;

		public static final int gone = 2131296774;

		public static final int home = 2131296810;

		public static final int homeAsUp = 2131296811;

		/**
		 * Receives 2131296820 in the static block, one below icon_group (2131296821), so the two
		 * names map to adjacent but distinct values.
		 */
		public static final int icon;

		public static final int icon_group = 2131296821;

		public static final int ifRoom = 2131296824;

		public static final int image = 2131296825;

		public static final int img = 2131296842;

		public static final int info = 2131296854;

		public static final int info_layout = 2131296855;

		public static final int invisible = 2131296904;

		public static final int italic = 2131296906;

		public static final int item_touch_helper_previous_elevation = 2131296963;

		public static final int largeLabel = 2131296995;

		public static final int left = 2131297056;

		public static final int line1 = 2131297069;

		public static final int line3 = 2131297070;

		public static final int listMode = 2131297085;

		public static final int list_item = 2131297086;

		public static final int listview = 2131297087;

		/**
		 * IdRes.loading (2131297113) and StringRes.loading (2131689781) share a name but not a
		 * value; statically importing the members of both holders makes an unqualified loading
		 * ambiguous, and the code fails to compile.
		 */
		public static final int loading = 2131297113;

		public static final int marquee = 2131297135;

		public static final int masked = 2131297136;

		public static final int material_background = 2131297137;

		public static final int media_actions = 2131297139;

		public static final int message = 2131297150;

		public static final int message_content_root = 2131297151;

		public static final int message_content_view = 2131297152;

		public static final int middle = 2131297155;

		public static final int mini = 2131297158;

		public static final int multiply = 2131297173;

		public static final int name = 2131297176;

		public static final int navigation_header_container = 2131297178;

		public static final int negativeButton = 2131297179;

		public static final int never = 2131297180;

		public static final int none = 2131297190;

		public static final int normal = 2131297191;

		public static final int notification_background = 2131297194;

		public static final int notification_main_column = 2131297195;

		public static final int notification_main_column_container = 2131297196;

		public static final int number = 2131297200;

		public static final int numberDecimal = 2131297201;

		public static final int numberPassword = 2131297202;

		public static final int numberSigned = 2131297203;

		public static final int page_image = 2131297223;

		public static final int pager = 2131297224;

		public static final int parallax = 2131297225;

		public static final int parentPanel = 2131297227;

		public static final int parent_matrix = 2131297233;

		public static final int phone = 2131297254;

		public static final int pin = 2131297266;

		public static final int positiveButton = 2131297271;

		/**
		 * progressBar, which is blank and set to 2131297283 below, and progress_bar (2131297284)
		 * differ only in naming style and are separate values one apart; using the wrong one
		 * compiles without complaint.
		 */
		public static final int progressBar;

		public static final int progress_bar = 2131297284;

		public static final int progress_circular = 2131297285;

		public static final int progress_horizontal = 2131297286;

		public static final int radio = 2131297293;

		public static final int record_img = 2131297309;

		public static final int right = 2131297366;

		public static final int right_icon = 2131297370;

		public static final int right_side = 2131297372;

		public static final int save_image_matrix = 2131297403;

		public static final int save_non_transition_alpha = 2131297404;

		public static final int save_scale_type = 2131297405;

		public static final int screen = 2131297412;

		public static final int scroll = 2131297414;

		public static final int scrollIndicatorDown = 2131297415;

		public static final int scrollIndicatorUp = 2131297416;

		public static final int scrollView = 2131297417;

		public static final int scrollable = 2131297418;

		public static final int search_badge = 2131297423;

		public static final int search_bar = 2131297424;

		public static final int search_button = 2131297428;

		public static final int search_close_btn = 2131297429;

		public static final int search_edit_frame = 2131297430;

		public static final int search_go_btn = 2131297431;

		public static final int search_mag_icon = 2131297433;

		public static final int search_plate = 2131297435;

		public static final int search_src_text = 2131297436;

		public static final int search_voice_btn = 2131297440;

		public static final int select_dialog_listview = 2131297443;

		public static final int sentences = 2131297453;

		public static final int shortcut = 2131297462;

		public static final int showCustom = 2131297463;

		public static final int showHome = 2131297464;

		public static final int showTitle = 2131297465;

		public static final int smallLabel = 2131297476;

		public static final int snackbar_action = 2131297477;

		public static final int snackbar_text = 2131297478;

		public static final int snap = 2131297479;

		public static final int spacer = 2131297483;

		public static final int split_action_bar = 2131297484;

		public static final int src_atop = 2131297487;

		public static final int src_in = 2131297489;

		public static final int src_over = 2131297490;

		public static final int start = 2131297492;

		public static final int status_bar_latest_event_content = 2131297498;

		public static final int sticky_header_container = 2131297500;

		public static final int submenuarrow = 2131297502;

		public static final int submit_area = 2131297504;

		public static final int tabMode = 2131297521;

		public static final int tag_transition_group = 2131297527;

		public static final int text = 2131297549;

		public static final int text2 = 2131297550;

		public static final int textAutoComplete = 2131297551;

		public static final int textAutoCorrect = 2131297552;

		public static final int textCapCharacters = 2131297553;

		public static final int textCapSentences = 2131297554;

		public static final int textCapWords = 2131297555;

		public static final int textEmailAddress = 2131297556;

		public static final int textEmailSubject = 2131297557;

		public static final int textFilter = 2131297558;

		public static final int textImeMultiLine = 2131297559;

		public static final int textLongMessage = 2131297560;

		public static final int textMultiLine = 2131297561;

		public static final int textNoSuggestions = 2131297562;

		public static final int textPassword = 2131297563;

		public static final int textPersonName = 2131297564;

		public static final int textPhonetic = 2131297565;

		public static final int textPostalAddress = 2131297566;

		public static final int textShortMessage = 2131297567;

		/**
		 * Set to 2131297568 in the static block, between textShortMessage (2131297567) and
		 * textSpacerNoButtons (2131297569), so the text run stays contiguous here.
		 */
		public static final int textSize;

		public static final int textSpacerNoButtons = 2131297569;

		public static final int textSpacerNoTitle = 2131297570;

		public static final int textSpeed = 2131297571;

		public static final int textUri = 2131297572;

		/**
		 * Set to 2131297573 below; textUri is 2131297572 and textVisiblePassword jumps to
		 * 2131297576, so 2131297574 and 2131297575 belong to no field in this holder.
		 */
		public static final int textView;

		public static final int textVisiblePassword = 2131297576;

		public static final int textWebEditText = 2131297577;

		public static final int textWebEmailAddress = 2131297578;

		public static final int textWebPassword = 2131297579;

		public static final int text_input_password_toggle = 2131297581;

		public static final int textinput_counter = 2131297589;

		public static final int textinput_error = 2131297590;

		public static final int time = 2131297595;

		public static final int time_picker = 2131297599;

		public static final int tipTextView = 2131297602;

		public static final int title = 2131297603;

		public static final int titleDividerNoCustom = 2131297604;

		public static final int title_layout = 2131297606;

		public static final int title_template = 2131297608;

		public static final int toast = 2131297610;

		/**
		 * Same name as LayoutRes2.toolbar (2131427854); this view id is 2131297615 and shares only
		 * the name.
		 */
		public static final int toolbar = 2131297615;

		public static final int toolbar_layout = 2131297616;

		public static final int top = 2131297618;

		public static final int topPanel = 2131297619;

		public static final int touch_outside = 2131297625;

		public static final int transition_current_scene = 2131297627;

		public static final int transition_layout_save = 2131297628;

		public static final int transition_position = 2131297629;

		public static final int transition_scene_layoutid_cache = 2131297630;

		public static final int transition_transform = 2131297631;

		/**
		 * After transition_transform at 2131297631 this field jumps to 2131297751, the largest gap
		 * between neighbors in this holder, and no field here takes a value in between.
		 */
		public static final int txtTitle = 2131297751;

		public static final int uniform = 2131297763;

		public static final int up = 2131297766;

		public static final int useLogo = 2131297768;

		public static final int verifycode_ok = 2131297779;

		public static final int view_offset_helper = 2131297795;

		public static final int visible = 2131297799;

		public static final int withText = 2131297814;

		public static final int words = 2131297815;

		public static final int wrap_content = 2131297817;

		public static final int x_editview = 2131297822;

		public static final int x_image = 2131297823;

		public static final int x_image_layout = 2131297824;

		public static final int x_layout = 2131297825;

		/**
		 * The five x_ fields run 2131297822 through 2131297826 with no gaps, and this one is the
		 * top of the view-id range.
		 */
		public static final int x_restrictionhint = 2131297826;

		static {
			// Each of the four assignments runs exactly once, and their order does not matter
			// because none reads another. The JVM finishes this static initialization before any
			// other code can read the fields, so callers never see them unassigned.
			icon = 2131296820;
			progressBar = 2131297283;
			textSize = 2131297568;
			textView = 2131297573;
		}
	}
	
}
