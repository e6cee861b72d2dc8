package com.meltarix.portal.mail;

public final class R {


    private R() {}
    public static final class anim {

        public static final int cycle_1 = 2130771996;

        public static final int fade_in_animation = 2130772001;

        public static final int fade_out_animation = 2130772002;

        public static final int incoming_bottom = 2130772004;

        public static final int incoming_top = 2130772005;

        public static final int outgoing_bottom = 2130772019;

        public static final int outgoing_top = 2130772020;

        public static final int pathmorph_expandcollapse = 2130772021;

        public static final int rotation_indeterminate = 2130772022;

        public static final int shake_bottom = 2130772023;

        public static final int shake_top = 2130772024;

        public static final int slide_in_animation = 2130772025;

        public static final int slide_out_animation = 2130772026;

        private anim() {}
    }

    public static final class animator {

        public static final int scrollbar_animator_custom_grab = 2130837542;

        public static final int scrollbar_animator_custom_release = 2130837543;

        private animator() {}
    }

    public static final class array {

        public static final int account_settings_check_frequency_entries_no_push = 2130903040;

        public static final int account_settings_check_frequency_values_no_push = 2130903041;

        public static final int account_settings_lock_timeout_entries = 2130903042;

        public static final int account_settings_lock_timeout_values = 2130903043;

        public static final int app_setting_traffic_control_modes = 2130903044;

        public static final int com_google_android_gms_fonts_certs = 2130903053;

        public static final int com_google_android_gms_fonts_certs_dev = 2130903054;

        public static final int com_google_android_gms_fonts_certs_prod = 2130903055;

        public static final int folderautoconfig_draft_names = 2130903059;

        public static final int folderautoconfig_sent_names = 2130903060;

        public static final int folderautoconfig_spam_names = 2130903061;

        public static final int folderautoconfig_trash_names = 2130903062;

        public static final int iap_cancel_survey_questions = 2130903064;

        public static final int iap_cancel_survey_questions_tracking_value = 2130903065;

        public static final int theme_setting_keys = 2130903066;

        public static final int theme_setting_values = 2130903067;

        private array() {}
    }

    public static final class attr {

        public static final int char_representation = 2130968813;

        public static final int drawableBottomCompat = 2130969120;

        public static final int drawableLeftCompat = 2130969122;

        public static final int drawableLeftGravityTop = 2130969123;

        public static final int drawableRightCompat = 2130969124;

        public static final int drawableStart = 2130969126;

        public static final int drawableTopCompat = 2130969130;

        public static final int folderlist_divider_color = 2130969252;

        public static final int folderlist_divider_size = 2130969253;

        public static final int icon_finished = 2130969308;

        public static final int icon_initial = 2130969309;

        public static final int labelBackgroundColor = 2130969373;

        public static final int labelText = 2130969376;

        public static final int labelTextColor = 2130969377;

        public static final int mask_fill = 2130969515;

        public static final int mask_type = 2130969516;

        public static final int navigationDrawerBackgroundColor = 2130969653;

        public static final int permissionPlayoutLoadingBackground = 2130969713;

        public static final int permissionPlayoutLoadingTextColor = 2130969714;

        public static final int pinLockDotDiameter = 2130969718;

        public static final int pinLockDotEmptyBackground = 2130969719;

        public static final int pinLockDotFilledBackground = 2130969720;

        public static final int pinLockDotSpacing = 2130969721;

        public static final int pinLockKeypadHorizontalSpacing = 2130969722;

        public static final int pinLockKeypadVerticalSpacing = 2130969723;

        public static final int progressBarColor = 2130969756;

        public static final int ringtoneType = 2130969784;

        public static final int showDefault = 2130969835;

        public static final int showSilent = 2130969841;

        public static final int smartInboxSettingLinkText = 2130969861;

        public static final int smartInboxSettingMessage = 2130969862;

        public static final int smartInboxSettingSubtitle = 2130969863;

        public static final int smartInboxSettingTitle = 2130969864;

        public static final int snackBarButtonTextColor = 2130969865;

        public static final int status_symbols_enabled = 2130969907;

        public static final int subtitle = 2130969916;

        public static final int text = 2130969971;

        public static final int textColor = 2130970022;

        public static final int textSize = 2130970042;

        public static final int title = 2130970074;

        private attr() {}
    }

    public static final class bool {

        public static final int cloud_is_share_target = 2131034115;

        public static final int feature_reach_tracking = 2131034121;

        public static final int isDachLocation = 2131034122;

        public static final int isTablet = 2131034123;

        public static final int magazin_enabled = 2131034126;

        private bool() {}
    }

    public static final class color {

        public static final int attachment_gallery_options_text_color = 2131099693;

        public static final int attachment_gallery_pdf_background_color = 2131099694;

        public static final int attachment_gallery_semi_transparent_toolbar_color = 2131099695;

        public static final int attachment_gallery_text_color = 2131099696;

        public static final int attachment_gallery_white = 2131099697;

        public static final int attachment_icon_color_apk = 2131099698;

        public static final int attachment_icon_color_calc = 2131099699;

        public static final int attachment_icon_color_exe = 2131099700;

        public static final int attachment_icon_color_file_default = 2131099701;

        public static final int attachment_icon_color_html = 2131099702;

        public static final int attachment_icon_color_image = 2131099703;

        public static final int attachment_icon_color_music = 2131099704;

        public static final int attachment_icon_color_pdf = 2131099705;

        public static final int attachment_icon_color_slide = 2131099706;

        public static final int attachment_icon_color_text = 2131099707;

        public static final int attachment_icon_color_video = 2131099708;

        public static final int attachment_icon_color_zip = 2131099709;

        public static final int closeSearchIconColor = 2131099770;

        public static final int error = 2131099867;

        public static final int expireDaysSpinnerBackgroundColor = 2131099872;

        public static final int favorite_star_selected_color = 2131099873;

        public static final int ic_launcher_background = 2131099883;

        public static final int inbox_ad_selector_color_background = 2131099885;

        public static final int leak_ic_launcher_background = 2131099887;

        public static final int primary_color = 2131100549;

        public static final int searchTextColor = 2131100563;

        public static final int settings_smart_inbox_state_color = 2131100572;

        public static final int smart_inbox_onboarding_progress_window_background_color = 2131100573;

        public static final int success = 2131100574;

        public static final int tnt_blue = 2131100585;

        public static final int tnt_link_color = 2131100586;

        public static final int tnt_loading_color = 2131100587;

        public static final int tnt_status_finished_color = 2131100588;

        public static final int tnt_status_info_color = 2131100589;

        public static final int tnt_status_pending_color = 2131100590;

        public static final int tnt_status_progress_animation_color = 2131100591;

        public static final int tnt_status_unsupported_carrier_color = 2131100592;

        public static final int tnt_subtitle_color = 2131100593;

        public static final int trackingStateCenter = 2131100596;

        public static final int trackingStateEmpty = 2131100597;

        public static final int warning = 2131100602;

        public static final int widgetColorDateRead = 2131100606;

        public static final int widgetColorDateUnread = 2131100607;

        public static final int widgetColorOnToolbar = 2131100610;

        public static final int widgetColorSubjectRead = 2131100613;

        public static final int widgetColorSubjectUnread = 2131100614;

        public static final int widgetColorToolbar = 2131100617;

        public static final int widgetIconColor = 2131100618;

        private color() {}
    }

    public static final class dimen {

        public static final int action_mode_toolbar_min_height = 2131165265;

        public static final int app_widget_mail_icons_size = 2131165266;

        public static final int app_widget_margin = 2131165267;

        public static final int app_widget_toolbar_height = 2131165268;

        public static final int attachment_divider_height = 2131165270;

        public static final int attachment_divider_padding_left = 2131165271;

        public static final int attachment_preview_image_size = 2131165272;

        public static final int attachment_thumbnail_size = 2131165273;

        public static final int button_height = 2131165276;

        public static final int categories_header_bar_height = 2131165316;

        public static final int chip_height = 2131165319;

        public static final int cloud_bottom_padding = 2131165340;

        public static final int cloud_file_thumb_size = 2131165351;

        public static final int compose_message_dialog_flikering_padding = 2131165376;

        public static final int compose_message_dialog_icon_height = 2131165377;

        public static final int compose_message_dialog_top_margin = 2131165378;

        public static final int compose_message_root_padding = 2131165380;

        public static final int default_delete_button_size = 2131165394;

        public static final int default_dot_diameter = 2131165395;

        public static final int default_dot_spacing = 2131165396;

        public static final int default_horizontal_spacing = 2131165397;

        public static final int default_vertical_spacing = 2131165398;

        public static final int drag_grip_ridge_gap = 2131165449;

        public static final int drag_grip_ridge_size = 2131165450;

        public static final int drawer_header_logo_height = 2131165451;

        public static final int drawer_toolbar_content_padding = 2131165452;

        public static final int drawer_toolbar_height = 2131165453;

        public static final int drawer_toolbar_text_content_inset_start = 2131165454;

        public static final int drawer_width = 2131165455;

        public static final int edit_folder_margin_bottom = 2131165456;

        public static final int edit_folder_margin_horizontal = 2131165457;

        public static final int edit_folder_margin_top = 2131165458;

        public static final int empty_button_height = 2131165460;

        public static final int empty_view_anim_size = 2131165461;

        public static final int iap_purchase_animation_height = 2131165484;

        public static final int iap_purchase_description_margin_top = 2131165485;

        public static final int iap_purchase_title_text_size = 2131165486;

        public static final int icon_app_compat_text_view_drawable_padding = 2131165487;

        public static final int key_sync_progress = 2131165491;

        public static final int key_sync_progress_margin = 2131165492;

        public static final int line_spacing_extra = 2131165493;

        public static final int login_side_padding = 2131165496;

        public static final int mail_list_contact_badge_size = 2131165868;

        public static final int navigation_drawer_depth_level_padding = 2131166144;

        public static final int navigation_drawer_toolbar_content_padding = 2131166145;

        public static final int onbarding_mark_size = 2131166162;

        public static final int order_with_no_shipments_bottom_padding = 2131166163;

        public static final int order_with_shipments_bottom_padding = 2131166164;

        public static final int permission_play_out_screen_margin_horizontal = 2131166172;

        public static final int permission_play_out_screen_margin_vertical = 2131166173;

        public static final int row_feedback_margin_bottom_extended = 2131166183;

        public static final int row_feedback_padding_horizontal = 2131166184;

        public static final int shipping_item_end_margin = 2131166185;

        public static final int signature_margin_horizontal = 2131166186;

        public static final int signature_margin_vertical = 2131166187;

        public static final int spacing_xs = 2131166188;

        public static final int tnt_status_indicator_big_gap = 2131166203;

        public static final int tnt_status_indicator_big_line_height = 2131166204;

        public static final int tnt_status_indicator_big_line_width = 2131166205;

        public static final int tnt_status_indicator_small_gap = 2131166206;

        public static final int tnt_status_indicator_small_line_height = 2131166207;

        public static final int tnt_status_indicator_small_line_width = 2131166208;

        public static final int toolbar_text_content_inset_start = 2131166209;

        public static final int track_and_trace_multi_view_separator_gone_margin_top = 2131166218;

        public static final int tracking_status_text_view_text_size = 2131166219;

        public static final int unread_filter_item_text_size = 2131166220;

        public static final int unread_filter_message_text_size = 2131166221;

        public static final int unread_filter_separator_margin_bottom = 2131166222;

        public static final int unread_filter_separator_margin_up = 2131166223;

        public static final int unread_filter_view_corner = 2131166224;

        public static final int unread_filter_view_padding = 2131166225;

        private dimen() {}
    }

    public static final class drawable {

        public static final int above_shadow = 2131230920;

        public static final int anim_configure = 2131230926;

        public static final int anim_refresh_folder_list = 2131230927;

        public static final int anim_save_to_file_error = 2131230928;

        public static final int anim_save_to_file_spinner = 2131230929;

        public static final int anim_save_to_file_success = 2131230930;

        public static final int animated_check_mark_success = 2131230931;

        public static final int animated_ic_done = 2131230932;

        public static final int animated_ic_loading = 2131230933;

        public static final int app_widget_compact_preview = 2131230934;

        public static final int app_widget_preview = 2131230935;

        public static final int arrow_expander_open = 2131230936;

        public static final int attachment_scroll_handle_background = 2131230937;

        public static final int background_corner_16 = 2131230950;

        public static final int background_outline_corner_16 = 2131230951;

        public static final int background_outline_corner_4 = 2131230952;

        public static final int background_selectable_outline_corner_4 = 2131230954;

        public static final int baseline_keyboard_arrow_right_24 = 2131230956;

        public static final int below_shadow = 2131230957;

        public static final int bg_iap_purchase = 2131230958;

        public static final int border_over_quota = 2131230959;

        public static final int brand_drawer_logo = 2131230960;

        public static final int checkable_expandcollapse_collapsed_to_expanded = 2131231025;

        public static final int checkable_expandcollapse_expanded_to_collapsed = 2131231026;

        public static final int cloud_documents_provider_icon = 2131231046;

        public static final int default_bg_teaser_big = 2131231255;

        public static final int default_bg_teaser_small = 2131231256;

        public static final int dot_empty = 2131231263;

        public static final int dot_filled = 2131231264;

        public static final int drawer_lock_shadow = 2131231265;

        public static final int expander_close = 2131231305;

        public static final int expander_open = 2131231306;

        public static final int folder_management_expire_days_spinner_background = 2131231311;

        public static final int iap_landing_page_animation = 2131231314;

        public static final int iap_purchase_button_background = 2131231315;

        public static final int ic_account_black_24dp = 2131231316;

        public static final int ic_action_add_folder = 2131231317;

        public static final int ic_action_close = 2131231318;

        public static final int ic_action_configure = 2131231319;

        public static final int ic_action_content_content_paste = 2131231320;

        public static final int ic_action_content_copy = 2131231321;

        public static final int ic_action_content_cut = 2131231322;

        public static final int ic_action_content_select_all = 2131231323;

        public static final int ic_action_delete = 2131231324;

        public static final int ic_action_delete_account = 2131231325;

        public static final int ic_action_delete_nma = 2131231326;

        public static final int ic_action_overflow = 2131231332;

        public static final int ic_action_read_vector = 2131231333;

        public static final int ic_action_search = 2131231336;

        public static final int ic_action_search_grey = 2131231337;

        public static final int ic_action_social_share = 2131231338;

        public static final int ic_advertising_option_icon = 2131231341;

        public static final int ic_app_logo = 2131231342;

        public static final int ic_arrow_back = 2131231344;

        public static final int ic_arrow_down = 2131231346;

        public static final int ic_attachment_dark_horizontal = 2131231348;

        public static final int ic_attachment_gallery_progress = 2131231349;

        public static final int ic_button_delete_account = 2131231353;

        public static final int ic_compose_quota_exceeded = 2131231369;

        public static final int ic_done = 2131231376;

        public static final int ic_drop_down_indicator = 2131231377;

        public static final int ic_empty_folder = 2131231379;

        public static final int ic_empty_spam = 2131231380;

        public static final int ic_empty_unknown = 2131231381;

        public static final int ic_fab_icon_compose = 2131231383;

        public static final int ic_fab_icon_compose_dark = 2131231384;

        public static final int ic_folder_management_add_folder = 2131231388;

        public static final int ic_folder_management_change_expire_days = 2131231389;

        public static final int ic_folder_management_drag_handle = 2131231390;

        public static final int ic_folder_managment_sort_a_z = 2131231391;

        public static final int ic_folder_settings = 2131231392;

        public static final int ic_folder_trash = 2131231393;

        public static final int ic_fp_40px = 2131231395;

        public static final int ic_header_info = 2131231429;

        public static final int ic_help_drawer = 2131231430;

        public static final int ic_history = 2131231431;

        public static final int ic_in_app_update_dot = 2131231432;

        public static final int ic_info_track_and_trace = 2131231433;

        public static final int ic_keypad_backspace = 2131231435;

        public static final int ic_keypad_biometric = 2131231436;

        public static final int ic_launcher_foreground = 2131231437;

        public static final int ic_loading = 2131231438;

        public static final int ic_lock = 2131231439;

        public static final int ic_loginhelper_paymail = 2131231442;

        public static final int ic_magazin_notification = 2131231450;

        public static final int ic_mail_list_attach_widget = 2131231451;

        public static final int ic_mail_list_attachment = 2131231452;

        public static final int ic_mail_list_attachment_widget = 2131231453;

        public static final int ic_mail_list_categories = 2131231454;

        public static final int ic_mail_list_forward = 2131231455;

        public static final int ic_mail_list_forward_widget = 2131231456;

        public static final int ic_mail_list_important = 2131231457;

        public static final int ic_mail_list_important_widget = 2131231458;

        public static final int ic_mail_list_pgp = 2131231459;

