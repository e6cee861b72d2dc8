package com.meltarix.portal.android.mail.login;

public final class R {
  private R() {
  }

  public static final class attr {
    private attr() {
    }

    public static final int loginAppIcon = 0x7f040390;
  }

  public static final class color {
    private color() {
    }

    public static final int background_color_70p = 0x7f06003f;

    public static final int button_background_selector = 0x7f06004f;

    public static final int button_text_selector = 0x7f060052;

    public static final int primary_color_alpha_15p = 0x7f060386;
  }

  public static final class dimen {
    private dimen() {
    }

    public static final int edit_text_padding_start = 0x7f070113;

    public static final int login_views_margin_horizontal = 0x7f070139;

    public static final int login_views_max_width = 0x7f07013a;

    public static final int login_wizard_landscape_indicator_margin_start = 0x7f07013b;

    public static final int login_wizard_page_indicator_margin = 0x7f07013c;
  }

  public static final class drawable {
    private drawable() {
    }

    public static final int default_pager_dot = 0x7f080219;

    public static final int ic_arrow_24dp = 0x7f08026f;

    public static final int ic_brand_icon = 0x7f080278;

    public static final int ic_login_wizard_contacts_sync = 0x7f0802d0;

    public static final int ic_login_wizard_success = 0x7f0802d1;

    public static final int ic_money = 0x7f080306;

    public static final int ic_registration_close = 0x7f0803a8;

    public static final int login_icon_outline = 0x7f080405;

    public static final int login_shape_background = 0x7f080406;

    public static final int logo = 0x7f080407;

    public static final int our_services = 0x7f0804a3;

    public static final int ripple_unbounded_primary = 0x7f0804d4;

    public static final int selected_pager_dot = 0x7f0804d9;

    public static final int tab_pager_selector = 0x7f0804e8;
  }

  public static final class id {
    private id() {
    }

    public static final int backArrowImageButton = 0x7f0a009f;

    public static final int containerFrameLayout = 0x7f0a0190;

    public static final int item = 0x7f0a0373;

    public static final int loginBrandIconImageView = 0x7f0a03d0;

    public static final int loginEmailEditText = 0x7f0a03d1;

    public static final int loginEmailTextInputLayout = 0x7f0a03d2;

    public static final int loginForgotPasswordButton = 0x7f0a03d3;

    public static final int loginLoginButton = 0x7f0a03d5;

    public static final int loginPasswordEditText = 0x7f0a03d6;

    public static final int loginPasswordTextInputLayout = 0x7f0a03d7;

    public static final int loginRegisterButton = 0x7f0a03d8;

    public static final int loginWelcomeTextView = 0x7f0a03d9;

    public static final int loginWizardActiveButton = 0x7f0a03da;

    public static final int loginWizardCustomLayoutContainer = 0x7f0a03db;

    public static final int loginWizardFragmentHeadlineTextView = 0x7f0a03dc;

    public static final int loginWizardFragmentImageView = 0x7f0a03dd;

    public static final int loginWizardFragmentLegalTextTextView = 0x7f0a03de;

    public static final int loginWizardFragmentMessageTextView = 0x7f0a03df;

    public static final int loginWizardIndicatorLinearLayout = 0x7f0a03e0;

    public static final int loginWizardSkipButton = 0x7f0a03e1;

    public static final int loginWizardViewPager2 = 0x7f0a03e2;

    public static final int progress_bar = 0x7f0a0558;

    public static final int registration_webview = 0x7f0a056c;

    public static final int rootConstraintLayout = 0x7f0a0583;

    public static final int textView = 0x7f0a0695;

    public static final int thirdPartyRegisterButton = 0x7f0a06a7;

    public static final int toolbar = 0x7f0a06ba;

    public static final int toolbar_wrapper_appbar = 0x7f0a06c4;

    public static final int wizardProgressView = 0x7f0a0732;
  }

  public static final class layout {
    private layout() {
    }

    public static final int activity_login = 0x7f0d0024;

    public static final int activity_login_wizard = 0x7f0d0025;

    public static final int activity_registration = 0x7f0d0028;

    public static final int dialog_progress = 0x7f0d00f0;

    public static final int fragment_login = 0x7f0d0107;

    public static final int fragment_wizard = 0x7f0d0114;

    public static final int view_developerdialog_item = 0x7f0d01da;
  }

  public static final class raw {
    private raw() {
    }

    public static final int login_wizard_calender_step = 0x7f120043;

    public static final int login_wizard_contact_step = 0x7f120044;

    public static final int login_wizard_done_step = 0x7f120045;

    public static final int login_wizard_news_step = 0x7f120046;
  }

  public static final class string {
    private string() {
    }

