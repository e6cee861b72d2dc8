package com.meltarix.portal.android.mail.compose;

public final class R {
    private R() { }

    public static final class anim {
        public static final int pathmorph_expandcollapse = 0x7f010035;

        private anim() { }
    }

    public static final class array {
        public static final int avatars = 0x7f030006;

        private array() { }
    }

    public static final class attr {
        public static final int colorToolbarIconDisabled = 0x7f04018c;
        public static final int composeAttachmentAttachmentFromGmxCloudStringRes = 0x7f04018f;
        public static final int composeAttachmentAttachmentFromMailComCloudStringRes = 0x7f040190;
        public static final int composeAttachmentAttachmentFromWebDeCloudStringRes = 0x7f040191;
        public static final int composeAttachmentBackground = 0x7f040192;
        public static final int composeAttachmentItemBackground = 0x7f0401ab;
        public static final int composeAttachmentItemSwipeBackgroundAction = 0x7f0401ac;
        public static final int composeAttachmentSwipeIconActionColor = 0x7f0401ad;
        public static final int composeAttachmentSwipeIconNormalColor = 0x7f0401ae;
        public static final int composeBannerDescriptionAppearance = 0x7f0401af;
        public static final int composeBannerTextColor = 0x7f0401b0;
        public static final int composeImportanceHighColor = 0x7f0401b1;
        public static final int composeImportanceLowColor = 0x7f0401b2;
        public static final int composeNoteFrameColor = 0x7f0401b3;
        public static final int composePgpAliasIsNotPgpIdentity = 0x7f0401b4;
        public static final int composePgpErrorMessageTooBig = 0x7f0401b5;
        public static final int composePpgIncompatibleAttachment = 0x7f0401b6;
        public static final int composeQuotaExceededAttachmentOTTJumpUrl = 0x7f0401b7;
        public static final int composeQuotaExceededIcon = 0x7f0401b8;
        public static final int composeQuotaExceededStorageOTTJumpUrl = 0x7f0401b9;
        public static final int composeQuoteExceededAttachmentDescriptionWithUpSell = 0x7f0401ba;
        public static final int descriptionText = 0x7f040208;
        public static final int icon = 0x7f0402d3;
        public static final int negativeButtonText = 0x7f04043b;
        public static final int positiveButtonText = 0x7f04048a;
        public static final int titleText = 0x7f0405e5;
        public static final int titleTextColor = 0x7f0405e7;

        private attr() { }
    }

    public static final class dimen {
        public static final int compose_attachment_item_icon_size = 0x7f0700ba;
        public static final int compose_attachment_swipe_item_icon_margin = 0x7f0700bb;
        public static final int compose_banner_icon_margin = 0x7f0700bc;
        public static final int compose_banner_icon_size = 0x7f0700bd;
        public static final int compose_banner_text_margin = 0x7f0700be;
        public static final int compose_chip_background_radius = 0x7f0700bf;
        public static final int compose_message_icon_size = 0x7f0700c3;
        public static final int compose_pgp_frame_padding = 0x7f0700c5;
        public static final int compose_screen_margin_horizontal = 0x7f0700c6;
        public static final int compose_screen_margin_top = 0x7f0700c7;
        public static final int compose_screen_padding = 0x7f0700c8;

        private dimen() { }
    }