        public static final int ic_mail_list_pgp_widget = 2131231460;

        public static final int ic_mail_list_reply = 2131231461;

        public static final int ic_mail_list_reply_widget = 2131231462;

        public static final int ic_mail_list_unimportant = 2131231463;

        public static final int ic_mail_list_unimportant_widget = 2131231464;

        public static final int ic_mail_newsletter_folder_empty_image = 2131231479;

        public static final int ic_mail_onboarding_features_bullet_point = 2131231480;

        public static final int ic_maillist_attachment = 2131231481;

        public static final int ic_maillist_forwarded = 2131231482;

        public static final int ic_maillist_pgp = 2131231483;

        public static final int ic_maillist_reply = 2131231484;

        public static final int ic_nav_drawer_smart_inbox_teaser = 2131231629;

        public static final int ic_navigate = 2131231630;

        public static final int ic_news_refresh = 2131231631;

        public static final int ic_newsletter_legal_info_close = 2131231632;

        public static final int ic_notification_lotto = 2131231633;

        public static final int ic_notification_stacked_mail = 2131231635;

        public static final int ic_notifications_disabled = 2131231636;

        public static final int ic_onboarding_avatar_01_gmx = 2131231637;

        public static final int ic_onboarding_avatar_01_webde = 2131231638;

        public static final int ic_onboarding_avatar_02_gmx = 2131231639;

        public static final int ic_onboarding_avatar_02_webde = 2131231640;

        public static final int ic_onboarding_avatar_03_gmx = 2131231641;

        public static final int ic_onboarding_avatar_03_webde = 2131231642;

        public static final int ic_onboarding_avatar_04_gmx = 2131231643;

        public static final int ic_onboarding_avatar_04_webde = 2131231644;

        public static final int ic_onboarding_avatar_05_gmx = 2131231645;

        public static final int ic_onboarding_avatar_05_webde = 2131231646;

        public static final int ic_oneinbox_pcl_welcome = 2131231647;

        public static final int ic_open = 2131231648;

        public static final int ic_opt_in_icon_round = 2131231649;

        public static final int ic_pgp_big = 2131231650;

        public static final int ic_pgp_open = 2131231651;

        public static final int ic_play_circle_outline_black = 2131231652;

        public static final int ic_ppp_close_webview = 2131231653;

        public static final int ic_reenter_password_notification_action = 2131231654;

        public static final int ic_refresh_folder_list = 2131231655;

        public static final int ic_save_in_cloud = 2131231657;

        public static final int ic_save_locally = 2131231658;

        public static final int ic_save_to_file = 2131231659;

        public static final int ic_search = 2131231660;

        public static final int ic_search_empty_state = 2131231662;

        public static final int ic_settings_warning = 2131231664;

        public static final int ic_shipment_delivery_problem = 2131231665;

        public static final int ic_shipment_delivery_warning = 2131231666;

        public static final int ic_show_images = 2131231667;

        public static final int ic_smart_inbox_onboarding_success_check = 2131231668;

        public static final int ic_spinner_big = 2131231669;

        public static final int ic_spinner_small = 2131231670;

        public static final int ic_star_selected = 2131231671;

        public static final int ic_star_unselected = 2131231672;

        public static final int ic_star_unselected_toolbar = 2131231673;

        public static final int ic_stars = 2131231674;

        public static final int ic_stat_delete = 2131231675;

        public static final int ic_stat_read = 2131231676;

        public static final int ic_stat_reply = 2131231677;

        public static final int ic_stat_spam = 2131231678;

        public static final int ic_static_shortcut_new_mail = 2131231679;

        public static final int ic_static_shortcut_search = 2131231680;

        public static final int ic_storage_100_percent = 2131231681;

        public static final int ic_storage_80_percent = 2131231682;

        public static final int ic_storage_82_percent = 2131231683;

        public static final int ic_storage_84_percent = 2131231684;

        public static final int ic_storage_86_percent = 2131231685;

        public static final int ic_storage_88_percent = 2131231686;

        public static final int ic_storage_90_percent = 2131231687;

        public static final int ic_storage_92_percent = 2131231688;

        public static final int ic_storage_94_percent = 2131231689;

        public static final int ic_storage_96_percent = 2131231690;

        public static final int ic_storage_98_percent = 2131231691;

        public static final int ic_sync_disabled = 2131231692;

        public static final int ic_sync_on = 2131231693;

        public static final int ic_tab_cloud = 2131231694;

        public static final int ic_tab_mail = 2131231695;

        public static final int ic_tab_news = 2131231696;

        public static final int ic_tnt_check_accent_color = 2131231698;

        public static final int ic_tnt_check_primary_color = 2131231699;

        public static final int ic_tnt_circle = 2131231700;

        public static final int ic_tnt_deliver_full = 2131231701;

        public static final int ic_tnt_deliver_outline = 2131231702;

        public static final int ic_tnt_error = 2131231703;

        public static final int ic_tnt_on_road = 2131231704;

        public static final int ic_tnt_on_road_full = 2131231705;

        public static final int ic_tnt_on_road_outline = 2131231706;

        public static final int ic_tnt_ordered_full = 2131231707;

        public static final int ic_tnt_ordered_outline = 2131231708;

        public static final int ic_tnt_outline = 2131231709;

        public static final int ic_tnt_outline_small = 2131231710;

        public static final int ic_tnt_progress = 2131231711;

        public static final int ic_tnt_reload = 2131231712;

        public static final int ic_tnt_submitted_full = 2131231713;

        public static final int ic_tnt_submitted_outline = 2131231714;

        public static final int ic_tnt_tracking_history_date = 2131231715;

        public static final int ic_tnt_tracking_history_time = 2131231716;

        public static final int ic_tnt_unknown = 2131231717;

        public static final int ic_tnt_warning = 2131231718;

        public static final int ic_tracking_stage_delivered = 2131231719;

        public static final int ic_tracking_stage_in_delivery = 2131231720;

        public static final int ic_tracking_stage_initial = 2131231721;

        public static final int ic_tracking_stage_shipping = 2131231722;

        public static final int ic_unread_filter_attach = 2131231725;

        public static final int ic_unread_filter_favorites = 2131231726;

        public static final int ic_upload_to_cloud = 2131231727;

        public static final int ic_upsell_close = 2131231728;

        public static final int ic_upselling = 2131231730;

        public static final int ic_visibility_off_grey_24dp = 2131231731;

        public static final int ic_visibility_off_white_24dp = 2131231732;

        public static final int ic_visibility_on_grey_24dp = 2131231733;

        public static final int ic_visibility_on_white_24dp = 2131231734;

        public static final int ic_widget_compose = 2131231743;

        public static final int ic_widget_open_list = 2131231744;

        public static final int img_made_in_germany = 2131231746;

        public static final int img_trusted_dialog = 2131231747;

        public static final int inbox_ad_item_background = 2131231748;

        public static final int logo_splash = 2131231752;

        public static final int logo_splash_with_space = 2131231753;

        public static final int mail_iap_banner_icon = 2131231765;

        public static final int mail_ic_check_mark_loading = 2131231766;

        public static final int mail_ic_customer_forum = 2131231767;

        public static final int mail_ic_file_android = 2131231768;

        public static final int mail_ic_file_android_mini = 2131231769;

        public static final int mail_ic_file_attachment_mini = 2131231770;

        public static final int mail_ic_file_calc = 2131231771;

        public static final int mail_ic_file_calc_mini = 2131231772;

        public static final int mail_ic_file_default = 2131231773;

        public static final int mail_ic_file_default_mini = 2131231774;

        public static final int mail_ic_file_error_big = 2131231775;

        public static final int mail_ic_file_exe = 2131231776;

        public static final int mail_ic_file_exe_mini = 2131231777;

        public static final int mail_ic_file_html = 2131231778;

        public static final int mail_ic_file_html_mini = 2131231779;

        public static final int mail_ic_file_image = 2131231780;

        public static final int mail_ic_file_image_mini = 2131231781;

        public static final int mail_ic_file_music = 2131231782;

        public static final int mail_ic_file_music_mini = 2131231783;

        public static final int mail_ic_file_pdf = 2131231784;

        public static final int mail_ic_file_pdf_mini = 2131231785;

        public static final int mail_ic_file_slide = 2131231786;

        public static final int mail_ic_file_slide_mini = 2131231787;

        public static final int mail_ic_file_text = 2131231788;

        public static final int mail_ic_file_text_mini = 2131231789;

        public static final int mail_ic_file_video = 2131231790;

        public static final int mail_ic_file_video_mini = 2131231791;

        public static final int mail_ic_file_zip = 2131231792;

        public static final int mail_ic_file_zip_mini = 2131231793;

        public static final int mail_ic_help_chat = 2131231794;

        public static final int mail_ic_help_feedback = 2131231795;

        public static final int mail_ic_help_item = 2131231796;

        public static final int mail_ic_help_question = 2131231797;

        public static final int mail_ic_mail_list_draft_loading = 2131231798;

        public static final int mail_list_one_inbox_new_label_background = 2131231799;

        public static final int nav_drawer_unreadcount_multiple_digit_bg = 2131231875;

        public static final int nav_drawer_unreadcount_single_digit_bg = 2131231876;

        public static final int navigation_drawer_label_test = 2131231877;

        public static final int new_shipment_indicator_dot = 2131231879;

        public static final int news_ic_category_news = 2131231880;

        public static final int news_ic_category_ratgeber = 2131231881;

        public static final int news_ic_category_sport = 2131231882;

        public static final int news_ic_category_startseite = 2131231883;

        public static final int news_ic_category_unterhaltung = 2131231884;

        public static final int nine_patch_slide_in_shadow = 2131231885;

        public static final int onboarding_testimonial_mark = 2131231900;

        public static final int onboarding_testimonial_mark_active = 2131231901;

        public static final int onboarding_visual_quality_optimizing = 2131231902;

        public static final int onboarding_visual_smart_ad = 2131231903;

        public static final int onboarding_visual_smart_inbox = 2131231904;

        public static final int onboarding_visual_track_and_trace = 2131231905;

        public static final int package_2_fill0_wght400_grad0_opsz24_1 = 2131231909;

        public static final int pgp_info_screenshot = 2131231910;

        public static final int scroll_thumb_icon = 2131231957;

        public static final int search_bg = 2131231958;

        public static final int selector_onboarding_testimonial_mark = 2131231963;

        public static final int settings_ic_about_the_app = 2131231964;

        public static final int settings_ic_account_remove = 2131231965;

        public static final int settings_ic_add_account = 2131231966;

        public static final int settings_ic_general_settings = 2131231967;

        public static final int settings_ic_help_and_feedback = 2131231968;

        public static final int settings_ic_in_app_update = 2131231969;

        public static final int shipment_bubble_background_rounded = 2131231970;

        public static final int shopping_recycler_view_divider = 2131231971;

        public static final int slipeuppanel_background = 2131231972;

        public static final int tnt_oboarding_activate_button_background = 2131231978;

        public static final int unelevated_state_list_anim = 2131231981;

        public static final int upsell_stop_hand = 2131231983;

        public static final int vd_checkable_expandcollapse_collapsed = 2131231984;

        public static final int vd_checkable_expandcollapse_expanded = 2131231985;

        private drawable() {}
    }

    public static final class id {

        public static final int abortButton = 2131361807;

        public static final int aboutRowLayout = 2131361808;

        public static final int accountFragmentContainerFrameLayout = 2131361843;

        public static final int accountFragmentDivider = 2131361844;

        public static final int accountIcon = 2131361845;

        public static final int accountName = 2131361847;

        public static final int account_layout = 2131361851;

        public static final int account_list = 2131361852;

        public static final int account_settings_account_info = 2131361854;

        public static final int account_settings_storage_info = 2131361855;

        public static final int account_settings_storage_view_divider = 2131361856;

        public static final int account_settings_storage_view_divider_bottom = 2131361857;

        public static final int account_settings_upgrade_info = 2131361858;

        public static final int accounts_list = 2131361859;

        public static final int ad_inspection = 2131361902;

        public static final int animation_circle = 2131361919;

        public static final int animation_outline = 2131361920;

        public static final int arrow = 2131361926;

        public static final int attachment_list_container = 2131361932;

        public static final int attachment_preview_fragment_pager = 2131361933;

        public static final int attachment_preview_image_no_thumb = 2131361934;

        public static final int attachment_preview_image_view = 2131361935;

        public static final int attachment_preview_image_view_fallback = 2131361936;

        public static final int attachment_unsupported_button = 2131361937;

        public static final int attachment_unsupported_description = 2131361938;

        public static final int attachment_unsupported_textview = 2131361939;

        public static final int attachmentsButton = 2131361940;

        public static final int attachmentsRecyclerView = 2131361942;

        public static final int attachmentsSeparator = 2131361943;

        public static final int bcc = 2131361962;

        public static final int bcc_row = 2131361963;

        public static final int body = 2131361969;

        public static final int bottom_barrier = 2131361978;

        public static final int bottom_navigation = 2131361979;

        public static final int bottom_navigation_linear_layout = 2131361980;

        public static final int btn_pgp_close_info = 2131362004;

        public static final int bubble_base = 2131362009;

        public static final int button_ad_cycle = 2131362017;

        public static final int button_ad_id = 2131362018;

        public static final int button_banner_manager = 2131362019;

        public static final int button_close = 2131362021;

        public static final int buttons_separator = 2131362027;

        public static final int bypass_ppp_timeout = 2131362028;

        public static final int cameraView = 2131362031;

        public static final int carrier_layout = 2131362038;

        public static final int carrier_link = 2131362039;

        public static final int carrier_logo = 2131362040;

        public static final int category_tag = 2131362070;

        public static final int cc = 2131362071;

        public static final int cc_row = 2131362072;

        public static final int checkMarkConstraintLayout = 2131362081;

        public static final int checkMarkImageView = 2131362082;

        public static final int checkMarkLoadingGroup = 2131362083;

        public static final int checkMarkLoadingImageView = 2131362084;

        public static final int checkMarkLoadingProgressBar = 2131362085;

        public static final int checkMarkResultGroup = 2131362086;

        public static final int checkMarkSubTitleTextView = 2131362087;

        public static final int checkMarkTitleTextView = 2131362088;

        public static final int circularProgressBar = 2131362099;

        public static final int compose_button = 2131362175;

        public static final int contact_avatar = 2131362187;

        public static final int contact_header = 2131362190;

        public static final int container_first_line = 2131362196;

        public static final int container_second_line = 2131362198;

        public static final int container_toolbar = 2131362201;

        public static final int content_of_mailitem = 2131362209;

        public static final int date_layout = 2131362236;

        public static final int date_view = 2131362238;

        public static final int debug_cocos_bucket_setting = 2131362274;

        public static final int debug_cocos_notification_delay = 2131362275;

        public static final int debug_disable_strict_mode_switch = 2131362276;

        public static final int debug_folders_with_trusted_dialog_discount_offers = 2131362280;

        public static final int debug_folders_with_trusted_dialog_images = 2131362281;

        public static final int debug_full_text_search_enabled_switch = 2131362284;

        public static final int debug_google_ads_switch = 2131362286;

        public static final int debug_iap_enabled_switch = 2131362287;

        public static final int debug_iba_timeout = 2131362288;

        public static final int debug_inbox_ads_smart_categories = 2131362289;

        public static final int debug_interstitial_ad = 2131362290;

        public static final int debug_login_verification_enabled_switch = 2131362292;

        public static final int debug_login_verification_prompt_enabled_switch = 2131362293;

        public static final int debug_mail_sync_max_sync_point = 2131362294;

        public static final int debug_mail_sync_override = 2131362295;

        public static final int debug_mail_sync_page_size = 2131362296;

        public static final int debug_max_age_in_days_trusted_dialog_with_image = 2131362299;

        public static final int debug_min_distance_trusted_dialog_with_image = 2131362300;

        public static final int debug_news_base_url = 2131362301;

        public static final int debug_news_base_url_switch = 2131362302;

        public static final int debug_news_create_test_notification = 2131362303;

        public static final int debug_news_no_external_jump_switch = 2131362304;

        public static final int debug_news_no_jump_host = 2131362305;

        public static final int debug_ppp_mode = 2131362306;

        public static final int debug_rating_type_overwrite_remote_setting_checkbox = 2131362307;

        public static final int debug_rating_type_type_spinner = 2131362308;

        public static final int debug_registration_override_enabled = 2131362309;

        public static final int debug_registration_url = 2131362310;

        public static final int debug_search_key = 2131362312;

        public static final int debug_swipe_2_upsell_switch = 2131362316;

        public static final int debug_targeting_overwrite_checkbox = 2131362317;

        public static final int debug_trackfree_override_switch = 2131362318;

        public static final int debug_tracking_2_batch_size = 2131362319;

        public static final int debug_tracking_2_enabled_switch = 2131362320;

        public static final int debug_tracking_2_expire_threshold = 2131362321;

