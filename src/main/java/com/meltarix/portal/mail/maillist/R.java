package com.meltarix.portal.mail.maillist;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int blinking_animation = 2130771980;
        public static final int slide_in_animation = 2130772025;
        public static final int slide_out_animation = 2130772026;
        public static final int tween_animation = 2130772027;

        private anim() {
        }
    }

    public static final class color {
        public static final int attachment_fast_scroll_background = 2131099692;
        public static final int favorite_star_selected_color = 2131099873;
        public static final int filter_active = 2131099874;
        public static final int icon_color_medium = 2131099884;
        public static final int inbox_ad_selector_color_background = 2131099885;
        public static final int mail_spotlight_scrim = 2131100300;
        public static final int one_inbox_switch_thumb_active_color = 2131100532;
        public static final int one_inbox_switch_thumb_inactive_color = 2131100533;
        public static final int one_inbox_switch_track_inactive_color = 2131100534;
        public static final int one_inbox_switch_track_inactive_stroke_color = 2131100535;
        public static final int oneinbox_switch_thumb_selector = 2131100536;
        public static final int oneinbox_switch_track_selector = 2131100537;
        public static final int section_header_background = 2131100568;
        public static final int swipeToDeleteActionBackground = 2131100575;
        public static final int swipeToDeleteNormalBackground = 2131100576;
        public static final int swipe_refresh_background = 2131100577;
        public static final int textColorDefault = 2131100584;
        public static final int white = 2131100604;

        private color() {
        }
    }

    public static final class dimen {
        public static final int categories_header_bar_height = 2131165316;
        public static final int compose_banner_icon_margin = 2131165372;
        public static final int compose_banner_icon_size = 2131165373;
        public static final int empty_view_anim_size = 2131165461;
        public static final int mailListFilterMenuCornerRadius = 2131165863;
        public static final int mail_list_ad_item_padding_bottom = 2131165864;
        public static final int mail_list_compact_item_height = 2131165865;
        public static final int mail_list_compact_item_height_with_folder_name = 2131165866;
        public static final int mail_list_contact_badge_height = 2131165867;
        public static final int mail_list_contact_badge_size = 2131165868;
        public static final int mail_list_contact_badge_width = 2131165869;
        public static final int mail_list_diba_pga_max_height = 2131165870;
        public static final int mail_list_diba_pga_max_width_sum = 2131165871;
        public static final int mail_list_diba_pga_min_height = 2131165872;
        public static final int mail_list_diba_pga_padding = 2131165873;
        public static final int mail_list_folder_icon_size = 2131165874;
        public static final int mail_list_item_attachment_margin_end = 2131165875;
        public static final int mail_list_item_attachment_plus_min_width = 2131165876;
        public static final int mail_list_item_attachment_width = 2131165877;
        public static final int mail_list_item_default_margin = 2131165878;
        public static final int mail_list_item_default_padding = 2131165879;
        public static final int mail_list_item_margin_bottom = 2131165880;
        public static final int mail_list_item_margin_end = 2131165881;
        public static final int mail_list_item_margin_left = 2131165882;
        public static final int mail_list_item_margin_start = 2131165883;
        public static final int mail_list_item_margin_top = 2131165884;
        public static final int mail_list_item_piba_max_height = 2131165885;
        public static final int mail_list_section_header_height = 2131165886;
        public static final int mail_list_section_header_margin_left = 2131165887;
        public static final int mail_list_smadi_image_corner_radius = 2131165888;
        public static final int mail_list_smadi_image_progress_size = 2131165889;
        public static final int mail_list_swipe_icon_margin = 2131165890;
        public static final int mail_list_swipe_icon_size = 2131165891;
        public static final int pcl_item_list_padding = 2131166171;
        public static final int spacing_xs = 2131166188;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int background_corner_16 = 2131230950;
        public static final int background_outline_corner_4 = 2131230952;
        public static final int background_outline_corner_8 = 2131230953;
        public static final int background_selectable_outline_corner_4 = 2131230954;
        public static final int background_selectable_outline_corner_8 = 2131230955;
        public static final int below_shadow = 2131230957;
        public static final int contact_badge_checked_background = 2131231247;
        public static final int criteo_image_placeholder = 2131231248;
        public static final int default_bg_teaser_big = 2131231255;
        public static final int ic_action_delete_vector = 2131231327;
        public static final int ic_action_forward_vector = 2131231328;
        public static final int ic_action_move_vector = 2131231330;
        public static final int ic_action_no_spam = 2131231331;
        public static final int ic_action_reply_all_vector = 2131231334;
        public static final int ic_action_reply_vector = 2131231335;
        public static final int ic_action_unread_vector = 2131231339;
        public static final int ic_ad_indicator = 2131231340;
        public static final int ic_categories_header_dot = 2131231361;
        public static final int ic_checked_checkbox = 2131231362;
        public static final int ic_contact_badge_checked = 2131231370;
        public static final int ic_crown = 2131231372;
        public static final int ic_delete_white = 2131231373;
        public static final int ic_drop_down_indicator = 2131231377;
        public static final int ic_email_made_in_germany = 2131231378;
        public static final int ic_empty_folder = 2131231379;
        public static final int ic_empty_spam = 2131231380;
        public static final int ic_empty_unknown = 2131231381;
        public static final int ic_fab_icon_compose = 2131231383;
        public static final int ic_filter = 2131231385;
        public static final int ic_filter_active = 2131231386;
        public static final int ic_filter_flat = 2131231387;
        public static final int ic_folder_management_change_expire_days = 2131231389;
        public static final int ic_four_categories = 2131231394;
        public static final int ic_group_icons = 2131231428;
        public static final int ic_mail_list_attachment = 2131231452;
        public static final int ic_mail_list_categories = 2131231454;
        public static final int ic_mail_list_forward = 2131231455;
        public static final int ic_mail_list_important = 2131231457;
        public static final int ic_mail_list_pgp = 2131231459;
        public static final int ic_mail_list_reply = 2131231461;
        public static final int ic_mail_list_unimportant = 2131231463;
        public static final int ic_mail_navigationdrawer_category_general = 2131231465;
        public static final int ic_mail_navigationdrawer_category_newsletter = 2131231466;
        public static final int ic_mail_navigationdrawer_category_orders = 2131231467;
        public static final int ic_mail_navigationdrawer_category_social = 2131231468;
        public static final int ic_mail_navigationdrawer_folder_contracs = 2131231469;
        public static final int ic_mail_navigationdrawer_folder_drafts = 2131231470;
        public static final int ic_mail_navigationdrawer_folder_favorite = 2131231471;
        public static final int ic_mail_navigationdrawer_folder_generic = 2131231472;
        public static final int ic_mail_navigationdrawer_folder_inbox = 2131231473;
        public static final int ic_mail_navigationdrawer_folder_outbox = 2131231474;
        public static final int ic_mail_navigationdrawer_folder_sent = 2131231475;
        public static final int ic_mail_navigationdrawer_folder_spam = 2131231476;
        public static final int ic_mail_navigationdrawer_folder_trash = 2131231477;
        public static final int ic_mail_navigationdrawer_folder_unknown = 2131231478;
        public static final int ic_search_header = 2131231663;
        public static final int ic_star_selected = 2131231671;
        public static final int ic_star_unselected = 2131231672;
        public static final int ic_stars = 2131231674;
        public static final int ic_upsell_close = 2131231728;
        public static final int inbox_ad_item_background = 2131231748;
        public static final int mail_ic_file_attachment_mini = 2131231770;
        public static final int mail_ic_mail_list_draft_loading = 2131231798;
        public static final int mail_list_one_inbox_new_label_background = 2131231799;
        public static final int oneinbox_border_selector = 2131231906;
        public static final int smadi_image_placeholder = 2131231973;
        public static final int switch_border_selected = 2131231974;
        public static final int switch_border_unselected = 2131231975;
        public static final int unelevated_state_list_anim = 2131231981;
        public static final int upsell_stop_hand = 2131231983;

        private drawable() {
        }
    }

    public static final class id {
        public static final int ad_fragment = 2131361899;
        public static final int bottomSheetSwipeToUpSellButton = 2131361973;
        public static final int bottomSheetSwipeToUpSellCloseImageView = 2131361974;
        public static final int bottomSheetSwipeToUpSellIconImageView = 2131361975;
        public static final int bottomSheetSwipeToUpSellMessageTextView = 2131361976;
        public static final int bottomSheetSwipeToUpSellTitleTextView = 2131361977;
        public static final int categoriesHeaderBottomGuideline = 2131362066;
        public static final int categoriesHeaderTopGuideline = 2131362067;
        public static final int categoriesLabel = 2131362068;
        public static final int categories_header_layout = 2131362069;
        public static final int circle_crop_card_view = 2131362098;
        public static final int contactBadge = 2131362183;
        public static final int contactBadgeBackImageView = 2131362184;
        public static final int contactBadgeCheckedImageView = 2131362185;
        public static final int contactBadgeFrontImageView = 2131362186;
        public static final int contact_badge = 2131362188;
        public static final int contact_badge_card = 2131362189;
        public static final int content_barrier = 2131362206;
        public static final int content_folder_item = 2131362208;
        public static final int content_of_mailitem = 2131362209;
        public static final int customFolderNameOfCategoryMailTextView = 2131362225;
        public static final int delete = 2131362342;
        public static final int deleteConfirmationVisibleLayout = 2131362343;
        public static final int deselect_all = 2131362351;
        public static final int discountOfferLayout = 2131362371;
        public static final int divider = 2131362373;
        public static final int empty_folder_button = 2131362431;
        public static final int empty_folder_divider = 2131362433;
        public static final int empty_folder_image = 2131362434;
        public static final int empty_folder_text = 2131362435;
        public static final int empty_layout_header_barrier = 2131362438;
        public static final int expanding_indicator_with_new_mails = 2131362490;
        public static final int expanding_indicator_without_new_mails = 2131362491;
        public static final int expire_days_icon = 2131362492;
        public static final int expire_days_settings_button = 2131362493;
        public static final int expire_days_text = 2131362497;
        public static final int fab_container = 2131362501;
        public static final int filterIconTopGuideline = 2131362531;
        public static final int first_line_bottom = 2131362537;
        public static final int folderEmptyLayoutImageView = 2131362549;
        public static final int folderEmptyLayoutSubtitleView = 2131362550;
        public static final int folderEmptyLayoutTitleView = 2131362551;
        public static final int folder_empty_layout_root = 2131362554;
        public static final int forward = 2131362579;
        public static final int fourthRowLinearLayout = 2131362580;
        public static final int greenDot = 2131362594;
        public static final int horizontalBarrier = 2131362614;
        public static final int iconBarrier = 2131362626;
        public static final int iconNMAImageView = 2131362627;
        public static final int imgAnsweredIcon = 2131362643;
        public static final int imgAttachmentIcon = 2131362644;
        public static final int imgFolder = 2131362645;
        public static final int imgForwardedIcon = 2131362646;
        public static final int imgPriorityIcon = 2131362647;
        public static final int imgStarredIcon = 2131362648;
        public static final int imgSyncFailed = 2131362649;
        public static final int in_app_purchase_success_dialog_button = 2131362654;
        public static final int in_app_purchase_success_dialog_headline = 2131362655;
        public static final int in_app_purchase_success_dialog_icon = 2131362656;
        public static final int inlineAttachmentsView = 2131362665;
        public static final int layBtnLoadMoreMessages = 2131362731;
        public static final int layFolder = 2131362732;
        public static final int listView = 2131362750;
        public static final int mailListEmptyView = 2131362793;
        public static final int mail_list_empty_folder_layout_new = 2131362796;
        public static final int mail_list_expire_days_layout_new = 2131362797;
        public static final int mail_list_folder_icon = 2131362798;
        public static final int mail_list_folder_name = 2131362799;
        public static final int mail_list_folder_new_label = 2131362800;
        public static final int mail_list_folder_preview = 2131362801;
        public static final int mail_list_menu_filter = 2131362802;
        public static final int mail_list_menu_search = 2131362803;
        public static final int mail_list_one_inbox_right_guideline = 2131362804;
        public static final int mail_list_snackbar_container = 2131362805;
        public static final int mail_list_view = 2131362806;
        public static final int marginEndSpace = 2131362824;
        public static final int mark_as_not_spam = 2131362825;
        public static final int mark_as_spam = 2131362826;
        public static final int materialTextView = 2131362832;
        public static final int media_image = 2131362858;
        public static final int media_view = 2131362860;
        public static final int motion_layout = 2131362896;
        public static final int move = 2131362897;
        public static final int new_mail_button = 2131362992;
        public static final int no_image = 2131363001;
        public static final int pcl_item = 2131363091;
        public static final int pcl_swipe_layout = 2131363093;
        public static final int pcllistitem = 2131363094;
        public static final int pgaContainer = 2131363106;
        public static final int pgaImage = 2131363107;
        public static final int pgaProgress = 2131363108;
        public static final int pgpIcon = 2131363109;
        public static final int progressLoadingMoreMessages = 2131363158;
        public static final int rectangle_image = 2131363176;
        public static final int reply = 2131363185;
        public static final int reply_all = 2131363186;
        public static final int root_view = 2131363205;
        public static final int select_all = 2131363259;
        public static final int sortByCategoriesSwitch = 2131363357;
        public static final int spotlight_icon_area = 2131363371;
        public static final int spotlight_root_view = 2131363373;
        public static final int spotlight_text = 2131363374;
        public static final int square_image = 2131363379;
        public static final int square_pga_image = 2131363380;
        public static final int swipe_container = 2131363431;
        public static final int title = 2131363505;
        public static final int toggle_read = 2131363512;
        public static final int toggle_star = 2131363513;
        public static final int trustedBrand = 2131363546;
        public static final int trustedImagesRowLinearLayout = 2131363548;
        public static final int trustedSeal = 2131363549;
        public static final int txtDate = 2131363567;
        public static final int txtFolderName = 2131363568;
        public static final int txtFolderUnreadCount = 2131363569;
        public static final int txtFrom = 2131363570;
        public static final int txtLoadMoreMessages = 2131363571;
        public static final int txtMessage = 2131363574;
        public static final int txtSubject = 2131363576;
        public static final int txt_ad_body = 2131363577;
        public static final int txt_ad_from = 2131363578;
        public static final int txt_ad_label = 2131363579;
        public static final int txt_ad_subject = 2131363580;
        public static final int unread_filter_attachments_switch = 2131363588;
        public static final int unread_filter_favourites_switch = 2131363589;
        public static final int unread_filter_unread_switch = 2131363590;

        private id() {
        }
    }

    public static final class layout {
        public static final int ad_container = 2131558450;
        public static final int bottom_sheet_swipe_to_upsell = 2131558468;
        public static final int contact_badge = 2131558596;
        public static final int dialog_choose_folder = 2131558638;
        public static final int diba_pga = 2131558643;
        public static final int folder_empty_layout = 2131558656;
        public static final int iap_success_dialog = 2131558678;
        public static final int mail_list_attachment_button = 2131558699;
        public static final int mail_list_attachment_plus_textview = 2131558700;
        public static final int mail_list_categories_header_content = 2131558701;
        public static final int mail_list_criteo_native_inbox_item = 2131558702;
        public static final int mail_list_empty_folder_item = 2131558703;
        public static final int mail_list_expire_days_info_item = 2131558704;
        public static final int mail_list_filter_menu = 2131558705;
        public static final int mail_list_footer = 2131558706;
        public static final int mail_list_fragment = 2131558707;
        public static final int mail_list_google_native_inbox_item = 2131558708;
        public static final int mail_list_header_item = 2131558709;
        public static final int mail_list_inbox_item = 2131558710;
        public static final int mail_list_item = 2131558711;
        public static final int mail_list_one_inbox_folder_item = 2131558712;
        public static final int mail_list_trusted_image_progress = 2131558713;
        public static final int mail_pcl_list_item = 2131558714;
        public static final int mail_spotlight_overlay = 2131558715;
        public static final int order_list_filter_menu = 2131558802;
        public static final int row_folder_list_move_to = 2131558841;

        private layout() {
        }
    }

    public static final class menu {
        public static final int mail_list_menu = 2131689488;
        public static final int message_list_actions = 2131689491;
        public static final int message_list_actions_spam = 2131689492;

        private menu() {
        }
    }

    public static final class plurals {
        public static final int days = 2131820567;
        public static final int mail_list_swipe_deleted = 2131820570;
        public static final int message_list_action_mode_title = 2131820571;
        public static final int messages_deleted_toast = 2131820572;
        public static final int messages_moved_toast = 2131820573;
        public static final int one_inbox_new_label = 2131820576;

        private plurals() {
        }
    }

    public static final class raw {
        public static final int empty_state_folder_archive = 2131886109;
        public static final int empty_state_folder_default = 2131886111;
        public static final int empty_state_folder_drafts = 2131886112;
        public static final int empty_state_folder_favourite = 2131886113;
        public static final int empty_state_folder_filter = 2131886114;
        public static final int empty_state_folder_general = 2131886115;
        public static final int empty_state_folder_inbox = 2131886116;
        public static final int empty_state_folder_newsletter = 2131886118;
        public static final int empty_state_folder_orders = 2131886119;
        public static final int empty_state_folder_outbox = 2131886120;
        public static final int empty_state_folder_search = 2131886121;
        public static final int empty_state_folder_search_no_results = 2131886122;
        public static final int empty_state_folder_sent = 2131886123;
        public static final int empty_state_folder_social_media = 2131886124;
        public static final int empty_state_folder_spam = 2131886125;
        public static final int empty_state_folder_trash = 2131886126;
        public static final int iap_success_dialog_animation = 2131886135;
        public static final int oi_onboarding_detail_page_animation = 2131886162;

        private raw() {
        }
    }

    public static final class string {
        public static final int advertisement_label = 2131951794;
        public static final int auto_upload_resumed = 2131951831;
        public static final int autobackup_storage_permission_revoked_description = 2131951832;
        public static final int autobackup_storage_permission_revoked_negative_button = 2131951833;
        public static final int autobackup_storage_permission_revoked_positive_button = 2131951834;
        public static final int autobackup_storage_permission_revoked_title = 2131951835;
        public static final int bottom_sheet_upsell_button_text = 2131951853;
        public static final int bottom_sheet_upsell_message_text = 2131951854;
        public static final int bottom_sheet_upsell_title_text = 2131951855;
        public static final int brand = 2131951863;
        public static final int branded_app_name = 2131951864;
        public static final int button_empty_folder = 2131951869;
        public static final int choose_folder_title = 2131951960;
        public static final int confirm_not_undoable_swipe_delete_dialog_message = 2131952609;
        public static final int confirm_not_undoable_swipe_delete_dialog_negative_button = 2131952610;
        public static final int confirm_not_undoable_swipe_delete_dialog_positive_button = 2131952611;
        public static final int confirm_not_undoable_swipe_delete_dialog_title = 2131952612;
        public static final int contracts_category_maillist_text = 2131952630;
        public static final int contracts_category_text = 2131952631;
        public static final int delete_action = 2131952661;
        public static final int deselect_all = 2131952667;
        public static final int dialog_confirm_delete_cancel_button = 2131952672;
        public static final int dialog_confirm_delete_confirm_button = 2131952673;
        public static final int dialog_confirm_delete_message = 2131952674;
        public static final int dialog_confirm_delete_messages = 2131952675;
        public static final int dialog_confirm_delete_title = 2131952676;
        public static final int dialog_confirm_empty_trash = 2131952677;
        public static final int dialog_confirm_empty_trash_cancel_button = 2131952678;
        public static final int dialog_confirm_empty_trash_confirm_button = 2131952679;
        public static final int dialog_confirmation = 2131952680;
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
        public static final int empty_list_search_nothing_found_text = 2131952732;
        public static final int empty_list_search_nothing_found_title = 2131952733;
        public static final int empty_list_search_text = 2131952734;
        public static final int empty_list_search_title = 2131952735;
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
        public static final int error_no_browser = 2131952755;
        public static final int favorites_category_text = 2131952810;
        public static final int filter_action = 2131952844;
        public static final int folder_management_expires_days_item_day = 2131952857;
        public static final int folder_management_expires_days_item_days = 2131952858;
        public static final int folder_management_expires_days_item_month = 2131952859;
        public static final int folder_management_expires_days_item_never = 2131952860;
        public static final int folder_management_item_subtitle_expire = 2131952861;
        public static final int forward_action = 2131952874;
        public static final int general_category_text = 2131952877;
        public static final int general_no_subject = 2131952879;
        public static final int header_section_older = 2131952892;
        public static final int header_section_today = 2131952893;
        public static final int header_section_yesterday = 2131952894;
        public static final int iap_error_user_id_empty = 2131952924;
        public static final int iap_media_code = 2131952930;
        public static final int iap_success_dialog_button_text = 2131952944;
        public static final int iap_success_dialog_headline = 2131952945;
        public static final int iap_success_dialog_text = 2131952946;
        public static final int lastSync = 2131952966;
        public static final int load_more_messages_fmt = 2131952968;
        public static final int login_wizard_reminder_action_text = 2131953056;
        public static final int login_wizard_reminder_text = 2131953057;
        public static final int mail_list_attachment_plus_text_view_format = 2131953080;
        public static final int mail_list_swipe_restore = 2131953081;
        public static final int mail_list_upsell_item_ads_title_text = 2131953082;
        public static final int mail_list_upsell_item_news_title_text = 2131953083;
        public static final int mail_list_upsell_item_preview_text = 2131953084;
        public static final int mail_list_upsell_item_upgrade_label = 2131953086;
        public static final int mail_view_preview_not_downloaded = 2131953097;
        public static final int mail_view_preview_not_found = 2131953098;
        public static final int mark_as_not_starred = 2131953108;
        public static final int mark_as_starred = 2131953109;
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
        public static final int message_list_mark_read_action = 2131953155;
        public static final int message_list_mark_unread_action = 2131953156;
        public static final int message_view_to = 2131953195;
        public static final int missing_permission_for_one_inbox_to_settings = 2131953196;
        public static final int missing_permission_multi_account_for_one_inbox = 2131953197;
        public static final int missing_permission_single_account_for_one_inbox = 2131953198;
        public static final int move_action = 2131953205;
        public static final int my_orders_empty_view_headline_hidden = 2131953299;
        public static final int my_orders_empty_view_text_hidden = 2131953300;
        public static final int news_label = 2131953323;
        public static final int newsletter_category_text = 2131953330;
        public static final int next = 2131953331;
        public static final int nospam_action = 2131953337;
        public static final int one_categories_folder_empty_label = 2131953362;
        public static final int one_categories_header_label = 2131953363;
        public static final int one_categories_header_label_inactive = 2131953364;
        public static final int one_inbox_spotlight_expand_icon_text = 2131953365;
        public static final int pgp_draft_message_edit_dialog_message = 2131953408;
        public static final int pgp_draft_message_edit_dialog_title = 2131953409;
        public static final int read_storage_permission_rational = 2131953531;
        public static final int read_storage_permission_snackbar_goto_settings = 2131953532;
        public static final int reply_action = 2131953549;
        public static final int reply_all_action = 2131953550;
        public static final int search_action = 2131953565;
        public static final int select_all = 2131953581;
        public static final int send_action = 2131953583;
        public static final int settings = 2131953589;
        public static final int shopping_category_text = 2131953611;
        public static final int social_media_category_text = 2131953750;
        public static final int spam_action = 2131953754;
        public static final int special_mailbox_name_inbox = 2131953760;
        public static final int special_mailbox_name_spam_fmt = 2131953768;
        public static final int special_mailbox_name_trash_fmt = 2131953770;
        public static final int special_mailbox_name_unknown_webde = 2131953771;
        public static final int star_action = 2131953774;
        public static final int text_copied_to_clipboard = 2131953790;
        public static final int toast_no_connection = 2131953805;
        public static final int toast_no_more_mails = 2131953806;
        public static final int today = 2131953807;
        public static final int txtSyncJustNow = 2131953836;
        public static final int unread_category_text = 2131953842;
        public static final int unread_filter_attachments = 2131953843;
        public static final int unread_filter_favourites = 2131953844;
        public static final int unread_filter_reset = 2131953845;
        public static final int unread_filter_unread = 2131953846;
        public static final int unread_filter_unread_no_caps = 2131953847;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_Android_Mail_EmptyView_Description = 2132017909;
        public static final int Theme_Android_Mail_EmptyView_Title = 2132017910;
        public static final int Theme_Android_Mail_Material_InboxAd_Selectable = 2132017919;
        public static final int Theme_Android_Mail_Material_MailList_AttachmentButton = 2132017923;
        public static final int Theme_Android_Mail_Material_MailList_DateTextAppearance_OrderWithMail = 2132017924;
        public static final int Theme_Android_Mail_Material_MailList_DateTextAppearance_Read = 2132017925;
        public static final int Theme_Android_Mail_Material_MailList_DateTextAppearance_Unread = 2132017926;
        public static final int Theme_Android_Mail_Material_MailList_FromTextAppearance_Read = 2132017928;
        public static final int Theme_Android_Mail_Material_MailList_FromTextAppearance_Unread = 2132017929;
        public static final int Theme_Android_Mail_Material_MailList_MessageTextAppearance_Read = 2132017930;
        public static final int Theme_Android_Mail_Material_MailList_MessageTextAppearance_Read_Encrypted = 2132017931;
        public static final int Theme_Android_Mail_Material_MailList_MessageTextAppearance_Unread = 2132017932;
        public static final int Theme_Android_Mail_Material_MailList_MessageTextAppearance_Unread_Encrypted = 2132017933;
        public static final int Theme_Android_Mail_Material_MailList_SubjectTextAppearance_Read = 2132017935;
        public static final int Theme_Android_Mail_Material_MailList_SubjectTextAppearance_Unread = 2132017936;
        public static final int ThemeOverlay_Android_Mail_Material_MailList_AttachmentButton = 2132018064;

        private style() {
        }
    }

    public static final class xml {
        public static final int mail_list_criteo_native_inbox_item_scene = 2132213780;
        public static final int mail_list_google_native_inbox_item_scene = 2132213781;

        private xml() {
        }
    }
}