    public static final class drawable {
        public static final int avatar_01 = 0x7f0800da;
        public static final int avatar_02 = 0x7f0800db;
        public static final int avatar_03 = 0x7f0800dc;
        public static final int avatar_04 = 0x7f0800dd;
        public static final int avatar_05 = 0x7f0800de;
        public static final int avatar_06 = 0x7f0800df;
        public static final int avatar_07 = 0x7f0800e0;
        public static final int avatar_08 = 0x7f0800e1;
        public static final int avatar_09 = 0x7f0800e2;
        public static final int avatar_10 = 0x7f0800e3;
        public static final int compose_anim_arrow_down_to_up = 0x7f0801f3;
        public static final int compose_anim_arrow_up_to_down = 0x7f0801f4;
        public static final int compose_attachment_divider = 0x7f0801f5;
        public static final int compose_bottom_sheet_ripple = 0x7f0801f6;
        public static final int compose_ic_add_cc_bcc_fields = 0x7f0801f7;
        public static final int compose_ic_arrow_down = 0x7f0801f8;
        public static final int compose_ic_arrow_up = 0x7f0801f9;
        public static final int compose_ic_attach_file_toolbar = 0x7f0801fa;
        public static final int compose_ic_attachment_file = 0x7f0801fb;
        public static final int compose_ic_close_toolbar = 0x7f0801fc;
        public static final int compose_ic_delete = 0x7f0801fd;
        public static final int compose_ic_file = 0x7f0801fe;
        public static final int compose_ic_important_high = 0x7f0801ff;
        public static final int compose_ic_important_low = 0x7f080200;
        public static final int compose_ic_pgp_open = 0x7f080201;
        public static final int compose_ic_photo_download = 0x7f080202;
        public static final int compose_ic_photo_gallery = 0x7f080203;
        public static final int compose_ic_remove_attachment = 0x7f080204;
        public static final int compose_ic_save = 0x7f080205;
        public static final int compose_ic_send_toolbar_disabled = 0x7f080206;
        public static final int compose_ic_send_toolbar_enabled = 0x7f080207;
        public static final int compose_ic_swipe_delete = 0x7f080208;
        public static final int compose_selector_arrow_expandcollapse = 0x7f080209;
        public static final int compose_selector_send_toolbar = 0x7f08020a;
        public static final int compose_shape_background_chip_invalid = 0x7f08020b;
        public static final int compose_shape_background_chip_normal = 0x7f08020c;
        public static final int compose_shape_border_over_quota = 0x7f08020d;
        public static final int compose_spinner_arrow_selector = 0x7f08020e;
        public static final int ic_more_vert_overflow_menu = 0x7f080307;

        private drawable() { }
    }