        public static final int debug_tracking_2_max_events_to_store = 2131362322;

        public static final int debug_tracking_2_send_interval = 2131362323;

        public static final int debug_tracking_toast_stage_switch = 2131362324;

        public static final int debug_tracking_toast_switch = 2131362325;

        public static final int debug_traffic_control_mode = 2131362326;

        public static final int debug_web_login_enabled_switch = 2131362334;

        public static final int debug_web_view_override_url = 2131362335;

        public static final int debug_x_ui_app_header = 2131362336;

        public static final int delete = 2131362342;

        public static final int description = 2131362346;

        public static final int descriptionLinkButton = 2131362347;

        public static final int descriptionTextView = 2131362348;

        public static final int descriptionTitleTextView = 2131362349;

        public static final int description_view = 2131362350;

        public static final int details = 2131362357;

        public static final int details_subkeys_list = 2131362358;

        public static final int details_users_list = 2131362359;

        public static final int dialog_made_in_germany_image_wrapper = 2131362363;

        public static final int dialog_made_in_germany_title = 2131362364;

        public static final int divider = 2131362373;

        public static final int dividerView = 2131362374;

        public static final int dividerViewFeature = 2131362375;

        public static final int dot_indicators = 2131362378;

        public static final int download_attachment_action = 2131362379;

        public static final int drag_scroll_bar = 2131362388;

        public static final int drawerLockLayout = 2131362389;

        public static final int drawerLockShadowView = 2131362390;

        public static final int drawer_layout = 2131362400;

        public static final int edit_ad_id = 2131362423;

        public static final int empty_folder_description = 2131362432;

        public static final int empty_folder_image = 2131362434;

        public static final int empty_folder_title = 2131362436;

        public static final int empty_view = 2131362445;

        public static final int enableOneInboxCheckBox = 2131362446;

        public static final int end_barrier = 2131362449;

        public static final int error_msg = 2131362456;

        public static final int estimated_delivery_date_text_view = 2131362457;

        public static final int expire_days_spinner_icon = 2131362494;

        public static final int expire_days_spinner_text = 2131362495;

        public static final int expire_days_tag = 2131362496;

        public static final int export_all_db_prefs = 2131362498;

        public static final int fab_reply = 2131362503;

        public static final int featuresTitleTextView = 2131362509;

        public static final int feedbackSeparator = 2131362510;

        public static final int feedbackTitle = 2131362511;

        public static final int fileNameTextView = 2131362512;

        public static final int fileSizeTextView = 2131362513;

        public static final int finished_icon = 2131362536;

        public static final int folderNavigationContainerFrameLayout = 2131362552;

        public static final int folderNavigationDrawerRecyclerView = 2131362553;

        public static final int folder_expire_days = 2131362555;

        public static final int folder_list = 2131362556;

        public static final int folder_management_change_expire_days = 2131362557;

        public static final int folder_management_delete = 2131362558;

        public static final int folder_management_drag_handle = 2131362559;

        public static final int folder_management_is_alphabetical_sorting = 2131362560;

        public static final int folder_management_list = 2131362561;

        public static final int folder_management_popup_menu = 2131362562;

        public static final int folder_management_rename = 2131362563;

        public static final int folder_management_sort_image_view = 2131362564;

        public static final int folder_management_sync = 2131362565;

        public static final int folder_text_view = 2131362566;

        public static final int foldername = 2131362567;

        public static final int foldersTitleTextView = 2131362573;

        public static final int foldersVisibilityButton = 2131362574;

        public static final int footersDivider = 2131362576;

        public static final int force_light_mode = 2131362577;

        public static final int forward = 2131362579;

        public static final int fragment_container = 2131362582;

        public static final int fragment_container_view = 2131362583;

        public static final int header_title = 2131362605;

        public static final int helpAndFeedbackItem = 2131362606;

        public static final int helpAndFeedbackRecyclerView = 2131362607;

        public static final int history_view = 2131362610;

        public static final int host_container = 2131362616;

        public static final int host_container_settings = 2131362617;

        public static final int iapBannerView = 2131362618;

        public static final int image_browser_root = 2131362637;

        public static final int image_icon = 2131362638;

        public static final int image_progress_spinner = 2131362641;

        public static final int imgAnsweredIcon = 2131362643;

        public static final int imgAttachmentIcon = 2131362644;

        public static final int imgFolder = 2131362645;

        public static final int imgForwardedIcon = 2131362646;

        public static final int imgStarredIcon = 2131362648;

        public static final int img_trusted_icon = 2131362650;

        public static final int import_pgp_keys = 2131362652;

        public static final int impressum_webview = 2131362653;

        public static final int in_app_purchase_success_dialog_button = 2131362654;

        public static final int in_app_purchase_success_dialog_headline = 2131362655;

        public static final int in_app_purchase_success_dialog_icon = 2131362656;

        public static final int in_app_update_indicator = 2131362657;

        public static final int indeterminate_progress_button_progress = 2131362660;

        public static final int indeterminate_progress_button_text = 2131362661;

        public static final int info_image_view = 2131362663;

        public static final int initial_icon = 2131362664;

        public static final int item_add_contact = 2131362676;

        public static final int item_call = 2131362677;

        public static final int item_copy_mail = 2131362678;

        public static final int item_copy_tel = 2131362679;

        public static final int item_copy_url = 2131362680;

        public static final int item_leave_purchase_radio_button = 2131362681;

        public static final int item_leave_purchase_text_view = 2131362682;

        public static final int item_open_in_browser = 2131362683;

        public static final int item_open_inline_image_in_preview = 2131362684;

        public static final int item_send_mail = 2131362685;

        public static final int item_send_message = 2131362686;

        public static final int item_share_link = 2131362687;

        public static final int key_found_accept = 2131362696;

        public static final int key_import_request = 2131362697;

        public static final int key_list_coordinator = 2131362698;

        public static final int key_search_edittext = 2131362699;

        public static final int key_search_progressbar = 2131362700;

        public static final int keyring_list = 2131362718;

        public static final int labelTextView = 2131362722;

        public static final int labelTextViewClickArea = 2131362723;

        public static final int label_ad_id = 2131362724;

        public static final int label_subject = 2131362727;

        public static final int label_timestamp = 2131362728;

        public static final int layLoading = 2131362734;

        public static final int layMVFcontainer = 2131362735;

        public static final int layMailRfcHeadersButton = 2131362736;

        public static final int layMessageHeader = 2131362737;

        public static final int layoutSignature = 2131362739;

        public static final int linear = 2131362747;

        public static final int list_button = 2131362751;

        public static final int loading_screen = 2131362762;

        public static final int lock_app = 2131362766;

        public static final int lock_image = 2131362767;

        public static final int logout = 2131362789;

        public static final int mail_details = 2131362794;

        public static final int mail_fragment_pager = 2131362795;

        public static final int mail_modification_date = 2131362807;

        public static final int mail_textView_header_item_key = 2131362808;

        public static final int mail_textView_header_item_value = 2131362809;

        public static final int mail_view_coordinator = 2131362810;

        public static final int mail_view_loading_failed = 2131362811;

        public static final int mail_view_loading_failed_container = 2131362812;

        public static final int manageFoldersImageButton = 2131362823;

        public static final int mark_as_unread = 2131362827;

        public static final int materialTextView = 2131362832;

        public static final int max_show_count = 2131362854;

        public static final int message = 2131362880;

        public static final int messageView = 2131362882;

        public static final int message_bottom = 2131362883;

        public static final int message_top = 2131362885;

        public static final int move = 2131362897;

        public static final int myAttachmentsTextView = 2131362975;

        public static final int navigationDrawerCountTextView = 2131362976;

        public static final int navigationDrawerFolderImageView = 2131362977;

        public static final int navigationDrawerFolderNameTextView = 2131362978;

        public static final int navigationDrawerNestedScroll = 2131362979;

        public static final int navigation_drawer_container = 2131362986;

        public static final int new_folder_button = 2131362991;

        public static final int new_mail_button = 2131362992;

        public static final int news_menu_refresh = 2131362995;

        public static final int news_progress_bar = 2131362996;

        public static final int news_pull_to_refresh = 2131362997;

        public static final int news_webview = 2131362998;

        public static final int no_of_shipments_text = 2131363002;

        public static final int no_spam = 2131363003;

        public static final int number = 2131363016;

        public static final int numberOfAttachmentsTextView = 2131363017;

        public static final int number_container = 2131363018;

        public static final int number_of_swipes_text = 2131363019;

        public static final int on_boarding_showMoreLegal_textView = 2131363027;

        public static final int onboarding_activate_button = 2131363028;

        public static final int onboarding_activate_button_invisible_placeholder = 2131363029;

        public static final int onboarding_bottom_boarder = 2131363030;

        public static final int onboarding_coordinator_layout = 2131363031;

        public static final int onboarding_divider = 2131363032;

        public static final int onboarding_divider_above = 2131363033;

        public static final int onboarding_divider_below = 2131363034;

        public static final int onboarding_feature_list_item_text_view = 2131363035;

        public static final int onboarding_features_recycler_view = 2131363036;

        public static final int onboarding_more_legal_info_consent = 2131363037;

        public static final int onboarding_more_legal_info_link = 2131363038;

        public static final int onboarding_more_legal_info_scrollView = 2131363039;

        public static final int onboarding_more_legal_info_text_textView = 2131363040;

        public static final int onboarding_more_legal_info_title_textView = 2131363041;

        public static final int onboarding_next_button = 2131363042;

        public static final int onboarding_permission_headline = 2131363043;

        public static final int onboarding_permission_scroll_view = 2131363044;

        public static final int onboarding_permission_testimonial_cardview = 2131363045;

        public static final int onboarding_permission_testimonial_view_pager = 2131363046;

        public static final int onboarding_permission_visual_area_container = 2131363047;

        public static final int onboarding_permission_visual_area_placeholder = 2131363048;

        public static final int onboarding_permission_visual_area_video = 2131363049;

        public static final int onboarding_root_view = 2131363050;

        public static final int onboarding_success_imageview = 2131363051;

        public static final int onboarding_testimonial_name = 2131363052;

        public static final int onboarding_testimonial_page_indicator_center = 2131363053;

        public static final int onboarding_testimonial_page_indicator_left = 2131363054;

        public static final int onboarding_testimonial_page_indicator_right = 2131363055;

        public static final int onboarding_testimonial_photo = 2131363056;

        public static final int onboarding_testimonial_text = 2131363057;

        public static final int onboarding_toolbar = 2131363058;

        public static final int onboarding_viewpager = 2131363059;

        public static final int open_attachment_action = 2131363061;

        public static final int order_details = 2131363062;

        public static final int orders_snackbar_container = 2131363063;

        public static final int packageTrackingScrollView = 2131363067;

        public static final int packageTrackingSettingsLayout = 2131363068;

        public static final int packageTrackingSmartInboxSettingsView = 2131363069;

        public static final int packageTrackingSubtitleTextView = 2131363070;

        public static final int packageTrackingTextView = 2131363071;

        public static final int package_icon = 2131363072;

        public static final int packetTrackProgressBar = 2131363074;

        public static final int pageLoadingProgress = 2131363075;

        public static final int pcl_item = 2131363091;

        public static final int pcl_swipe_layout = 2131363093;

        public static final int pdfPageView = 2131363095;

        public static final int pdfView = 2131363096;

        public static final int pdf_download_progress = 2131363097;

        public static final int pdf_download_progress_image = 2131363098;

        public static final int permission_play_out_close = 2131363102;

        public static final int permission_play_out_loading_progress = 2131363103;

        public static final int permission_play_out_main = 2131363104;

        public static final int permission_play_out_web_view = 2131363105;

        public static final int pgpIcon = 2131363109;

        public static final int pgp_bottom_description = 2131363110;

        public static final int pgp_container_view = 2131363111;

        public static final int pgp_enable_encryption_btn = 2131363112;

        public static final int pgp_enable_input_btn = 2131363113;

        public static final int pgp_enabled_scanner_views = 2131363114;

        public static final int pgp_enter_code_container = 2131363115;

        public static final int pgp_icon = 2131363116;

        public static final int pgp_invitation_text = 2131363117;

        public static final int pgp_manual_effect_text = 2131363118;

        public static final int pgp_or_text = 2131363119;

        public static final int pgp_recovery_code_layout = 2131363121;

        public static final int pgp_remove_keys_listView = 2131363122;

        public static final int pgp_scan_effect_text = 2131363125;

        public static final int pgp_scan_qr_code_btn = 2131363126;

        public static final int pgp_top_description = 2131363127;

        public static final int pgp_txt_recovery_code = 2131363128;

        public static final int pgp_txt_recovery_code2 = 2131363129;

        public static final int pin_dialog_edittext = 2131363133;

        public static final int pinlock_drawable_button = 2131363135;

        public static final int pinlock_drawable_button_container = 2131363136;

        public static final int pinlock_view = 2131363137;

        public static final int ppp_back_button_allowed = 2131363143;

        public static final int ppp_forced_layer = 2131363144;

        public static final int print_attachment_action = 2131363150;

        public static final int print_mail = 2131363151;

        public static final int priorityIcon = 2131363152;

        public static final int priority_icon = 2131363154;

        public static final int privacy_webview = 2131363155;

        public static final int progress = 2131363156;

        public static final int progressBar = 2131363157;

        public static final int progress_bar = 2131363160;

        public static final int progress_number = 2131363164;

        public static final int progress_percent = 2131363165;

        public static final int progressbar = 2131363166;

        public static final int qualitySmartInboxSettingsView = 2131363168;

        public static final int refreshFoldersImageButton = 2131363179;

        public static final int reminder_debug_override = 2131363182;

        public static final int reminder_enable = 2131363183;

        public static final int reminder_timeout = 2131363184;

        public static final int reply = 2131363185;

        public static final int reply_all = 2131363186;

        public static final int reply_to_row = 2131363187;

        public static final int retry_button = 2131363193;

        public static final int rfcHeaderList = 2131363196;

        public static final int root_view = 2131363205;

        public static final int saveToCloudImageButton = 2131363212;

        public static final int saveToFileImageButton = 2131363213;

        public static final int save_to_cloud_attachment_action = 2131363216;

        public static final int scroll_view = 2131363224;

        public static final int search_option = 2131363237;

        public static final int search_swipe_refresh = 2131363240;

        public static final int sender_text = 2131363267;

        public static final int separator = 2131363268;

        public static final int separator_bottom = 2131363269;

        public static final int servicesTitleTextView = 2131363270;

        public static final int settings_account_email = 2131363271;

        public static final int settings_account_icon = 2131363272;

        public static final int settings_account_list = 2131363273;

        public static final int settings_account_remove_button = 2131363274;

        public static final int settings_account_storage_available = 2131363275;

        public static final int settings_account_storage_space = 2131363276;

        public static final int settings_add_account = 2131363277;

        public static final int settings_container = 2131363278;

        public static final int settings_general_settings = 2131363279;

        public static final int settings_icon = 2131363280;

        public static final int settings_in_app_update_row = 2131363281;

        public static final int settings_indicator = 2131363282;

        public static final int settings_subtitle_text = 2131363284;

        public static final int settings_title_text = 2131363285;

        public static final int settings_with_indicator_layout = 2131363286;

        public static final int share_attachment_action = 2131363287;

        public static final int shipment_container = 2131363291;

        public static final int shipment_description = 2131363292;

        public static final int shipment_title = 2131363293;

        public static final int shipment_view_container = 2131363294;

        public static final int shop_logo_icon = 2131363295;

        public static final int shop_logo_icon_order_details_bottom_barrier = 2131363296;

        public static final int shop_name = 2131363297;

        public static final int shopping_item_layout = 2131363298;

        public static final int shopping_list = 2131363299;

        public static final int shopping_list_menu_filter = 2131363300;

        public static final int shopping_list_menu_search = 2131363301;

        public static final int shopping_list_swipe_refresh_layout = 2131363302;

        public static final int shopping_shipment_item_layout = 2131363303;

        public static final int showBadgeInNewsCheckBox = 2131363305;

        public static final int show_details = 2131363309;

        public static final int show_external_content = 2131363310;

        public static final int signatureDivider = 2131363311;

        public static final int smartAdProgressBar = 2131363316;

        public static final int smartAdSettingsLayout = 2131363317;

        public static final int smartAdSubtitleTextView = 2131363318;

        public static final int smartAdTextView = 2131363319;

        public static final int smartAdsContainer = 2131363320;

        public static final int smartAdsScrollView = 2131363321;

        public static final int smartInboxActionButton = 2131363322;

        public static final int smartInboxBarrier = 2131363323;

        public static final int smartInboxDivider = 2131363324;

        public static final int smartInboxHeaderView = 2131363325;

        public static final int smartInboxNavigationDrawerRecyclerView = 2131363326;

        public static final int smartInboxOverviewScrollView = 2131363327;

