package com.google.android.gms.ads;

public final class R
{
  public static final class attr
  {
    public static final int adSize = 2130771969;
    public static final int adSizes = 2130771970;
    public static final int adUnitId = 2130771971;
    public static final int circleCrop = 2130772014;
    public static final int imageAspectRatio = 2130772013;
    public static final int imageAspectRatioAdjust = 2130772012;
  }

  public static final class drawable
  {
    public static final int common_full_open_on_phone = 2130837740;
    public static final int common_ic_googleplayservices = 2130837741;
    public static final int common_signin_btn_icon_dark = 2130837742;
    public static final int common_signin_btn_icon_disabled_dark = 2130837743;
    public static final int common_signin_btn_icon_disabled_focus_dark = 2130837744;
    public static final int common_signin_btn_icon_disabled_focus_light = 2130837745;
    public static final int common_signin_btn_icon_disabled_light = 2130837746;
    public static final int common_signin_btn_icon_focus_dark = 2130837747;
    public static final int common_signin_btn_icon_focus_light = 2130837748;
    public static final int common_signin_btn_icon_light = 2130837749;
    public static final int common_signin_btn_icon_normal_dark = 2130837750;
    public static final int common_signin_btn_icon_normal_light = 2130837751;
    public static final int common_signin_btn_icon_pressed_dark = 2130837752;
    public static final int common_signin_btn_icon_pressed_light = 2130837753;
    public static final int common_signin_btn_text_dark = 2130837754;
    public static final int common_signin_btn_text_disabled_dark = 2130837755;
    public static final int common_signin_btn_text_disabled_focus_dark = 2130837756;
    public static final int common_signin_btn_text_disabled_focus_light = 2130837757;
    public static final int common_signin_btn_text_disabled_light = 2130837758;
    public static final int common_signin_btn_text_focus_dark = 2130837759;
    public static final int common_signin_btn_text_focus_light = 2130837760;
    public static final int common_signin_btn_text_light = 2130837761;
    public static final int common_signin_btn_text_normal_dark = 2130837762;
    public static final int common_signin_btn_text_normal_light = 2130837763;
    public static final int common_signin_btn_text_pressed_dark = 2130837764;
    public static final int common_signin_btn_text_pressed_light = 2130837765;
    public static final int ic_plusone_medium_off_client = 2130837785;
    public static final int ic_plusone_small_off_client = 2130837786;
    public static final int ic_plusone_standard_off_client = 2130837787;
    public static final int ic_plusone_tall_off_client = 2130837788;
  }

  public static final class id
  {
    public static final int adjust_height = 2131492871;
    public static final int adjust_width = 2131492872;
    public static final int none = 2131492873;
    public static final int normal = 2131492891;
  }

  public static final class integer
  {
    public static final int google_play_services_version = 2131558401;
  }

  public static final class raw
  {
    public static final int gtm_analytics = 2131099648;
  }

  public static final class string
  {
    public static final int accept = 2131165240;
    public static final int auth_google_play_services_client_facebook_display_name = 2131165251;
    public static final int auth_google_play_services_client_google_display_name = 2131165252;
    public static final int common_android_wear_notification_needs_update_text = 2131165184;
    public static final int common_android_wear_update_text = 2131165185;
    public static final int common_android_wear_update_title = 2131165186;
    public static final int common_google_play_services_api_unavailable_text = 2131165187;
    public static final int common_google_play_services_enable_button = 2131165188;
    public static final int common_google_play_services_enable_text = 2131165189;
    public static final int common_google_play_services_enable_title = 2131165190;
    public static final int common_google_play_services_error_notification_requested_by_msg = 2131165191;
    public static final int common_google_play_services_install_button = 2131165192;
    public static final int common_google_play_services_install_text_phone = 2131165193;
    public static final int common_google_play_services_install_text_tablet = 2131165194;
    public static final int common_google_play_services_install_title = 2131165195;
    public static final int common_google_play_services_invalid_account_text = 2131165196;
    public static final int common_google_play_services_invalid_account_title = 2131165197;
    public static final int common_google_play_services_needs_enabling_title = 2131165198;
    public static final int common_google_play_services_network_error_text = 2131165199;
    public static final int common_google_play_services_network_error_title = 2131165200;
    public static final int common_google_play_services_notification_needs_update_title = 2131165201;
    public static final int common_google_play_services_notification_ticker = 2131165202;
    public static final int common_google_play_services_sign_in_failed_text = 2131165203;
    public static final int common_google_play_services_sign_in_failed_title = 2131165204;
    public static final int common_google_play_services_unknown_issue = 2131165205;
    public static final int common_google_play_services_unsupported_text = 2131165206;
    public static final int common_google_play_services_unsupported_title = 2131165207;
    public static final int common_google_play_services_update_button = 2131165208;
    public static final int common_google_play_services_update_text = 2131165209;
    public static final int common_google_play_services_update_title = 2131165210;
    public static final int common_google_play_services_updating_text = 2131165211;
    public static final int common_google_play_services_updating_title = 2131165212;
    public static final int common_open_on_phone = 2131165213;
    public static final int common_signin_button_text = 2131165214;
    public static final int common_signin_button_text_long = 2131165215;
    public static final int create_calendar_message = 2131165261;
    public static final int create_calendar_title = 2131165262;
    public static final int decline = 2131165264;
    public static final int store_picture_message = 2131165415;
    public static final int store_picture_title = 2131165416;
  }

  public static final class style
  {
    public static final int Theme_IAPTheme = 2131361808;
  }

  public static final class styleable
  {
    public static final int[] AdsAttrs;
    public static final int AdsAttrs_adSize = 0;
    public static final int AdsAttrs_adSizes = 1;
    public static final int AdsAttrs_adUnitId = 2;
    public static final int[] LoadingImageView;
    public static final int LoadingImageView_circleCrop = 2;
    public static final int LoadingImageView_imageAspectRatio = 1;
    public static final int LoadingImageView_imageAspectRatioAdjust = 0;

    static
    {
      int[] adsAttrsIds = new int[3];
      adsAttrsIds[0] = 2130771969;
      adsAttrsIds[1] = 2130771970;
      adsAttrsIds[2] = 2130771971;
      AdsAttrs = adsAttrsIds;
      int[] loadingImageViewIds = new int[3];
      loadingImageViewIds[0] = 2130772012;
      loadingImageViewIds[1] = 2130772013;
      loadingImageViewIds[2] = 2130772014;
      LoadingImageView = loadingImageViewIds;
    }
  }
}