    public static final class id {
        public static final int attachFromCloudTextView = 0x7f0a0089;
        public static final int attachFromGalleryTextView = 0x7f0a008a;
        public static final int attachFromPhoneTextView = 0x7f0a008b;
        public static final int attachmentsHeaderTextView = 0x7f0a0095;
        public static final int attachmentsRecyclerView = 0x7f0a0096;
        public static final int bodyEditText = 0x7f0a00b2;
        public static final int bodyFrame = 0x7f0a00b3;
        public static final int bottombarrier = 0x7f0a00be;
        public static final int carbonCopyAddressGroup = 0x7f0a00f4;
        public static final int collapsed = 0x7f0a014a;
        public static final int composeAddImageButtonBcc = 0x7f0a014d;
        public static final int composeAddImageButtonCc = 0x7f0a014e;
        public static final int composeAddImageButtonTo = 0x7f0a014f;
        public static final int composeAttachmentButton = 0x7f0a0150;
        public static final int composeAttachmentImageView = 0x7f0a0151;
        public static final int composeAttachmentTextTextView = 0x7f0a0152;
        public static final int composeAttachmentTitleTextView = 0x7f0a0153;
        public static final int composeAttachmentsProgressBar = 0x7f0a0154;
        public static final int composeAttachmentsView = 0x7f0a0155;
        public static final int composeBannerDescriptionTextView = 0x7f0a0156;
        public static final int composeBannerEmiG = 0x7f0a0157;
        public static final int composeBannerIcon = 0x7f0a0158;
        public static final int composeBannerNegativeButton = 0x7f0a0159;
        public static final int composeBannerPositiveButton = 0x7f0a015a;
        public static final int composeBannerQuotaAttachments = 0x7f0a015b;
        public static final int composeBannerQuotaMailbox = 0x7f0a015c;
        public static final int composeBannerTitleTextView = 0x7f0a015d;
        public static final int composeBarrierFrom = 0x7f0a015e;
        public static final int composeBarrierLabels = 0x7f0a015f;
        public static final int composeDeleteDivider = 0x7f0a0160;
        public static final int composeDeleteTextView = 0x7f0a0161;
        public static final int composeDontShowAgain = 0x7f0a0162;
        public static final int composeEditTextViewTo = 0x7f0a0163;
        public static final int composeImageViewExpandCcBcc = 0x7f0a0164;
        public static final int composeOverflowMenuBottomSheet = 0x7f0a0165;
        public static final int composePgpSwitch = 0x7f0a0166;
        public static final int composePgpSwitchSeparatorBarrier = 0x7f0a0167;
        public static final int composePriorityDivider = 0x7f0a0168;
        public static final int composePriorityHighRadio = 0x7f0a0169;
        public static final int composePriorityHighTextView = 0x7f0a016a;
        public static final int composePriorityLowRadio = 0x7f0a016b;
        public static final int composePriorityLowTextView = 0x7f0a016c;
        public static final int composePriorityNormalRadio = 0x7f0a016d;
        public static final int composePriorityNormalTextView = 0x7f0a016e;
        public static final int composePriorityTitleTextView = 0x7f0a016f;
        public static final int composeReadReceiptCheckBox = 0x7f0a0170;
        public static final int composeReadReceiptDivider = 0x7f0a0171;
        public static final int composeReadReceiptTextView = 0x7f0a0172;
        public static final int composeRecipientEditTextViewBcc = 0x7f0a0173;
        public static final int composeRecipientEditTextViewCc = 0x7f0a0174;
        public static final int composeSaveDraftGroup = 0x7f0a0175;
        public static final int composeSaveDraftTextView = 0x7f0a0176;
        public static final int composeSpinnerFrom = 0x7f0a0177;
        public static final int composeSubjectSeparator = 0x7f0a0178;
        public static final int composeTextViewBcc = 0x7f0a0179;
        public static final int composeTextViewCc = 0x7f0a017a;
        public static final int composeTextViewFrom = 0x7f0a017b;
        public static final int composeTextViewTo = 0x7f0a017c;
        public static final int composeViewSeparatorFrom = 0x7f0a017d;
        public static final int composeViewSeparatorTo = 0x7f0a017e;
        public static final int compose_textview_compose_from_spinner_name = 0x7f0a0180;
        public static final int contentBarrierForButtons = 0x7f0a019b;
        public static final int contentBarrierForImageAndText = 0x7f0a019c;
        public static final int divider = 0x7f0a0245;
        public static final int expanded = 0x7f0a02b7;
        public static final int fromToCcBccFields = 0x7f0a0319;
        public static final int localOnlyNote = 0x7f0a03cc;
        public static final int menu_open_overflow = 0x7f0a0437;
        public static final int menu_send = 0x7f0a043c;
        public static final int messageComposeRoot = 0x7f0a0441;
        public static final int message_compose_root_scrollview = 0x7f0a0444;
        public static final int priorityImageView = 0x7f0a0551;
        public static final int progressBar = 0x7f0a0555;
        public static final int quoteGroup = 0x7f0a0561;
        public static final int quote_group = 0x7f0a0562;
        public static final int quote_hide = 0x7f0a0563;
        public static final int quote_label = 0x7f0a0564;
        public static final int quoted_mail = 0x7f0a0565;
        public static final int subjectEditText = 0x7f0a065c;
        public static final int toolbar = 0x7f0a06ba;

        private id() { }
    }

    public static final class layout {
        public static final int compose_activity_cc_bcc_fields = 0x7f0d00b8;
        public static final int compose_activity_compose = 0x7f0d00b9;
        public static final int compose_activity_fromspinner = 0x7f0d00ba;
        public static final int compose_activity_fromspinner_dropdown_item = 0x7f0d00bb;
        public static final int compose_activity_quote = 0x7f0d00bc;
        public static final int compose_attachment_row = 0x7f0d00bd;
        public static final int compose_attachments_view = 0x7f0d00be;
        public static final int compose_banner_view = 0x7f0d00bf;
        public static final int compose_bottom_sheet_attachment = 0x7f0d00c0;
        public static final int compose_bottom_sheet_overflow_menu = 0x7f0d00c1;
        public static final int compose_dialog_delete_confirmation = 0x7f0d00c2;
        public static final int compose_progressbar = 0x7f0d00c3;