        public static final int smartInboxProgressBar = 2131363328;

        public static final int smartInboxScrollView = 2131363329;

        public static final int smartInboxSettingsCheckbox = 2131363330;

        public static final int smartInboxSettingsHeaderWrapper = 2131363331;

        public static final int smartInboxSettingsLayout = 2131363332;

        public static final int smartInboxSettingsLinkButton = 2131363333;

        public static final int smartInboxSettingsMessageTextView = 2131363334;

        public static final int smartInboxSettingsProgressBar = 2131363335;

        public static final int smartInboxSettingsSubtitleTextView = 2131363336;

        public static final int smartInboxSettingsTitleTextView = 2131363337;

        public static final int smartInboxSettingsView = 2131363338;

        public static final int smartInboxSubtitleTextView = 2131363339;

        public static final int smartInboxTeaserTextView = 2131363340;

        public static final int smartInboxTextView = 2131363341;

        public static final int smartInboxTitleTextView = 2131363342;

        public static final int smartInboxViewSmartAd = 2131363343;

        public static final int smartInboxWizardConfigCancelButton = 2131363344;

        public static final int smartInboxWizardConfigDoneButton = 2131363345;

        public static final int smartInboxWizardConfigEditText = 2131363346;

        public static final int smartInboxWizardConfigReloadButton = 2131363347;

        public static final int smart_inbox_view = 2131363348;

        public static final int snackbar_anchor = 2131363350;

        public static final int sortByCategoriesGroup = 2131363356;

        public static final int sortByCategoriesSwitch = 2131363357;

        public static final int sortByCategoryTextView = 2131363358;

        public static final int spam = 2131363361;

        public static final int star = 2131363385;

        public static final int start_config_dl_job = 2131363390;

        public static final int start_faq_config = 2131363391;

        public static final int start_iapfs_request = 2131363392;

        public static final int start_local_pcl_job = 2131363393;

        public static final int start_onboarding_wizard_config_dl_job = 2131363394;

        public static final int start_pcl_job = 2131363395;

        public static final int start_smart_wizard_config = 2131363396;

        public static final int start_trusted_dialog_config = 2131363399;

        public static final int status_deliver = 2131363404;

        public static final int status_deliver_line = 2131363405;

        public static final int status_on_road = 2131363406;

        public static final int status_on_road_line = 2131363407;

        public static final int status_ordered = 2131363408;

        public static final int status_submitted = 2131363409;

        public static final int status_submitted_line = 2131363410;

        public static final int status_symbol_image_view = 2131363411;

        public static final int status_view = 2131363413;

        public static final int status_view_status = 2131363414;

        public static final int subfolders = 2131363419;

        public static final int subject_header = 2131363421;

        public static final int subtitle = 2131363425;

        public static final int sync_key = 2131363433;

        public static final int sync_text = 2131363434;

        public static final int tab_four = 2131363436;

        public static final int tab_one = 2131363439;

        public static final int tab_three = 2131363440;

        public static final int tab_two = 2131363441;

        public static final int terms_and_conditions_webview = 2131363465;

        public static final int testimonialGroup = 2131363467;

        public static final int textView = 2131363477;

        public static final int text_suggestion = 2131363483;

        public static final int throw_handled_exception = 2131363496;

        public static final int throw_unhandled_exception = 2131363497;

        public static final int thumbIconImageView = 2131363498;

        public static final int time_view = 2131363500;

        public static final int timepicker_preference_container = 2131363504;

        public static final int title = 2131363505;

        public static final int to = 2131363509;

        public static final int to_row = 2131363510;

        public static final int toolbar = 2131363514;

        public static final int toolbarContainer = 2131363515;

        public static final int toolbarLogoImageView = 2131363516;

        public static final int toolbarLogoTextView = 2131363517;

        public static final int toolbarSettingsImageButton = 2131363518;

        public static final int toolbar_container = 2131363519;

        public static final int toolbar_include = 2131363520;

        public static final int toolbar_wrapper_appbar = 2131363524;

        public static final int tracking2_flush_event_storage = 2131363530;

        public static final int tracking2_store_dummy_event = 2131363531;

        public static final int tracking2_stored_events_value = 2131363532;

        public static final int tracking_status_icon = 2131363533;

        public static final int trusted_logo = 2131363550;

        public static final int trusted_seal = 2131363551;

        public static final int txtDate = 2131363567;

        public static final int txtFrom = 2131363570;

        public static final int txtLoadingProgress = 2131363572;

        public static final int txtMailEmptyText = 2131363573;

        public static final int txtMessage = 2131363574;

        public static final int txtSignature = 2131363575;

        public static final int txtSubject = 2131363576;

        public static final int txt_category = 2131363581;

        public static final int txt_reply_to = 2131363583;

        public static final int unreadCount = 2131363587;

        public static final int unread_mail_count = 2131363591;

        public static final int unread_mail_date_separator = 2131363592;

        public static final int unread_mail_indicator = 2131363593;

        public static final int unsubscribe_newsletter = 2131363594;

        public static final int upper_half = 2131363597;

        public static final int variant_text = 2131363601;

        public static final int webview = 2131363619;

        public static final int webview_interstitial = 2131363620;

        public static final int webview_privacy = 2131363621;

        public static final int widget_accountname = 2131363625;

        public static final int widget_empty = 2131363626;

        public static final int widget_foldername = 2131363627;

        public static final int widget_list = 2131363628;

        public static final int widget_toolbar = 2131363629;

        public static final int withfragmentcontainer_coordinator = 2131363632;

        public static final int wizard_timeout = 2131363635;

        private id() {}
    }

    public static final class layout {

        public static final int account_settings_storage_view = 2131558428;

        public static final int activity_attachment_gallery = 2131558429;

        public static final int activity_check_mark = 2131558430;

        public static final int activity_debug_smart_inbox_wizard_config = 2131558432;

        public static final int activity_help_and_feedback = 2131558433;

        public static final int activity_info_legal = 2131558435;

        public static final int activity_post_avise = 2131558439;

        public static final int activity_screenlock = 2131558441;

        public static final int activity_smart_ad_setting = 2131558442;

        public static final int activity_smart_inbox_package_tracking_settings = 2131558443;

        public static final int activity_smart_inbox_privacy = 2131558444;

        public static final int activity_smart_inbox_settings = 2131558445;

        public static final int activity_smart_inbox_settings_overview = 2131558446;

        public static final int activity_tnt_onboarding = 2131558447;

        public static final int activity_withfragmentcontainer = 2131558448;

        public static final int advertisment_debug_module = 2131558452;

        public static final int alert_dialog_progress = 2131558453;

        public static final int animatable_botton_navigation_bar = 2131558454;

        public static final int app_widget_account_list_item = 2131558455;

        public static final int app_widget_compact_layout = 2131558456;

        public static final int app_widget_compact_list_item = 2131558457;

        public static final int app_widget_config_account_fragment = 2131558458;

        public static final int app_widget_config_activity = 2131558459;

        public static final int app_widget_config_folder_fragment = 2131558460;

        public static final int app_widget_layout = 2131558461;

        public static final int app_widget_list_item = 2131558462;

        public static final int app_widget_list_item_mail_subject_line = 2131558463;

        public static final int attachment_item_view = 2131558464;

        public static final int attachment_list_header = 2131558465;

        public static final int attachment_scroll_bubble_view_big = 2131558466;

        public static final int banner_debug_activity = 2131558467;

        public static final int debug_module_badges = 2131558612;

        public static final int debug_module_content_aio = 2131558613;

        public static final int debug_module_in_app_review = 2131558614;

        public static final int debug_module_jobs = 2131558615;

        public static final int debug_module_login_wizard = 2131558616;

        public static final int debug_module_mail_sync_content = 2131558617;

        public static final int debug_module_newsletter_webview = 2131558618;

        public static final int debug_module_one_inbox = 2131558619;

        public static final int debug_module_other = 2131558620;

        public static final int debug_module_swipe2upsell = 2131558621;

        public static final int debug_module_tracking2 = 2131558622;

        public static final int dialog_made_in_germany = 2131558639;

        public static final int dialog_tnt_onboarding_success = 2131558642;

        public static final int element_message_header = 2131558644;

        public static final int element_show_images = 2131558645;

        public static final int empty_view_layout = 2131558646;

        public static final int folder_management_expire_days_spinner_item = 2131558657;

        public static final int folder_management_item = 2131558658;

        public static final int folder_management_item_information_text_view = 2131558659;

        public static final int folder_management_layout = 2131558660;

        public static final int folder_management_list_header = 2131558661;

        public static final int fragment_attachment_preview = 2131558662;

        public static final int fragment_mail_drawer = 2131558664;

        public static final int fragment_mail_drawer_folders = 2131558665;

        public static final int fragment_main = 2131558666;

        public static final int fragment_nav_drawer_account_list = 2131558667;

        public static final int fragment_news = 2131558668;

        public static final int fragment_one_inbox_drawer_folders = 2131558669;

        public static final int fragment_permission_play_out = 2131558670;

        public static final int fragment_permission_play_out_progress_dialog = 2131558671;

        public static final int fragment_shopping_list = 2131558672;

        public static final int fragment_smart_action_header = 2131558673;

        public static final int fragment_tnt_onboarding_permission = 2131558674;

        public static final int fragment_web_view_dialog = 2131558675;

        public static final int host_activity = 2131558677;

        public static final int iap_success_dialog = 2131558678;

        public static final int impressum_activity = 2131558680;

        public static final int indeterminate_progress_button = 2131558681;

        public static final int item_leave_purchase_activity_survey = 2131558683;

        public static final int item_settings_account = 2131558684;

        public static final int item_settings_with_indicator = 2131558685;

        public static final int key_found = 2131558686;

        public static final int layout_pinlock_delete_item = 2131558691;

        public static final int layout_pinlock_number_item = 2131558692;

        public static final int mail_view_activity = 2131558716;

        public static final int mail_view_fragment = 2131558717;

        public static final int navigation_drawer_folder_row = 2131558780;

        public static final int network_state_item_shopping_list = 2131558782;

        public static final int news_debug_module = 2131558783;

        public static final int news_loading = 2131558784;

        public static final int newsletter_smart_view_fragment = 2131558785;

        public static final int onboarding_feature_list_item = 2131558801;

        public static final int pdf_page_layout = 2131558804;

        public static final int pgp_activity_scancode = 2131558805;

        public static final int pgp_fragment_entercode = 2131558807;

        public static final int pgp_fragment_setup_needed = 2131558808;

        public static final int pgp_import_keys_dialog = 2131558809;

        public static final int pgp_import_keys_dialog_title = 2131558810;

        public static final int pgp_key_details = 2131558811;

        public static final int pgp_key_search = 2131558812;

        public static final int pgp_keyring_list = 2131558813;

        public static final int pin_dialogfragment = 2131558815;

        public static final int preferences_red_label = 2131558832;

        public static final int privacy_activity = 2131558833;

        public static final int progress_dialog = 2131558835;

        public static final int progress_layout = 2131558836;

        public static final int progressbar_with_text_right = 2131558837;

        public static final int registration_debug_module = 2131558838;

        public static final int rfc_dialog_view = 2131558839;

        public static final int rfc_header_list_item = 2131558840;

        public static final int row_help_and_feedback_item = 2131558842;

        public static final int row_help_and_feedback_title = 2131558843;

        public static final int row_news_categories_list = 2131558844;

        public static final int row_suggestion_item = 2131558845;

        public static final int search_mail_activity = 2131558846;

        public static final int selectable_account_list_item = 2131558850;

        public static final int selectable_drawer_account_list_item = 2131558851;

        public static final int settings_layout = 2131558852;

        public static final int shopping_item = 2131558853;

        public static final int shopping_shipment_item = 2131558854;

        public static final int smart_inbox_settings_view = 2131558855;

        public static final int targeting_debug_module = 2131558858;

        public static final int terms_and_conditions_activity = 2131558859;

        public static final int timepicker_preference_layout = 2131558860;

        public static final int toolbar = 2131558861;

        public static final int toolbar_wrapper = 2131558862;

        public static final int track_and_trace_mail_detail_multi_view = 2131558863;

        public static final int track_and_trace_mail_detail_single_view = 2131558864;

        public static final int track_and_trace_smart_view_fragment = 2131558865;

        public static final int track_and_trace_testimony_item = 2131558866;

        public static final int tracking_history_indicator_view = 2131558867;

        public static final int tracking_history_step_view = 2131558868;

        public static final int tracking_status_indicator_item = 2131558869;

        public static final int tracking_status_indicator_item_small = 2131558870;

        public static final int tracking_status_indicator_view = 2131558871;

        public static final int tracking_status_indicator_view_small = 2131558872;

        public static final int tracking_status_text_view = 2131558873;

        public static final int view_indeterminate_progress_indicator = 2131558875;

        public static final int view_smart_inbox_header = 2131558876;

        private layout() {}
    }

    public static final class menu {

        public static final int attachment_preview_options = 2131689472;

        public static final int foldermanagement_popup_menu = 2131689487;

        public static final int mail_view_actions = 2131689489;

        public static final int mail_view_options = 2131689490;

        public static final int message_webview_context_menu = 2131689493;

        public static final int message_webview_email_context_menu = 2131689494;

        public static final int message_webview_inline_image_menu = 2131689495;

        public static final int message_webview_tel_context_menu = 2131689496;

        public static final int news_toolbar_menu = 2131689497;

        public static final int pgp_details_menu = 2131689498;

        public static final int pgp_list_menu = 2131689499;

        public static final int search_mail_list_options = 2131689500;

        public static final int shopping_list_menu = 2131689501;

        private menu() {}
    }

    public static final class mipmap {

        public static final int ic_launcher = 2131755008;

        public static final int ic_launcher_foreground = 2131755009;

        public static final int ic_launcher_round = 2131755010;

        private mipmap() {}
    }

    public static final class plurals {

        public static final int local_pcl_sync_disabled_accounts = 2131820569;

        public static final int notification_new_messages = 2131820575;

        public static final int operation_queue_error_template = 2131820577;

        public static final int operation_queue_operation_empty = 2131820578;

        public static final int operation_queue_operation_mark_read = 2131820579;

        public static final int operation_queue_operation_mark_unread = 2131820580;

        public static final int operation_queue_operation_move = 2131820581;

        public static final int operation_queue_operation_set_spam = 2131820582;

        public static final int operation_queue_operation_upload = 2131820583;

        public static final int operation_queue_subject_draft = 2131820584;

        public static final int operation_queue_subject_folder = 2131820585;

        public static final int operation_queue_subject_mail = 2131820586;

        public static final int shopping_list_swipe_deleted = 2131820587;

        public static final int shopping_shipment_items = 2131820588;

        private plurals() {}
    }

    public static final class raw {

        public static final int authority_config = 2131886082;

        public static final int empty_state_folder_archive = 2131886109;

        public static final int empty_state_folder_conversation = 2131886110;

        public static final int empty_state_folder_default = 2131886111;

        public static final int empty_state_folder_drafts = 2131886112;

        public static final int empty_state_folder_favourite = 2131886113;

        public static final int empty_state_folder_filter = 2131886114;

        public static final int empty_state_folder_general = 2131886115;

        public static final int empty_state_folder_inbox = 2131886116;

        public static final int empty_state_folder_news = 2131886117;

        public static final int empty_state_folder_newsletter = 2131886118;

        public static final int empty_state_folder_orders = 2131886119;

        public static final int empty_state_folder_outbox = 2131886120;

        public static final int empty_state_folder_search = 2131886121;

        public static final int empty_state_folder_search_no_results = 2131886122;

        public static final int empty_state_folder_sent = 2131886123;

        public static final int empty_state_folder_social_media = 2131886124;

        public static final int empty_state_folder_spam = 2131886125;

        public static final int empty_state_folder_trash = 2131886126;

        public static final int empty_state_mailbody = 2131886127;

        public static final int iap_success_dialog_animation = 2131886135;

        public static final int libs = 2131886142;

        public static final int license_bsd2_except_third_party = 2131886143;

        public static final int license_bsd2_except_third_party_summary = 2131886144;

        public static final int license_ccdl = 2131886145;

        public static final int license_ccdl_summary = 2131886146;

        public static final int providers = 2131886163;

        public static final int smart_inbox_onboarding_package_tracking_gmx = 2131886166;

        public static final int smart_inbox_onboarding_package_tracking_webde = 2131886167;

        public static final int smart_inbox_onboarding_quality_optimization_gmx = 2131886168;

        public static final int smart_inbox_onboarding_quality_optimization_webde = 2131886169;

        public static final int smart_inbox_onboarding_smart_ads_gmx = 2131886170;

        public static final int smart_inbox_onboarding_smart_ads_webde = 2131886171;

        public static final int smart_inbox_onboarding_smart_inbox_gmx = 2131886172;

        public static final int smart_inbox_onboarding_smart_inbox_webde = 2131886173;