    public static final int account_setup_account_already_exists_error = 0x7f130084;

    public static final int account_setup_account_locked_action = 0x7f130085;

    public static final int account_setup_account_locked_error_message = 0x7f130086;

    public static final int account_setup_ip_locked_error_message = 0x7f130087;

    public static final int action_forgot_password = 0x7f1300a5;

    public static final int action_go_to_settings = 0x7f1300a6;

    public static final int action_login = 0x7f1300a8;

    public static final int action_sign_up_for_free = 0x7f1300a9;

    public static final int automatic_account_setup_failed = 0x7f1300dc;

    public static final int brand = 0x7f1300f7;

    public static final int button_back = 0x7f1300fb;

    public static final int developer_dialog_title = 0x7f13041c;

    public static final int error_no_browser = 0x7f130473;

    public static final int loginForgottenPasswordUrl = 0x7f13056c;

    public static final int loginRegisterUrl = 0x7f13056d;

    public static final int login_brand_detection_url = 0x7f13056e;

    public static final int login_email_autofill = 0x7f13056f;

    public static final int login_email_error_label = 0x7f130570;

    public static final int login_email_label = 0x7f130571;

    public static final int login_email_missing_label = 0x7f130572;

    public static final int login_intro_text = 0x7f13057d;

    public static final int login_intro_transition_name = 0x7f13057e;

    public static final int login_login_label = 0x7f130580;

    public static final int login_password_autofill = 0x7f130581;

    public static final int login_password_forgotten_label = 0x7f130582;

    public static final int login_password_label = 0x7f130583;

    public static final int login_password_missing_label = 0x7f130584;

    public static final int login_register_label = 0x7f130585;

    public static final int login_third_party_provider_label = 0x7f130586;

    public static final int login_third_party_provider_url = 0x7f130587;

    public static final int login_welcome_label = 0x7f130588;

    public static final int login_wizard_calendar_permission_not_granted = 0x7f130589;

    public static final int login_wizard_calendar_permission_rational = 0x7f13058a;

    public static final int login_wizard_contacts_permission_not_granted = 0x7f13058b;

    public static final int login_wizard_contacts_permission_rational = 0x7f13058c;

    public static final int login_wizard_error_login_generic = 0x7f13058d;

    public static final int login_wizard_module_cal_dav_activate_button = 0x7f13058e;

    public static final int login_wizard_module_cal_dav_headline = 0x7f13058f;

    public static final int login_wizard_module_cal_dav_legal_text = 0x7f130590;

    public static final int login_wizard_module_cal_dav_subline = 0x7f130591;

    public static final int login_wizard_module_card_dav_activate_button = 0x7f130592;

    public static final int login_wizard_module_card_dav_headline = 0x7f130593;

    public static final int login_wizard_module_card_dav_legal_text = 0x7f130594;

    public static final int login_wizard_module_card_dav_subline = 0x7f130595;

    public static final int login_wizard_module_news_push_activate_button = 0x7f130596;

    public static final int login_wizard_module_news_push_headline = 0x7f130597;

    public static final int login_wizard_module_news_push_subline = 0x7f130598;

    public static final int login_wizard_module_notification_permission_activate_button = 0x7f130599;

    public static final int login_wizard_module_notification_permission_headline = 0x7f13059a;

    public static final int login_wizard_module_notification_permission_subline = 0x7f13059b;

    public static final int login_wizard_module_skip_button = 0x7f13059c;

    public static final int login_wizard_module_success_activate_button = 0x7f13059d;

    public static final int login_wizard_module_success_headline = 0x7f13059e;

    public static final int login_wizard_module_success_subline = 0x7f13059f;

    public static final int message_unstable_network = 0x7f130622;

    public static final int mobileAbuseRedirectLink = 0x7f13062f;

    public static final int relogin_error_auth_grant = 0x7f130785;

    public static final int relogin_error_wrong_credentials = 0x7f130786;

    public static final int retry_action = 0x7f130795;

    public static final int ssl_date_error = 0x7f13086c;

    public static final int ssl_handshake_failed = 0x7f13086d;
  }

  public static final class style {
    private style() {
    }

    public static final int TextAppearance_Android_Mail_Material_Login_Headline1 = 0x7f140245;

    public static final int TextAppearance_Android_Mail_Material_Login_Headline2 = 0x7f140246;

    public static final int TextAppearance_Android_Mail_Material_Login_LegalText = 0x7f140247;

    public static final int Theme_Android_Mail_Material_Login_Button_Login = 0x7f140301;

    public static final int Theme_Android_Mail_Material_Login_Button_Login_Overlay = 0x7f140302;
  }

  public static final class transition {
    private transition() {
    }

    public static final int shared_image = 0x7f160000;
  }
}