        private layout() { }
    }

    public static final class menu {
        public static final int compose_toolbar = 0x7f0f000e;

        private menu() { }
    }

    public static final class plurals {
        public static final int compose_error_attachment_still_copying = 0x7f110016;

        private plurals() { }
    }

    public static final class string {
        public static final int compose_action_add_attachment = 0x7f13037b;
        public static final int compose_action_bar_up_content_description = 0x7f13037c;
        public static final int compose_action_delete = 0x7f13037d;
        public static final int compose_action_open_overflow = 0x7f13037e;
        public static final int compose_action_priority = 0x7f13037f;
        public static final int compose_action_remove = 0x7f130380;
        public static final int compose_action_request_receipt = 0x7f130381;
        public static final int compose_action_save_draft = 0x7f130382;
        public static final int compose_action_send = 0x7f130383;
        public static final int compose_attachment_added = 0x7f130384;
        public static final int compose_attachment_already_exists = 0x7f130385;
        public static final int compose_attachment_copying_error = 0x7f130386;
        public static final int compose_attachment_copying_text = 0x7f130387;
        public static final int compose_attachment_copying_title = 0x7f130388;
        public static final int compose_attachment_file_not_found = 0x7f130389;
        public static final int compose_attachment_not_enough_space = 0x7f130396;
        public static final int compose_attachment_surrepticious_file = 0x7f130397;
        public static final int compose_attachments_over_quota_notification = 0x7f130398;
        public static final int compose_attachments_over_quota_notification_upselling = 0x7f130399;
        public static final int compose_banner_quota_exceeded_attachment_description_with_up_sell = 0x7f13039a;
        public static final int compose_banner_quota_exceeded_attachment_description_without_up_sell = 0x7f13039b;
        public static final int compose_banner_quota_exceeded_attachment_title = 0x7f13039c;
        public static final int compose_banner_quota_exceeded_storage_description_with_up_sell = 0x7f13039d;
        public static final int compose_banner_quota_exceeded_storage_description_without_up_sell = 0x7f13039e;
        public static final int compose_banner_quota_exceeded_storage_title = 0x7f13039f;
        public static final int compose_banner_upsell_action = 0x7f1303a0;
        public static final int compose_bcc_hint = 0x7f1303a1;
        public static final int compose_bottom_sheet_attachment_from_file = 0x7f1303a2;
        public static final int compose_bottom_sheet_attachment_from_gallery = 0x7f1303a3;
        public static final int compose_bottom_sheet_attachment_title = 0x7f1303a4;
        public static final int compose_cc_hint = 0x7f1303a5;
        public static final int compose_content_hint = 0x7f1303a6;
        public static final int compose_default_signature = 0x7f1303a7;
        public static final int compose_delete_attachment_error = 0x7f1303a8;
        public static final int compose_delete_draft_error = 0x7f1303a9;
        public static final int compose_dialog_ask_for_account_change_negative_button_text = 0x7f1303aa;
        public static final int compose_dialog_ask_for_account_change_positive_button_text = 0x7f1303ab;
        public static final int compose_dialog_ask_for_account_change_text = 0x7f1303ac;
        public static final int compose_dialog_ask_for_account_change_title = 0x7f1303ad;
        public static final int compose_dialog_choose_email_title = 0x7f1303ae;
        public static final int compose_dialog_confirm_delete_cancel_button = 0x7f1303af;
        public static final int compose_dialog_confirm_delete_confirm_button = 0x7f1303b0;
        public static final int compose_dialog_confirm_delete_message = 0x7f1303b1;
        public static final int compose_dialog_confirm_delete_title = 0x7f1303b2;
        public static final int compose_dialog_save_draft_message = 0x7f1303b3;
        public static final int compose_dialog_save_existing_draft_message = 0x7f1303b4;
        public static final int compose_don_t_show_this_again = 0x7f1303b5;
        public static final int compose_download_attachment_error = 0x7f1303b6;
        public static final int compose_draft_attachments_lost = 0x7f1303b7;
        public static final int compose_draft_changes_saved = 0x7f1303b8;
        public static final int compose_draft_deleted = 0x7f1303b9;
        public static final int compose_draft_generic_error = 0x7f1303ba;
        public static final int compose_draft_message_not_saved = 0x7f1303bb;
        public static final int compose_draft_message_saved = 0x7f1303bc;
        public static final int compose_draft_message_too_big = 0x7f1303bd;
        public static final int compose_draft_network_error = 0x7f1303be;
        public static final int compose_draft_not_synced_yet = 0x7f1303bf;
        public static final int compose_draft_quota_exceeded = 0x7f1303c0;
        public static final int compose_emig_description = 0x7f1303c1;
        public static final int compose_emig_negative_action = 0x7f1303c2;
        public static final int compose_emig_positive_action = 0x7f1303c3;
        public static final int compose_emig_title = 0x7f1303c4;
        public static final int compose_error_contact_no_email = 0x7f1303c5;
        public static final int compose_error_illegal_recipients = 0x7f1303c6;
        public static final int compose_error_no_identity = 0x7f1303c7;
        public static final int compose_error_no_recipients = 0x7f1303c8;
        public static final int compose_forward_prefix = 0x7f1303c9;
        public static final int compose_from_hint = 0x7f1303ca;
        public static final int compose_load_draft_error = 0x7f1303cb;
        public static final int compose_local_only_generic_error = 0x7f1303cc;
        public static final int compose_pgp_switch_text = 0x7f1303cd;
        public static final int compose_priority_name_high = 0x7f1303ce;
        public static final int compose_priority_name_low = 0x7f1303cf;
        public static final int compose_priority_name_normal = 0x7f1303d0;
        public static final int compose_quoted_text_label = 0x7f1303d1;
        public static final int compose_read_contacts_permission = 0x7f1303d2;
        public static final int compose_read_contacts_permission_not_granted = 0x7f1303d3;
        public static final int compose_read_storage_permission = 0x7f1303d4;
        public static final int compose_reply_header_fmt = 0x7f1303d5;
        public static final int compose_reply_prefix = 0x7f1303d6;
        public static final int compose_send_mail_progressdialog_text = 0x7f1303d7;
        public static final int compose_storage_permission_not_granted = 0x7f1303d8;
        public static final int compose_store_mail_error = 0x7f1303d9;
        public static final int compose_subject_hint = 0x7f1303da;
        public static final int compose_title = 0x7f1303db;
        public static final int compose_to_hint = 0x7f1303dc;
        public static final int compose_upsell_success_snackbar = 0x7f1303dd;
        public static final int no_internet_connection = 0x7f1306b6;
        public static final int pgp_error_decrypt_generic = 0x7f13070b;
        public static final int pgp_error_encrypt_generic = 0x7f13070d;
        public static final int pgp_error_encrypt_prepare_12 = 0x7f13070e;
        public static final int pgp_inactive = 0x7f130717;
        public static final int pgp_out_of_memory_error = 0x7f130731;

        private string() { }
    }

    public static final class style {
        public static final int TextAppearance_Compose_ButtonSheet_Item = 0x7f14028a;

        private style() { }
    }

    public static final class styleable {
        public static final int[] ComposeBanner = new int[] { 0x7f040208, 0x7f0402d3, 0x7f04043b, 0x7f04048a, 0x7f0405e5, 0x7f0405e7 };
        public static final int ComposeBanner_descriptionText = 0;
        public static final int ComposeBanner_icon = 1;
        public static final int ComposeBanner_negativeButtonText = 2;
        public static final int ComposeBanner_positiveButtonText = 3;
        public static final int ComposeBanner_titleText = 4;
        public static final int ComposeBanner_titleTextColor = 5;

        private styleable() { }
    }
}