        private raw() {}
    }

    public static final class string {

        public static final int about = 2131951668;

        public static final int about_preferences_target_package = 2131951669;

        public static final int account_check_frequency_summary = 2131951671;

        public static final int account_enable_contact_sync_dialog_label = 2131951672;

        public static final int account_settings_account_permission_error = 2131951673;

        public static final int account_settings_activate_cal_dav_summary = 2131951674;

        public static final int account_settings_activate_cal_dav_title = 2131951675;

        public static final int account_settings_automatic_sync_label = 2131951676;

        public static final int account_settings_crash_reporting_title = 2131951677;

        public static final int account_settings_default_label = 2131951678;

        public static final int account_settings_default_summary = 2131951679;

        public static final int account_settings_delete_account_error = 2131951680;

        public static final int account_settings_delete_account_please_wait = 2131951681;

        public static final int account_settings_group_external_images = 2131951682;

        public static final int account_settings_lock_label = 2131951683;

        public static final int account_settings_lock_pin_confirm_title = 2131951684;

        public static final int account_settings_lock_pin_confirm_unlock_title = 2131951685;

        public static final int account_settings_lock_pin_confirm_wrong = 2131951686;

        public static final int account_settings_lock_pin_first_time_title = 2131951687;

        public static final int account_settings_lock_pin_hint = 2131951688;

        public static final int account_settings_lock_pin_label = 2131951689;

        public static final int account_settings_lock_pin_summary = 2131951690;

        public static final int account_settings_lock_pin_wrong = 2131951691;

        public static final int account_settings_lock_pin_wrong_length = 2131951692;

        public static final int account_settings_lock_summary = 2131951693;

        public static final int account_settings_mail_check_frequency_label = 2131951694;

        public static final int account_settings_my_mail_summary = 2131951697;

        public static final int account_settings_my_mail_title_eue = 2131951698;

        public static final int account_settings_my_mail_title_gmx = 2131951699;

        public static final int account_settings_my_mail_title_mailcom = 2131951700;

        public static final int account_settings_my_mail_title_webde = 2131951701;

        public static final int account_settings_name_label = 2131951702;

        public static final int account_settings_notification_channel_label = 2131951703;

        public static final int account_settings_notification_channel_summary = 2131951704;

        public static final int account_settings_notifications = 2131951705;

        public static final int account_settings_notify_label = 2131951706;

        public static final int account_settings_notify_summary = 2131951707;

        public static final int account_settings_pgp_setup_summary_not_possible = 2131951708;

        public static final int account_settings_pgp_setup_summary_possible = 2131951709;

        public static final int account_settings_post_avise_error_try_later = 2131951710;

        public static final int account_settings_post_avise_error_user_logged_out = 2131951711;

        public static final int account_settings_post_avise_label = 2131951712;

        public static final int account_settings_post_avise_please_wait = 2131951713;

        public static final int account_settings_post_avise_subtitle_active = 2131951714;

        public static final int account_settings_post_avise_subtitle_inactive = 2131951715;

        public static final int account_settings_post_avise_subtitle_waiting = 2131951716;

        public static final int account_settings_preference_feedback_include_settings = 2131951717;

        public static final int account_settings_preference_feedback_include_settings_text = 2131951718;

        public static final int account_settings_preference_use_crashtracking_text = 2131951719;

        public static final int account_settings_preference_use_crashtracking_title = 2131951720;

        public static final int account_settings_remove_account_dailog_text = 2131951721;

        public static final int account_settings_remove_account_dailog_title = 2131951722;

        public static final int account_settings_removing_account = 2131951723;

        public static final int account_settings_ringtone = 2131951724;

        public static final int account_settings_section_user = 2131951725;

        public static final int account_settings_sent_name_change_failed = 2131951726;

        public static final int account_settings_sent_name_change_successful = 2131951727;

        public static final int account_settings_sent_name_progress_text = 2131951728;

        public static final int account_settings_sent_name_progress_title = 2131951729;

        public static final int account_settings_sent_name_too_short = 2131951730;

        public static final int account_settings_signature_label = 2131951731;

        public static final int account_settings_smart_inbox_error = 2131951732;

        public static final int account_settings_smart_inbox_loading = 2131951733;

        public static final int account_settings_smart_inbox_off = 2131951734;

        public static final int account_settings_smart_inbox_on = 2131951735;

        public static final int account_settings_storage_space_available = 2131951736;

        public static final int account_settings_storage_total_space = 2131951737;

        public static final int account_settings_storage_upgrade_action = 2131951738;

        public static final int account_settings_storage_upgrade_description = 2131951739;

        public static final int account_settings_storage_upgrade_title = 2131951740;

        public static final int account_settings_switch_external_media_description = 2131951741;

        public static final int account_settings_switch_external_media_title = 2131951742;

        public static final int account_settings_synchronization_label = 2131951743;

        public static final int account_settings_title_fmt = 2131951744;

        public static final int account_settings_toolbar_title = 2131951745;

        public static final int account_settings_vibrate_enable = 2131951746;

        public static final int account_settings_vibrate_summary = 2131951747;

        public static final int account_setup_account_already_exists_error = 2131951748;

        public static final int account_setup_account_locked_action = 2131951749;

        public static final int account_setup_account_locked_error_message = 2131951750;

        public static final int account_setup_names_create_sync_service_summary = 2131951752;

        public static final int account_setup_names_create_sync_service_title = 2131951753;

        public static final int account_setup_names_remove_calendar_question = 2131951754;

        public static final int account_setup_names_remove_contacts_question = 2131951755;

        public static final int account_setup_options_enable_push_label = 2131951756;

        public static final int account_setup_options_enable_push_summary = 2131951757;

        public static final int account_setup_options_lock_timeout_10min = 2131951758;

        public static final int account_setup_options_lock_timeout_15min = 2131951759;

        public static final int account_setup_options_lock_timeout_1min = 2131951760;

        public static final int account_setup_options_lock_timeout_30min = 2131951761;

        public static final int account_setup_options_lock_timeout_5min = 2131951762;

        public static final int account_setup_options_lock_timeout_manual = 2131951763;

        public static final int account_setup_options_mail_check_frequency_10min = 2131951764;

        public static final int account_setup_options_mail_check_frequency_12hour = 2131951765;

        public static final int account_setup_options_mail_check_frequency_15min = 2131951766;

        public static final int account_setup_options_mail_check_frequency_1hour = 2131951767;

        public static final int account_setup_options_mail_check_frequency_1min = 2131951768;

        public static final int account_setup_options_mail_check_frequency_24hour = 2131951769;

        public static final int account_setup_options_mail_check_frequency_2hour = 2131951770;

        public static final int account_setup_options_mail_check_frequency_30min = 2131951771;

        public static final int account_setup_options_mail_check_frequency_3hour = 2131951772;

        public static final int account_setup_options_mail_check_frequency_5min = 2131951773;

        public static final int account_setup_options_mail_check_frequency_6hour = 2131951774;

        public static final int account_setup_options_mail_check_frequency_label = 2131951775;

        public static final int account_setup_options_mail_check_frequency_never = 2131951776;

        public static final int account_setup_options_notify_label = 2131951777;

        public static final int account_setup_push_limit_label = 2131951778;

        public static final int account_type = 2131951779;

        public static final int action_bar_up_description = 2131951780;

        public static final int ad_flavor = 2131951786;

        public static final int add_account_action = 2131951787;

        public static final int add_attachment_from_phone = 2131951788;

        public static final int add_attachment_from_smartdrive_action_gmx = 2131951789;

        public static final int add_attachment_from_smartdrive_action_mailcom = 2131951790;

        public static final int add_attachment_from_smartdrive_action_webde = 2131951791;

        public static final int add_attachment_photo = 2131951792;

        public static final int adition_network_id = 2131951793;

        public static final int advertisement_label = 2131951794;

        public static final int agof_appname = 2131951795;

        public static final int agof_id = 2131951796;

        public static final int alert_okay = 2131951800;

        public static final int app_information_pref_title = 2131951807;

        public static final int app_name = 2131951808;

        public static final int app_rating_alert_dlg_title = 2131951809;

        public static final int app_shortcut_new_mail = 2131951810;

        public static final int app_shortcut_new_mail_long = 2131951811;

        public static final int app_shortcut_search = 2131951812;

        public static final int app_shortcut_search_long = 2131951813;

        public static final int app_widget_reconfigure = 2131951814;

        public static final int app_widget_select_account = 2131951815;

        public static final int attachment_dialog_open = 2131951818;

        public static final int attachment_dialog_print = 2131951819;

        public static final int attachment_dialog_save = 2131951820;

        public static final int attachment_dialog_save_smartdrive = 2131951821;

        public static final int attachment_dialog_save_smartdrive_GMX = 2131951822;

        public static final int attachment_dialog_save_smartdrive_WEBDE = 2131951823;

        public static final int attachment_dialog_save_smartdrive_mailcom = 2131951824;

        public static final int attachment_dialog_share = 2131951825;

        public static final int attachment_preview_not_supported = 2131951826;

        public static final int attachment_preview_open_button = 2131951827;

        public static final int attachment_preview_progress_dialog_title = 2131951828;

        public static final int attachment_target_label = 2131951829;

        public static final int auth_cond_grant_redirect_uri = 2131951830;

        public static final int auto_upload_resumed = 2131951831;

        public static final int autobackup_storage_permission_revoked_description = 2131951832;

        public static final int autobackup_storage_permission_revoked_negative_button = 2131951833;

        public static final int autobackup_storage_permission_revoked_positive_button = 2131951834;

        public static final int autobackup_storage_permission_revoked_title = 2131951835;

        public static final int billing_key = 2131951840;

        public static final int biometric_prompt_negative_button = 2131951841;

        public static final int biometric_prompt_subtitle = 2131951842;

        public static final int biometric_prompt_title = 2131951843;

        public static final int bottom_attachment_header_title = 2131951851;

        public static final int bottom_sheet_upsell_button_text = 2131951853;

        public static final int bottom_sheet_upsell_message_text = 2131951854;

        public static final int bottom_sheet_upsell_title_text = 2131951855;

        public static final int brain_batch_base_tracking_url_live = 2131951861;

        public static final int brain_batch_base_tracking_url_prelive = 2131951862;

        public static final int branded_app_name = 2131951864;

        public static final int breaking_news_notification_channel_descrption = 2131951865;

        public static final int breaking_news_notification_channel_name = 2131951866;

        public static final int button_back = 2131951867;

        public static final int calendarsync_calendar_removal_read_write_calendar_permission_not_granted_goto_settings = 2131951875;

        public static final int calendarsync_calendar_removal_read_write_calendar_permission_rational = 2131951876;

        public static final int calendarsync_read_write_calendar_permission_not_granted_goto_settings = 2131951877;

        public static final int calendarsync_read_write_calendar_permission_rational = 2131951878;

        public static final int cancel_contract_title = 2131951886;

        public static final int cancel_contract_url = 2131951887;

        public static final int cannot_create_folder = 2131951888;

        public static final int cannot_create_folder_quota_exceeded = 2131951889;

        public static final int ccpa_privacy_pref_title = 2131951942;

        public static final int change_expire_days = 2131951943;

        public static final int change_password_button = 2131951944;

        public static final int change_password_edittext_email = 2131951945;

        public static final int change_password_edittext_password = 2131951946;

        public static final int change_password_error_auth_grant_error = 2131951947;

        public static final int change_password_error_could_not_change = 2131951948;

        public static final int change_password_error_wrong_credentials = 2131951949;

        public static final int change_password_incorrect_input = 2131951950;

        public static final int change_password_is_being_checked = 2131951951;

        public static final int change_password_title = 2131951952;

        public static final int check_mark_error_sub_title = 2131951956;

        public static final int check_mark_error_title = 2131951957;

        public static final int check_mark_success_sub_title = 2131951958;

        public static final int check_mark_success_title = 2131951959;

        public static final int classic_inbox_survey_url = 2131951961;

        public static final int close = 2131951963;

        public static final int cloud_app_pcl_bundle_id = 2131951985;

        public static final int cloud_app_settings_cocos_bundle_id = 2131951986;

        public static final int cloud_documents_provider_title = 2131952073;

        public static final int cocosLookUpURL = 2131952488;

        public static final int compose_banner_quota_exceeded_attachment_description_with_up_sell = 2131952538;

        public static final int compose_default_signature = 2131952551;

        public static final int compose_title = 2131952603;

        public static final int configCocosBundleId = 2131952606;

        public static final int contact_avatar_logo_url = 2131952613;

        public static final int contact_sync_migration_service_foreground_notification_title = 2131952614;

        public static final int contactsync_contacts_removal_read_write_contacts_permission_not_granted_goto_settings = 2131952615;

        public static final int contactsync_contacts_removal_read_write_contacts_permission_rational = 2131952616;

        public static final int contactsync_read_write_contacts_permission_not_granted_goto_settings = 2131952617;

        public static final int contactsync_read_write_contacts_permission_rational = 2131952618;

        public static final int context_menu_item_add_contact = 2131952621;

        public static final int context_menu_item_call = 2131952622;

        public static final int context_menu_item_copy = 2131952623;

        public static final int context_menu_item_copy_url = 2131952624;

        public static final int context_menu_item_open = 2131952625;

        public static final int context_menu_item_open_inline_image = 2131952626;

        public static final int context_menu_item_send_email = 2131952627;

        public static final int context_menu_item_send_message = 2131952628;

        public static final int context_menu_item_share_link = 2131952629;

        public static final int copied_to_clipboard = 2131952632;

        public static final int could_not_find_account = 2131952637;

        public static final int created_folder = 2131952638;

        public static final int createfolder_action = 2131952639;

        public static final int debug_extended_feedback_title = 2131952642;

        public static final int debug_feedback_summary = 2131952643;

        public static final int debug_open_debug_settings = 2131952644;

        public static final int debug_prefs_debug_category = 2131952645;

        public static final int debug_prefs_debug_logging = 2131952646;

        public static final int debug_prefs_experimental_category = 2131952647;

        public static final int debug_prefs_extended_feedback = 2131952648;

        public static final int debug_prefs_feedback_category = 2131952649;

        public static final int debug_prefs_sfs_summary = 2131952650;

        public static final int debug_prefs_sfs_title = 2131952651;

        public static final int debug_restart_snackbar_action_text = 2131952652;

        public static final int debug_restart_snackbar_text = 2131952653;

        public static final int default_notification_channel_description = 2131952656;

        public static final int default_notification_channel_name = 2131952657;

        public static final int default_signature = 2131952659;

        public static final int default_web_client_id = 2131952660;

        public static final int deletefolder_action = 2131952662;

        public static final int deletefolder_action_failed = 2131952663;

        public static final int deletefolder_action_question = 2131952664;

        public static final int deletefolder_action_success = 2131952665;

        public static final int deletefolder_trash_action_question = 2131952666;

        public static final int deviceclass = 2131952669;

        public static final int dfp_interstitial_id = 2131952670;

        public static final int dfp_publisher_id = 2131952671;

        public static final int dialog_first_time_run_chips_button_more = 2131952681;

        public static final int dialog_first_time_run_chips_button_ok = 2131952682;

        public static final int dialog_no = 2131952683;

        public static final int dialog_save_draft_message = 2131952686;

        public static final int dialog_save_draft_title = 2131952687;

        public static final int dialog_save_existing_draft_message = 2131952688;

        public static final int dialog_yes = 2131952689;

        public static final int disabled = 2131952690;

        public static final int disposition_confirmation_dialog_text = 2131952691;

        public static final int disposition_confirmation_dialog_title = 2131952692;

        public static final int do_not_disturb_description = 2131952693;

        public static final int do_not_disturb_title = 2131952694;

        public static final int don_t_show_this_again = 2131952695;

        public static final int done_action = 2131952696;

        public static final int drafts_over_mailbox_freespace = 2131952699;

        public static final int drawer_close = 2131952700;

        public static final int drawer_open = 2131952701;

        public static final int edit_identity_signature_hint = 2131952704;

        public static final int edit_identity_signature_label = 2131952705;

        public static final int einsundeins_tracking_url_trop = 2131952706;

        public static final int empty_list_archive_text = 2131952708;

        public static final int empty_list_archive_title = 2131952709;

        public static final int empty_list_drafts_text = 2131952710;

        public static final int empty_list_drafts_title = 2131952711;

        public static final int empty_list_fallback_text = 2131952712;

        public static final int empty_list_fallback_title = 2131952713;

        public static final int empty_list_favourites_text = 2131952714;

        public static final int empty_list_favourites_title = 2131952715;

        public static final int empty_list_filter_text = 2131952716;

        public static final int empty_list_filter_title = 2131952717;

        public static final int empty_list_folder_management_text = 2131952718;

        public static final int empty_list_folder_management_title = 2131952719;

        public static final int empty_list_folder_text = 2131952720;

        public static final int empty_list_folder_title = 2131952721;

        public static final int empty_list_general_text = 2131952722;

        public static final int empty_list_general_title = 2131952723;

        public static final int empty_list_inbox_text = 2131952724;

        public static final int empty_list_inbox_title = 2131952725;

        public static final int empty_list_newsletter_text = 2131952726;

        public static final int empty_list_newsletter_title = 2131952727;

        public static final int empty_list_orders_text = 2131952728;

        public static final int empty_list_orders_title = 2131952729;

        public static final int empty_list_outbox_text = 2131952730;

        public static final int empty_list_outbox_title = 2131952731;

        public static final int empty_list_sent_text = 2131952736;

        public static final int empty_list_sent_title = 2131952737;

        public static final int empty_list_social_media_text = 2131952738;

        public static final int empty_list_social_media_title = 2131952739;

        public static final int empty_list_spam_text = 2131952740;

        public static final int empty_list_spam_title = 2131952741;

        public static final int empty_list_specific_order_mails_text = 2131952742;

        public static final int empty_list_specific_order_mails_title = 2131952743;

        public static final int empty_list_trash_text = 2131952744;

        public static final int empty_list_trash_title = 2131952745;

        public static final int empty_list_unknown_text = 2131952746;

        public static final int empty_list_unknown_title = 2131952747;

        public static final int enabled = 2131952748;

        public static final int encrypted_message_preview = 2131952749;

        public static final int error_mail_body_loading = 2131952752;

        public static final int error_mail_body_preview_shown = 2131952753;

        public static final int error_one_click_unsubscribe = 2131952756;

        public static final int error_open_file_uri = 2131952757;

        public static final int expire_days_header_text = 2131952801;

        public static final int external_search_url = 2131952803;

        public static final int features = 2131952812;

        public static final int feedback_api = 2131952813;

        public static final int feedback_device = 2131952814;

        public static final int feedback_email_address = 2131952815;

        public static final int feedback_feature_fallback_1_action = 2131952816;

        public static final int feedback_feature_fallback_1_text = 2131952817;

        public static final int feedback_feature_fallback_2_action = 2131952818;

        public static final int feedback_feature_fallback_2_text = 2131952819;

        public static final int feedback_feature_fallback_3_action = 2131952820;

        public static final int feedback_feature_fallback_3_text = 2131952821;

        public static final int feedback_feature_fallback_4_action = 2131952822;

        public static final int feedback_feature_fallback_4_text = 2131952823;

        public static final int feedback_feature_fallback_5_action = 2131952824;

        public static final int feedback_feature_fallback_5_text = 2131952825;

        public static final int feedback_feature_fallback_6_action = 2131952826;

        public static final int feedback_feature_fallback_6_text = 2131952827;

        public static final int feedback_feature_forum_text = 2131952828;

        public static final int feedback_feature_section_0_text = 2131952829;

        public static final int feedback_feature_section_0_title = 2131952830;

        public static final int feedback_feature_section_1_footer = 2131952831;

        public static final int feedback_feature_section_1_title = 2131952832;

        public static final int feedback_feature_section_2_text = 2131952833;

        public static final int feedback_feature_section_2_title = 2131952834;

        public static final int feedback_feature_toolbar = 2131952835;

        public static final int feedback_link_chatbot = 2131952836;

        public static final int feedback_link_faq = 2131952837;

        public static final int feedback_link_forum = 2131952838;

        public static final int feedback_locale = 2131952839;

        public static final int feedback_subject = 2131952840;

        public static final int feedback_system = 2131952841;

        public static final int feedback_version = 2131952842;

        public static final int feedback_version_extra = 2131952843;

        public static final int firebase_database_url = 2131952852;

        public static final int folder_expire_time_change_failed = 2131952853;

        public static final int folder_list_fragment_title = 2131952854;

        public static final int folder_management_action = 2131952855;

        public static final int folder_management_bottom_sheet_description = 2131952856;

        public static final int folder_management_expires_days_item_day = 2131952857;

        public static final int folder_management_expires_days_item_days = 2131952858;

        public static final int folder_management_expires_days_item_month = 2131952859;

        public static final int folder_management_expires_days_item_never = 2131952860;

        public static final int folder_management_item_subtitle_expire = 2131952861;

        public static final int folder_management_item_subtitle_subfolder = 2131952862;

        public static final int folder_management_item_subtitle_sync = 2131952863;

        public static final int folder_management_menu_disable_sync = 2131952864;

        public static final int folder_management_menu_enable_sync = 2131952865;

        public static final int folder_management_sort_alphabetically = 2131952866;

        public static final int folder_operation_change_expire_time = 2131952867;

        public static final int folder_operation_create_folder = 2131952868;

        public static final int folder_operation_please_wait = 2131952869;

        public static final int folder_operation_renaming_folder = 2131952870;

        public static final int folder_operations_not_allowed = 2131952871;

        public static final int folder_sync_dialog_text = 2131952872;

        public static final int folder_sync_dialog_title = 2131952873;

        public static final int gcm_defaultSenderId = 2131952875;

        public static final int general_no_sender = 2131952878;

        public static final int global_settings_action = 2131952883;

        public static final int google_api_key = 2131952886;

        public static final int google_app_id = 2131952887;

        public static final int google_crash_reporting_api_key = 2131952888;

        public static final int google_storage_bucket = 2131952889;

        public static final int help_and_feedback = 2131952895;

        public static final int hide_details = 2131952897;

        public static final int iapCocosBundleId = 2131952898;

        public static final int iap_cancel_survey_dialog_message = 2131952902;

        public static final int iap_cancel_survey_dialog_negative_button = 2131952903;

        public static final int iap_cancel_survey_dialog_positive_button = 2131952904;

        public static final int iap_cancel_survey_dialog_title = 2131952905;

        public static final int iap_dach_checkmark_cancel_any_time = 2131952912;

        public static final int iap_dach_checkmark_easy_billing = 2131952913;

        public static final int iap_dach_checkmark_free_trial = 2131952914;

        public static final int iap_dach_checkmark_no_ads = 2131952915;

        public static final int iap_description_brand = 2131952916;

        public static final int iap_description_dach = 2131952917;

        public static final int iap_description_dach_with_trial = 2131952918;

        public static final int iap_description_international = 2131952919;

        public static final int iap_description_international_with_trial = 2131952920;

        public static final int iap_error_already_purchased = 2131952921;

        public static final int iap_error_purchasing = 2131952923;

        public static final int iap_error_user_id_empty = 2131952924;

        public static final int iap_free_product_description = 2131952925;

        public static final int iap_free_product_title = 2131952926;

        public static final int iap_media_code = 2131952930;

        public static final int iap_period_3_months = 2131952934;

        public static final int iap_period_6_months = 2131952935;

        public static final int iap_period_month = 2131952936;

        public static final int iap_period_week = 2131952937;

        public static final int iap_period_year = 2131952938;

        public static final int iap_purchase_button_text = 2131952940;

        public static final int iap_purchase_with_trail_button_text = 2131952941;

        public static final int iap_sub_title = 2131952943;

        public static final int iap_success_dialog_button_text = 2131952944;

        public static final int iap_success_dialog_headline = 2131952945;

        public static final int iap_success_dialog_text = 2131952946;

        public static final int iap_upgrades = 2131952948;

        public static final int idle_refresh_period_label = 2131952953;

        public static final int imap_persistent_command_service_foreground_notification_text = 2131952954;

        public static final int imap_persistent_command_service_foreground_notification_title = 2131952955;

        public static final int import_pgp_keys = 2131952956;

        public static final int impressum_action = 2131952957;

        public static final int impressum_url = 2131952958;

        public static final int impressum_url_localized = 2131952959;

        public static final int inbox_ad_refresh_timeout = 2131952961;

        public static final int integrated_inbox_title = 2131952963;

        public static final int label = 2131952965;

        public static final int legal_pref_title = 2131952967;

        public static final int local_pcl_notification_disabled_action_agree = 2131952969;

        public static final int local_pcl_notifications_disabled_message = 2131952970;

        public static final int local_pcl_notifications_disabled_message_android13 = 2131952971;

        public static final int local_pcl_notifications_disabled_title = 2131952972;

        public static final int local_pcl_notifications_disabled_title_android13 = 2131952973;

        public static final int local_pcl_sync_disabled_message = 2131952974;

        public static final int local_pcl_sync_disabled_message_unified_account = 2131952975;

        public static final int local_pcl_sync_disabled_title = 2131952976;

        public static final int lock_app = 2131952977;

        public static final int lock_screen_bottom_message = 2131952978;

        public static final int lock_screen_enter_pin = 2131952979;

        public static final int lock_screen_enter_pin_biometric = 2131952980;

        public static final int lock_screen_fallback_message = 2131952981;

        public static final int lock_screen_header = 2131952982;

        public static final int lock_screen_help_message = 2131952983;

        public static final int lock_screen_info_fingerprint_message = 2131952984;

        public static final int lock_screen_info_message = 2131952985;

        public static final int lock_screen_logout = 2131952986;

        public static final int lock_screen_setting_fingerprint_summary_disabled = 2131952987;

        public static final int lock_screen_setting_fingerprint_summary_enabled = 2131952988;

        public static final int lock_screen_setting_fingerprint_title = 2131952989;

        public static final int lock_screen_timeout_label = 2131952990;

        public static final int lock_screen_title = 2131952991;

        public static final int lock_screen_username = 2131952992;

        public static final int lock_screen_wrong_pin = 2131952993;

        public static final int lockedAccountDialog_closeText = 2131952994;

        public static final int lockedAccountDialog_info_customerCenter = 2131952995;

        public static final int lockedAccountDialog_info_msg = 2131952996;

        public static final int lockedAccountDialog_link_EUE = 2131952997;

        public static final int lockedAccountDialog_link_GMX = 2131952998;

        public static final int lockedAccountDialog_link_GMX_COM = 2131952999;

        public static final int lockedAccountDialog_link_MAILCOM = 2131953000;

        public static final int lockedAccountDialog_link_WEBDE = 2131953001;

        public static final int lockedAccountDialog_title = 2131953002;

        public static final int logDebugDoneSyncFolder = 2131953003;

        public static final int loginRegisterUrl = 2131953005;

        public static final int login_error_auth_grant_error_access_denied = 2131953011;

        public static final int login_error_auth_grant_error_generic_message = 2131953012;

        public static final int login_error_auth_grant_error_invalid_request = 2131953013;

        public static final int login_error_auth_grant_error_invalid_scope = 2131953014;

        public static final int login_error_auth_grant_error_server_error = 2131953015;

        public static final int login_error_auth_grant_error_state_error = 2131953016;

        public static final int login_error_auth_grant_error_temporarily_unavailable = 2131953017;

        public static final int login_error_auth_grant_error_unauthorized_client = 2131953018;

        public static final int login_error_auth_grant_error_unsupported_response_type = 2131953019;

        public static final int loginhelper_button_label = 2131953058;

        public static final int loginhelper_button_login = 2131953059;

        public static final int loginhelper_login_as = 2131953060;

        public static final int mailFaqCocosBundleId = 2131953076;

        public static final int mail_iap_banner_detail = 2131953077;

        public static final int mail_iap_banner_footer = 2131953078;

        public static final int mail_iap_banner_title = 2131953079;

        public static final int mail_list_attachment_plus_text_view_format = 2131953080;

        public static final int mail_list_upsell_item_ads_title_text = 2131953082;

        public static final int mail_list_upsell_item_news_title_text = 2131953083;

        public static final int mail_list_upsell_item_preview_text = 2131953084;

        public static final int mail_list_upsell_item_preview_text_ad_free_trial = 2131953085;

        public static final int mail_list_upsell_item_upgrade_label = 2131953086;

        public static final int mail_navigation_drawer_title = 2131953087;

        public static final int mail_notification_channel_description = 2131953088;

        public static final int mail_notification_channel_name = 2131953089;

        public static final int mail_rfc_headers_dialog_error = 2131953090;

        public static final int mail_rfc_headers_dialog_title = 2131953091;

        public static final int mail_view_attachment_list_header_title = 2131953092;

        public static final int mail_view_encrypted_printing_not_supported = 2131953093;

        public static final int mail_view_loading_failed_text = 2131953094;

        public static final int mail_view_loading_failed_title = 2131953095;

        public static final int mail_view_menu_view_in_light_mode = 2131953096;

        public static final int mail_view_printing_not_possible = 2131953099;

        public static final int mail_view_unsubscribe_dialog_mark_as_spam_action = 2131953100;

        public static final int mail_view_unsubscribe_dialog_mark_as_spam_title = 2131953101;

        public static final int mail_view_unsubscribe_dialog_message = 2131953102;

        public static final int mail_view_unsubscribe_dialog_title = 2131953103;

        public static final int mail_view_unsubscribe_dialog_unsubscribe_action = 2131953104;

        public static final int mailview_inline_attachments_download_failed = 2131953105;

        public static final int mailview_store_attachment_permission_not_granted_goto_settings = 2131953106;

        public static final int mailview_store_attachment_permission_rational = 2131953107;

        public static final int mark_as_unread_action = 2131953110;

        public static final int message_compose_error_illegal_recipients = 2131953137;

        public static final int message_compose_reply_header_fmt = 2131953138;

        public static final int message_compose_sending_error = 2131953139;

        public static final int message_default_calendar_name = 2131953140;

        public static final int message_deleted_toast = 2131953141;

        public static final int message_empty_folder_12_months = 2131953142;

        public static final int message_empty_folder_14_days = 2131953143;

        public static final int message_empty_folder_1_day = 2131953144;

        public static final int message_empty_folder_21_days = 2131953145;

        public static final int message_empty_folder_30_days = 2131953146;

        public static final int message_empty_folder_3_days = 2131953147;

        public static final int message_empty_folder_3_months = 2131953148;

        public static final int message_empty_folder_6_months = 2131953149;

        public static final int message_empty_folder_7_days = 2131953150;

        public static final int message_empty_folder_fallback = 2131953151;

        public static final int message_empty_folder_not = 2131953152;

        public static final int message_header_more_mail_information_text = 2131953153;

        public static final int message_header_mua = 2131953154;

        public static final int message_list_mark_read_action = 2131953155;

        public static final int message_list_mark_unread_action = 2131953156;

        public static final int message_marked_as_read_toast = 2131953157;

        public static final int message_not_saved = 2131953158;

        public static final int message_pdf_could_not_get_loaded = 2131953159;

        public static final int message_pdf_print_file_not_found_error = 2131953160;

        public static final int message_pdf_print_generic_error = 2131953161;

        public static final int message_pdf_print_password_protected = 2131953162;

        public static final int message_view_bcc = 2131953187;

        public static final int message_view_cc = 2131953188;

        public static final int message_view_date = 2131953189;

        public static final int message_view_from = 2131953190;

        public static final int message_view_reply_to = 2131953191;

        public static final int message_view_show_media_action = 2131953192;

        public static final int message_view_status_attachment_not_saved = 2131953193;

        public static final int message_view_status_attachment_saved = 2131953194;

        public static final int mobileAbuseRedirectLink = 2131953199;

        public static final int mobile_context_path = 2131953200;

        public static final int module_cloud_name = 2131953201;

        public static final int module_mail_name = 2131953202;

        public static final int module_news_name = 2131953203;

        public static final int msgAttachmentsCouldNotBeLoaded = 2131953231;

        public static final int my_account_url_eue = 2131953294;

        public static final int my_account_url_gmx = 2131953295;

        public static final int my_account_url_gmx_com = 2131953296;

        public static final int my_account_url_mail_com = 2131953297;

        public static final int my_account_url_web = 2131953298;

        public static final int my_orders_empty_view_headline_hidden = 2131953299;

        public static final int my_orders_empty_view_text_hidden = 2131953300;

        public static final int my_orders_error_deleting_order = 2131953301;

        public static final int my_orders_error_loading_order = 2131953302;

        public static final int my_orders_error_server = 2131953303;

        public static final int my_orders_no_related_mails = 2131953304;

        public static final int my_orders_related_mails = 2131953305;

        public static final int my_orders_title = 2131953306;

        public static final int nav_drawer_header_content_description_manage_folders = 2131953310;

        public static final int nav_drawer_header_content_description_refresh_folders = 2131953311;

        public static final int navigation_drawer_one_inbox_title = 2131953312;

        public static final int navigation_drawer_smart_inbox_general_title = 2131953313;

        public static final int navigation_drawer_smart_inbox_newsletter_title = 2131953314;

        public static final int navigation_drawer_smart_inbox_social_media_title = 2131953315;

        public static final int navigation_drawer_smart_inbox_track_and_trace_title = 2131953316;

        public static final int navigation_drawer_upselling_title = 2131953317;

        public static final int navigation_drawer_wizard_activate = 2131953318;

        public static final int news_base_url = 2131953321;

        public static final int news_drawer_toolbar_title = 2131953322;

        public static final int news_label = 2131953323;

        public static final int news_navigation_drawer_title = 2131953324;

        public static final int news_notification_title = 2131953325;

        public static final int news_register_news_push_error = 2131953326;

        public static final int news_settings_push_summary = 2131953327;

        public static final int news_settings_push_title = 2131953328;

        public static final int news_unregister_news_push_error = 2131953329;

        public static final int no_application_found = 2131953332;

        public static final int no_browser_error = 2131953333;

        public static final int no_signature = 2131953335;

        public static final int no_signature_desc = 2131953336;

        public static final int notices_title = 2131953342;

        public static final int notification_doze_content_text = 2131953343;

        public static final int notification_doze_title = 2131953344;

        public static final int notification_public_sensitive_text = 2131953345;

        public static final int onBoardingWizardCocosBundleId = 2131953358;

        public static final int onboarding_button_activate = 2131953359;

        public static final int onboarding_button_next = 2131953360;

        public static final int onboarding_title = 2131953361;

        public static final int one_categories_folder_empty_label = 2131953362;

        public static final int one_categories_header_label = 2131953363;

        public static final int open_settings = 2131953366;

        public static final int open_source_list_pref_title = 2131953367;

        public static final int operation_queue_folder_not_found_error = 2131953368;

        public static final int operation_queue_network_error = 2131953369;

        public static final int operation_queue_operation_partially_failed_info_message = 2131953370;

        public static final int operation_queue_quota_error = 2131953371;

        public static final int operation_queue_server_error = 2131953372;

        public static final int operation_queue_user_action_folder_not_found = 2131953373;

        public static final int operation_queue_user_action_reduce_attachment_size = 2131953374;

        public static final int operation_queue_user_action_retry_later = 2131953375;

        public static final int over_quota = 2131953381;

        public static final int pclUpdateUrl = 2131953389;

        public static final int pclUpdateUrlDebug = 2131953390;

        public static final int pdf_enter_password_dialog_title = 2131953392;

        public static final int permission_play_out_progress_overlay_text = 2131953393;

        public static final int pgp_activate_dialog_enable = 2131953394;

        public static final int pgp_activate_dialog_no = 2131953395;

        public static final int pgp_activate_dialog_open_mail = 2131953396;

        public static final int pgp_activate_dialog_text = 2131953397;

        public static final int pgp_activate_dialog_title = 2131953398;

        public static final int pgp_alias_is_not_pgp_identity = 2131953399;

        public static final int pgp_barcode_camera_permission_not_granted_goto_settings = 2131953400;

        public static final int pgp_barcode_camera_permission_rational = 2131953401;

        public static final int pgp_camera_activation = 2131953402;

        public static final int pgp_camera_manual_entry = 2131953403;

        public static final int pgp_compose_incompatible_attachment_error = 2131953404;

        public static final int pgp_data_integrity_violated = 2131953405;

        public static final int pgp_draft_message_edit_dialog_message = 2131953408;

        public static final int pgp_draft_message_edit_dialog_title = 2131953409;

        public static final int pgp_enable_encryption_button_text = 2131953410;

        public static final int pgp_enable_encryption_description_text = 2131953411;

        public static final int pgp_enable_input_button_text = 2131953412;

        public static final int pgp_enter_code_headline = 2131953415;

        public static final int pgp_enter_code_headline_no_scan = 2131953416;

        public static final int pgp_enter_code_scan_qr = 2131953417;

        public static final int pgp_error_wrong_password = 2131953428;

        public static final int pgp_intent_service_foreground_notification_title = 2131953432;

        public static final int pgp_invitation_accept = 2131953433;

        public static final int pgp_invitation_text = 2131953434;

        public static final int pgp_key_details_delete_private = 2131953435;

        public static final int pgp_key_details_delete_public = 2131953436;

        public static final int pgp_key_details_delete_title = 2131953437;

        public static final int pgp_key_details_subkeys = 2131953438;

        public static final int pgp_key_details_users = 2131953439;

        public static final int pgp_key_import_only_one_key = 2131953440;

        public static final int pgp_keys_sync_error = 2131953449;

        public static final int pgp_keys_sync_server_error = 2131953450;

        public static final int pgp_list_keys = 2131953451;

        public static final int pgp_mail_decryption_progress = 2131953452;

        public static final int pgp_message_is_too_big = 2131953453;

        public static final int pgp_or = 2131953456;

        public static final int pgp_public_key_read_failed = 2131953465;

        public static final int pgp_scanner_disabled_google_play_services = 2131953469;

        public static final int pgp_scanner_insufficient_space = 2131953470;

        public static final int pgp_scanner_pending_module_download = 2131953471;

        public static final int pgp_scanner_unknown_error = 2131953472;

        public static final int pgp_search_for_key = 2131953473;

        public static final int pgp_setup_check_status_text = 2131953474;

        public static final int pgp_setup_check_status_title = 2131953475;

        public static final int pgp_setup_finish = 2131953476;

        public static final int pgp_setup_finished_headline_first_line = 2131953477;

        public static final int pgp_setup_finished_headline_second_line = 2131953478;

        public static final int pgp_setup_info_description_text = 2131953479;

        public static final int pgp_setup_info_error = 2131953480;

        public static final int pgp_setup_info_title_text = 2131953481;

        public static final int pgp_setup_inprogress_headline = 2131953482;

        public static final int pgp_setup_inprogress_text = 2131953483;

        public static final int pgp_setup_title = 2131953484;

        public static final int pgp_share_public_key_subject = 2131953485;

        public static final int pgp_share_public_key_text = 2131953486;

        public static final int pgp_start_setup_menu = 2131953487;

        public static final int play_services_update_push_preferences_description = 2131953488;

        public static final int poll_service_notification_text = 2131953489;

        public static final int poll_service_notification_title = 2131953490;

        public static final int pref_text_appearance_dark_theme = 2131953493;

        public static final int pref_text_appearance_light_theme = 2131953494;

        public static final int pref_text_appearance_system_settings = 2131953495;

        public static final int pref_text_appearance_title = 2131953496;

        public static final int preferences_data_privacy_title = 2131953498;

        public static final int premium_check_mark_screen_text = 2131953499;

        public static final int premium_check_mark_screen_title = 2131953500;

        public static final int print_mail_action = 2131953501;

        public static final int privacy_pref_title = 2131953502;

        public static final int privacy_preferences = 2131953503;

        public static final int privacy_settings_pref_title = 2131953504;

        public static final int privacy_url = 2131953505;

        public static final int privacy_url_ccpa_gmxcom = 2131953506;

        public static final int privacy_url_ccpa_mailcom = 2131953507;

        public static final int privacy_url_localized = 2131953508;

        public static final int profile_targeting_server = 2131953509;

        public static final int project_id = 2131953510;

        public static final int push_poll_on_connect_label = 2131953511;

        public static final int quiet_time = 2131953512;

        public static final int quiet_time_description = 2131953513;

        public static final int quiet_time_ends = 2131953514;

        public static final int quiet_time_starts = 2131953515;

        public static final int quota_notification_upsell_dismiss = 2131953516;

        public static final int quota_notification_upsell_message = 2131953517;

        public static final int quota_notification_upsell_title_full = 2131953518;

        public static final int quota_notification_upsell_title_nearly_full = 2131953519;

        public static final int quota_notification_upsell_upgrade = 2131953520;

        public static final int quota_pcl_upsell_body_informative = 2131953521;

        public static final int quota_pcl_upsell_body_pushy = 2131953522;

        public static final int quota_pcl_upsell_body_strict = 2131953523;

        public static final int quota_pcl_upsell_cta = 2131953524;

        public static final int quota_pcl_upsell_title_informative = 2131953525;

        public static final int quota_pcl_upsell_title_pushy = 2131953526;

        public static final int quota_pcl_upsell_title_strict = 2131953527;

        public static final int read_receipt_send_snackbar_text = 2131953530;

        public static final int read_storage_permission_rational = 2131953531;

        public static final int read_storage_permission_snackbar_goto_settings = 2131953532;

        public static final int reenter_password_dialog_button_delete = 2131953533;

        public static final int reenter_password_dialog_button_reenter = 2131953534;

        public static final int reenter_password_dialog_text = 2131953535;

        public static final int reenter_password_dialog_title = 2131953536;

        public static final int reenter_password_notification_action = 2131953537;

        public static final int reenter_password_notification_content = 2131953538;

        public static final int reenter_password_notification_title = 2131953539;

        public static final int registration_close_request = 2131953540;

        public static final int remove_corrupted_account_dialog_button_delete = 2131953543;

        public static final int remove_corrupted_account_dialog_text = 2131953544;

        public static final int remove_corrupted_account_dialog_title = 2131953545;

        public static final int renamefolder_action = 2131953546;

        public static final int renamefolder_action_failed = 2131953547;

        public static final int renamefolder_action_success = 2131953548;

        public static final int rest_migration_back_press_text = 2131953551;

        public static final int rest_migration_explanation = 2131953552;

        public static final int rest_migration_header = 2131953553;

        public static final int rest_migration_ongoing_notification_text = 2131953554;

        public static final int rest_migration_ongoing_notification_title = 2131953555;

        public static final int restfs_auto_backup_api_key = 2131953556;

        public static final int retry_action = 2131953557;

        public static final int search_empty_orders = 2131953566;

        public static final int search_network_error = 2131953568;

        public static final int search_suggestion_paid_search_text = 2131953569;

        public static final int send_mail_intent_service_notification_title = 2131953584;

        public static final int sentry_crash_reporting_url = 2131953585;

        public static final int setting_screenshot_info = 2131953586;

        public static final int setting_screenshot_summary = 2131953587;

        public static final int setting_screenshot_title = 2131953588;

        public static final int settings = 2131953589;

        public static final int settings_action = 2131953590;

        public static final int settings_compact_layout_description = 2131953591;

        public static final int settings_compact_layout_title = 2131953592;

        public static final int settings_directly_delete_not_undoable_mails_description = 2131953593;

        public static final int settings_directly_delete_not_undoable_mails_title = 2131953594;

        public static final int settings_draft_delete_confirmation_description = 2131953595;

        public static final int settings_draft_delete_confirmation_title = 2131953596;

        public static final int settings_error_no_suitable_account = 2131953597;

        public static final int settings_in_app_update_available = 2131953598;

        public static final int settings_in_app_update_failed = 2131953599;

        public static final int settings_in_app_update_in_progress = 2131953600;

        public static final int settings_in_app_update_success_description = 2131953601;

        public static final int settings_in_app_update_success_snackbar_action = 2131953602;

        public static final int settings_in_app_update_success_snackbar_message = 2131953603;

        public static final int settings_in_app_update_success_title = 2131953604;

        public static final int settings_mail_delete_confirmation_description = 2131953605;

        public static final int settings_mail_delete_confirmation_title = 2131953606;

        public static final int settings_mail_list_show_attachments_description = 2131953607;

        public static final int settings_mail_list_show_attachments_title = 2131953608;

        public static final int share_via = 2131953609;

        public static final int shipment_view_title_brand_package_tracking = 2131953610;

        public static final int shopping_list_swipe_restore = 2131953612;

        public static final int show_details = 2131953613;

        public static final int signature_exist = 2131953616;

        public static final int signature_exist_expired = 2131953617;

        public static final int signature_exist_mismatch = 2131953618;

        public static final int signature_exist_no_public_key = 2131953619;

        public static final int signature_exist_not_signature_key = 2131953620;

        public static final int signature_exist_revoked = 2131953621;

        public static final int signature_exist_verified = 2131953622;

        public static final int smart_inbox = 2131953623;

        public static final int smart_inbox_info_url_GMX = 2131953624;

        public static final int smart_inbox_info_url_WEBDE = 2131953625;

        public static final int smart_inbox_onboarding_legal_view_toolbar_title = 2131953626;

        public static final int smart_inbox_onboarding_more_legal_bottom_text_clickable = 2131953627;

        public static final int smart_inbox_onboarding_more_legal_bottom_text_normal = 2131953628;

        public static final int smart_inbox_onboarding_more_legal_bottom_text_smart_inbox = 2131953629;

        public static final int smart_inbox_onboarding_progress_activated = 2131953630;

        public static final int smart_inbox_onboarding_quality_consent = 2131953631;

        public static final int smart_inbox_onboarding_quality_headline = 2131953632;

        public static final int smart_inbox_onboarding_quality_testimonial_1_text_gmx = 2131953633;

        public static final int smart_inbox_onboarding_quality_testimonial_1_text_webde = 2131953634;

        public static final int smart_inbox_onboarding_quality_testimonial_1_title_gmx = 2131953635;

        public static final int smart_inbox_onboarding_quality_testimonial_1_title_webde = 2131953636;

        public static final int smart_inbox_onboarding_quality_testimonial_2_text_gmx = 2131953637;

        public static final int smart_inbox_onboarding_quality_testimonial_2_text_webde = 2131953638;

        public static final int smart_inbox_onboarding_quality_testimonial_2_title_gmx = 2131953639;

        public static final int smart_inbox_onboarding_quality_testimonial_2_title_webde = 2131953640;

        public static final int smart_inbox_onboarding_quality_testimonial_3_text_gmx = 2131953641;

        public static final int smart_inbox_onboarding_quality_testimonial_3_text_webde = 2131953642;

        public static final int smart_inbox_onboarding_quality_testimonial_3_title_gmx = 2131953643;

        public static final int smart_inbox_onboarding_quality_testimonial_3_title_webde = 2131953644;

        public static final int smart_inbox_onboarding_quality_title = 2131953645;

        public static final int smart_inbox_onboarding_smart_ads_consent = 2131953646;

        public static final int smart_inbox_onboarding_smart_ads_feature_1 = 2131953647;

        public static final int smart_inbox_onboarding_smart_ads_feature_2 = 2131953648;

        public static final int smart_inbox_onboarding_smart_ads_feature_3 = 2131953649;

        public static final int smart_inbox_onboarding_smart_ads_headline = 2131953650;

        public static final int smart_inbox_onboarding_smart_ads_testimonial_1_text_gmx = 2131953651;

        public static final int smart_inbox_onboarding_smart_ads_testimonial_1_text_webde = 2131953652;

        public static final int smart_inbox_onboarding_smart_ads_testimonial_1_title_gmx = 2131953653;

        public static final int smart_inbox_onboarding_smart_ads_testimonial_1_title_webde = 2131953654;

        public static final int smart_inbox_onboarding_smart_ads_testimonial_2_text_gmx = 2131953655;

        public static final int smart_inbox_onboarding_smart_ads_testimonial_2_text_webde = 2131953656;

        public static final int smart_inbox_onboarding_smart_ads_testimonial_2_title_gmx = 2131953657;

        public static final int smart_inbox_onboarding_smart_ads_testimonial_2_title_webde = 2131953658;

        public static final int smart_inbox_onboarding_smart_ads_testimonial_3_text_gmx = 2131953659;

        public static final int smart_inbox_onboarding_smart_ads_testimonial_3_text_webde = 2131953660;

        public static final int smart_inbox_onboarding_smart_ads_testimonial_3_title_gmx = 2131953661;

        public static final int smart_inbox_onboarding_smart_ads_testimonial_3_title_webde = 2131953662;

        public static final int smart_inbox_onboarding_smart_ads_title = 2131953663;

        public static final int smart_inbox_onboarding_smart_inbox_feature_1 = 2131953664;

        public static final int smart_inbox_onboarding_smart_inbox_feature_2 = 2131953665;

        public static final int smart_inbox_onboarding_smart_inbox_feature_3 = 2131953666;

        public static final int smart_inbox_onboarding_smart_inbox_feature_4 = 2131953667;

        public static final int smart_inbox_onboarding_smart_inbox_headline = 2131953668;

        public static final int smart_inbox_onboarding_smart_inbox_testimonial_1_text_gmx = 2131953669;

        public static final int smart_inbox_onboarding_smart_inbox_testimonial_1_text_webde = 2131953670;

        public static final int smart_inbox_onboarding_smart_inbox_testimonial_1_title_gmx = 2131953671;

        public static final int smart_inbox_onboarding_smart_inbox_testimonial_1_title_webde = 2131953672;

        public static final int smart_inbox_onboarding_smart_inbox_testimonial_2_text_gmx = 2131953673;

        public static final int smart_inbox_onboarding_smart_inbox_testimonial_2_text_webde = 2131953674;

        public static final int smart_inbox_onboarding_smart_inbox_testimonial_2_title_gmx = 2131953675;

        public static final int smart_inbox_onboarding_smart_inbox_testimonial_2_title_webde = 2131953676;

        public static final int smart_inbox_onboarding_smart_inbox_testimonial_3_text_gmx = 2131953677;

        public static final int smart_inbox_onboarding_smart_inbox_testimonial_3_text_webde = 2131953678;

        public static final int smart_inbox_onboarding_smart_inbox_testimonial_3_title_gmx = 2131953679;

        public static final int smart_inbox_onboarding_smart_inbox_testimonial_3_title_webde = 2131953680;

        public static final int smart_inbox_onboarding_smart_inbox_title = 2131953681;

        public static final int smart_inbox_onboarding_tracking_consent = 2131953682;

        public static final int smart_inbox_onboarding_tracking_feature_1 = 2131953683;

        public static final int smart_inbox_onboarding_tracking_feature_2 = 2131953684;

        public static final int smart_inbox_onboarding_tracking_feature_3 = 2131953685;

        public static final int smart_inbox_onboarding_tracking_headline = 2131953686;

        public static final int smart_inbox_onboarding_tracking_testimonial_1_text_gmx = 2131953687;

        public static final int smart_inbox_onboarding_tracking_testimonial_1_text_webde = 2131953688;

        public static final int smart_inbox_onboarding_tracking_testimonial_1_title_gmx = 2131953689;

        public static final int smart_inbox_onboarding_tracking_testimonial_1_title_webde = 2131953690;

        public static final int smart_inbox_onboarding_tracking_testimonial_2_text_gmx = 2131953691;

        public static final int smart_inbox_onboarding_tracking_testimonial_2_text_webde = 2131953692;

        public static final int smart_inbox_onboarding_tracking_testimonial_2_title_gmx = 2131953693;

        public static final int smart_inbox_onboarding_tracking_testimonial_2_title_webde = 2131953694;

        public static final int smart_inbox_onboarding_tracking_testimonial_3_text_gmx = 2131953695;

        public static final int smart_inbox_onboarding_tracking_testimonial_3_text_webde = 2131953696;

        public static final int smart_inbox_onboarding_tracking_testimonial_3_title_gmx = 2131953697;

        public static final int smart_inbox_onboarding_tracking_testimonial_3_title_webde = 2131953698;

        public static final int smart_inbox_onboarding_tracking_title = 2131953699;

        public static final int smart_inbox_services = 2131953700;

        public static final int smart_inbox_settings_ads_GMX = 2131953701;

        public static final int smart_inbox_settings_ads_WEBDE = 2131953702;

        public static final int smart_inbox_settings_datenschutzhinweis = 2131953703;

        public static final int smart_inbox_settings_dialog_message = 2131953704;

        public static final int smart_inbox_settings_dialog_negative_text = 2131953705;

        public static final int smart_inbox_settings_dialog_positive_text = 2131953706;

        public static final int smart_inbox_settings_link_text = 2131953707;

        public static final int smart_inbox_settings_message_v1_2 = 2131953708;

        public static final int smart_inbox_settings_network_disabled = 2131953709;

        public static final int smart_inbox_settings_network_error_load_permissions = 2131953710;

        public static final int smart_inbox_settings_network_error_set_optimize_quality = 2131953711;

        public static final int smart_inbox_settings_network_error_set_package_tracking = 2131953712;

        public static final int smart_inbox_settings_network_error_set_smart_ads = 2131953713;

        public static final int smart_inbox_settings_network_error_set_smart_inbox = 2131953714;

        public static final int smart_inbox_settings_overview_packet_track = 2131953715;

        public static final int smart_inbox_settings_overview_text = 2131953716;

        public static final int smart_inbox_settings_overview_top_message = 2131953717;

        public static final int smart_inbox_settings_overview_top_message_link = 2131953718;

        public static final int smart_inbox_settings_overview_top_message_title = 2131953719;

        public static final int smart_inbox_settings_package_tracking_link_text = 2131953720;

        public static final int smart_inbox_settings_package_tracking_message_v1_0_3 = 2131953721;

        public static final int smart_inbox_settings_package_tracking_subtitle = 2131953722;

        public static final int smart_inbox_settings_package_tracking_title = 2131953723;

        public static final int smart_inbox_settings_packet_track_dialog_message = 2131953724;

        public static final int smart_inbox_settings_quality_GMX = 2131953725;

        public static final int smart_inbox_settings_quality_WEBDE = 2131953726;

        public static final int smart_inbox_settings_quality_link_text = 2131953727;

        public static final int smart_inbox_settings_quality_message_v1_0_3 = 2131953728;

        public static final int smart_inbox_settings_quality_subtitle = 2131953729;

        public static final int smart_inbox_settings_quality_title = 2131953730;

        public static final int smart_inbox_settings_smart_inbox_GMX = 2131953731;

        public static final int smart_inbox_settings_smart_inbox_WEBDE = 2131953732;

        public static final int smart_inbox_settings_title = 2131953733;

        public static final int smart_inbox_settings_tracking_toolbar = 2131953734;

        public static final int smart_inbox_smart_ad_link_text = 2131953735;

        public static final int smart_inbox_smart_ad_message_v1_1_0 = 2131953736;

        public static final int smart_inbox_smart_ad_subtitle = 2131953737;

        public static final int smart_inbox_smart_ad_title = 2131953738;

        public static final int smart_inbox_subtitle_activated = 2131953739;

        public static final int smart_inbox_subtitle_deactivated = 2131953740;

        public static final int smart_inbox_subtitle_required = 2131953741;

        public static final int smart_inbox_track_and_trace_privacy_url_GMX = 2131953742;

        public static final int smart_inbox_track_and_trace_privacy_url_WEBDE = 2131953743;

        public static final int smartview_newsletter_category_text = 2131953744;

        public static final int smartview_newsletter_teaser_action_text = 2131953745;

        public static final int smartview_social_media_category_text = 2131953746;

        public static final int smartview_tnt_category_text = 2131953747;

        public static final int snackbar_action_attachment_downloaded = 2131953748;

        public static final int sort_by_categories = 2131953753;

        public static final int special_mailbox_name_archive_fmt = 2131953755;

        public static final int special_mailbox_name_drafts = 2131953756;

        public static final int special_mailbox_name_drafts_fmt = 2131953757;

        public static final int special_mailbox_name_favorite_fmt = 2131953758;

        public static final int special_mailbox_name_general_fmt = 2131953759;

        public static final int special_mailbox_name_inbox_webde = 2131953761;

        public static final int special_mailbox_name_newsletter_fmt = 2131953762;

        public static final int special_mailbox_name_outbox = 2131953763;

        public static final int special_mailbox_name_outbox_fmt = 2131953764;

        public static final int special_mailbox_name_sent = 2131953765;

        public static final int special_mailbox_name_sent_fmt = 2131953766;

        public static final int special_mailbox_name_social_media_fmt = 2131953767;

        public static final int special_mailbox_name_spam_fmt = 2131953768;

        public static final int special_mailbox_name_trash = 2131953769;

        public static final int special_mailbox_name_trash_fmt = 2131953770;

        public static final int special_mailbox_name_unknown_webde = 2131953771;

        public static final int success_one_click_unsubscribe = 2131953776;

        public static final int sync_keys = 2131953780;

        public static final int terms_and_conditions_pref_title = 2131953787;

        public static final int terms_and_conditions_url = 2131953788;

        public static final int terms_and_conditions_url_localized = 2131953789;

        public static final int text_target_label = 2131953791;

        public static final int theme_dark = 2131953793;

        public static final int theme_light = 2131953794;

        public static final int theme_system = 2131953795;

        public static final int title_activity_pgpkeychain = 2131953796;

        public static final int title_activity_pgpsetup = 2131953797;

        public static final int tnt_multishipment_header_right_text = 2131953804;

        public static final int track_and_carrier_link_not_at_home_title = 2131953809;

        public static final int track_and_carrier_link_title = 2131953810;

        public static final int track_and_carrier_no_carrier_message = 2131953811;

        public static final int track_and_trace_estimated_delivery_time = 2131953812;

        public static final int track_and_trace_estimated_delivery_time_full = 2131953813;

        public static final int track_and_trace_feature_title = 2131953814;

        public static final int track_and_trace_history_title = 2131953815;

        public static final int track_and_trace_loading_subtitle = 2131953816;

        public static final int track_and_trace_logo_url = 2131953817;

        public static final int track_and_trace_non_supported_carrier_status = 2131953818;

        public static final int track_and_trace_order_generic_error = 2131953819;

        public static final int track_and_trace_order_not_found_error = 2131953820;

        public static final int trustedDialogCocosBundleId = 2131953821;

        public static final int tus_upload_error_cant_extract_temp_url = 2131953822;

        public static final int tus_upload_error_file_exists = 2131953823;

        public static final int tus_upload_error_filename_not_valid = 2131953824;

        public static final int tus_upload_error_filename_too_long = 2131953825;

        public static final int tus_upload_error_insufficient_storage = 2131953826;

        public static final int tus_upload_error_transfer_general = 2131953827;

        public static final int tus_upload_ok = 2131953828;

        public static final int txtHideFolders = 2131953829;

        public static final int txtLoading = 2131953830;

        public static final int txtLoadingMessage = 2131953831;

        public static final int txtMailListIsEmpty = 2131953832;

        public static final int txtMessageHasNoText = 2131953833;

        public static final int txtMoreFolders = 2131953834;

        public static final int txtPinSettingsScreen = 2131953835;

        public static final int txt_first_time_run_chips = 2131953837;

        public static final int txt_first_time_run_chips_title = 2131953838;

        public static final int unknown_name = 2131953840;

        public static final int unknown_size = 2131953841;

        public static final int untitled_attachment_name = 2131953848;

        public static final int update_debug_url = 2131953850;

        public static final int update_defaulturl = 2131953851;

        public static final int user_voice_url = 2131953852;

        public static final int version_summary = 2131953855;

        public static final int version_title = 2131953856;

        public static final int write_attachment_desc = 2131953858;

        public static final int write_attachment_label = 2131953859;

        public static final int xuiapp = 2131953860;

        public static final int xuiapp_feature_special = 2131953861;

        public static final int yourDeviceHasNoStorageLeft = 2131953862;

        public static final int youth_protection_title = 2131953863;

        public static final int youth_protection_url = 2131953864;

        private string() {}
    }

    public static final class style {

        public static final int ShapeAppearanceOverlay_MaterialAlertDialog_Rounded = 2132017720;

        public static final int ThemeOverlay_Android_Mail_Material_AttachmentGalleryActivity = 2132018063;

        public static final int ThemeOverlay_Android_Mail_Material_MailList_AttachmentButton = 2132018064;

        public static final int Theme_Android_Mail = 2132017908;

        public static final int Theme_Android_Mail_EmptyView_Description = 2132017909;

        public static final int Theme_Android_Mail_EmptyView_Title = 2132017910;

        public static final int Theme_Android_Mail_Login = 2132017911;

        public static final int Theme_Android_Mail_Material_AttachmentGalleryActivity = 2132017912;

        public static final int Theme_Android_Mail_Material_AttachmentGalleryActivity_Toolbar_Transparent = 2132017913;

        public static final int Theme_Android_Mail_Material_AttachmentPreview_Subtitle_TextAppearance = 2132017914;

        public static final int Theme_Android_Mail_Material_AttachmentPreview_Title_TextAppearance = 2132017915;

        public static final int Theme_Android_Mail_Material_Drawer_TeaserView = 2132017916;

        public static final int Theme_Android_Mail_Material_FolderManagement_TextView = 2132017917;

        public static final int Theme_Android_Mail_Material_FullscreenDialog = 2132017918;

        public static final int Theme_Android_Mail_Material_InboxAd_Selectable = 2132017919;

        public static final int Theme_Android_Mail_Material_List_Divider = 2132017920;

        public static final int Theme_Android_Mail_Material_MailList_AttachmentButton = 2132017923;

        public static final int Theme_Android_Mail_Material_MailList_Filter_Chip = 2132017927;

        public static final int Theme_Android_Mail_Material_MailList_PPP_Loading_TextAppearance = 2132017934;

        public static final int Theme_Android_Mail_Material_MailView_DateTextAppearance = 2132017937;

        public static final int Theme_Android_Mail_Material_MailView_DetailAppearance_Attachment = 2132017938;

        public static final int Theme_Android_Mail_Material_MailView_DetailAppearance_Attachment_Bold = 2132017939;

        public static final int Theme_Android_Mail_Material_MailView_DetailAppearance_Label = 2132017940;

        public static final int Theme_Android_Mail_Material_MailView_DetailAppearance_Text = 2132017941;

        public static final int Theme_Android_Mail_Material_MailView_FromTextAppearance = 2132017942;

        public static final int Theme_Android_Mail_Material_Settings_SmartInbox_ActivationLabel = 2132017943;

        public static final int Theme_Android_Mail_Material_Settings_Title = 2132017944;

        public static final int Theme_Android_Mail_WebLogin = 2132017945;

        public static final int Theme_App_Starting = 2132017946;

        public static final int Theme_MaterialAlertDialog_Rounded = 2132018007;

        private style() {}
    }

    public static final class styleable {

        public static final int[] IconAppCompatTextView = {
            2130969120, 2130969122, 2130969123, 2130969124, 2130969130
        };

        public static final int IconAppCompatTextView_drawableBottomCompat = 0;

        public static final int IconAppCompatTextView_drawableLeftCompat = 1;

        public static final int IconAppCompatTextView_drawableLeftGravityTop = 2;

        public static final int IconAppCompatTextView_drawableRightCompat = 3;

        public static final int IconAppCompatTextView_drawableTopCompat = 4;

        public static final int[] IndeterminateProgressButton = {
            2130969756, 2130969971, 2130970022, 2130970042
        };

        public static final int IndeterminateProgressButton_progressBarColor = 0;

        public static final int IndeterminateProgressButton_text = 1;

        public static final int IndeterminateProgressButton_textColor = 2;

        public static final int IndeterminateProgressButton_textSize = 3;

        public static final int[] MaskedEditText = {
            2130968813, 2130969515, 2130969516
        };

        public static final int MaskedEditText_char_representation = 0;

        public static final int MaskedEditText_mask_fill = 1;

        public static final int MaskedEditText_mask_type = 2;

        public static final int[] MaterialRingtonePreference = {
            2130969784, 2130969835, 2130969841
        };

        public static final int MaterialRingtonePreference_ringtoneType = 0;

        public static final int MaterialRingtonePreference_showDefault = 1;

        public static final int MaterialRingtonePreference_showSilent = 2;

        public static final int[] PinLockView = {
            2130969718, 2130969719, 2130969720, 2130969721, 2130969722, 2130969723
        };

        public static final int PinLockView_pinLockDotDiameter = 0;

        public static final int PinLockView_pinLockDotEmptyBackground = 1;

        public static final int PinLockView_pinLockDotFilledBackground = 2;

        public static final int PinLockView_pinLockDotSpacing = 3;

        public static final int PinLockView_pinLockKeypadHorizontalSpacing = 4;

        public static final int PinLockView_pinLockKeypadVerticalSpacing = 5;

        public static final int[] SettingsItemWithIndicator = {
            2130969126, 2130969916, 2130970074
        };

        public static final int SettingsItemWithIndicator_drawableStart = 0;

        public static final int SettingsItemWithIndicator_subtitle = 1;

        public static final int SettingsItemWithIndicator_title = 2;

        public static final int[] SmartInboxHeaderView = {
            2130969373, 2130969376, 2130969377
        };

        public static final int SmartInboxHeaderView_labelBackgroundColor = 0;

        public static final int SmartInboxHeaderView_labelText = 1;

        public static final int SmartInboxHeaderView_labelTextColor = 2;

        public static final int[] SmartInboxSettingsView = {
            2130969861, 2130969862, 2130969863, 2130969864
        };

        public static final int SmartInboxSettingsView_smartInboxSettingLinkText = 0;

        public static final int SmartInboxSettingsView_smartInboxSettingMessage = 1;

        public static final int SmartInboxSettingsView_smartInboxSettingSubtitle = 2;

        public static final int SmartInboxSettingsView_smartInboxSettingTitle = 3;

        public static final int[] TrackingStatusItem = {
            2130969308, 2130969309
        };

        public static final int TrackingStatusItem_icon_finished = 0;

        public static final int TrackingStatusItem_icon_initial = 1;

        public static final int[] TrackingStatusView = {
            2130969907
        };

        public static final int TrackingStatusView_status_symbols_enabled = 0;

        private styleable() {}
    }

    public static final class xml {

        public static final int about_preferences = 2132213760;

        public static final int account_settings = 2132213761;

        public static final int app_widget_compact_info = 2132213762;

        public static final int app_widget_info = 2132213763;

        public static final int authenticator = 2132213764;

        public static final int debug_settings = 2132213772;

        public static final int fileprovider_file_paths = 2132213773;

        public static final int global_lock_prefs = 2132213774;

        public static final int global_settings = 2132213775;

        public static final int locales_config = 2132213779;

        public static final int network_security_config = 2132213782;

        public static final int news_settings = 2132213783;

        public static final int searchable = 2132213784;

        public static final int shortcuts = 2132213785;

        private xml() {}
    }
}
