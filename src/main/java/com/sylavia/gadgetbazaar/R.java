package com.sylavia.gadgetbazaar;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int black=0x7f050021;

    public static int purple_200=0x7f05005b;

    public static int purple_500=0x7f05005c;

    public static int purple_700=0x7f05005d;

    public static int teal_200=0x7f05006a;

    public static int teal_700=0x7f05006b;

    public static int white=0x7f050070;
  }

  public static final class drawable {
    private drawable() {}

    public static int app_logo=0x7f070052;

    public static int background_gradient=0x7f070053;

    public static int ic_launcher_background=0x7f070077;

    public static int ic_launcher_foreground=0x7f070078;

    public static int ic_star=0x7f070079;

    public static int placeholder_image=0x7f070085;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher=0x7f0c0000;

    public static int ic_launcher_foreground=0x7f0c0001;

    public static int ic_launcher_round=0x7f0c0002;
  }

  public static final class string {
    private string() {}

    public static int app_content_rating=0x7f0e001c;

    public static int app_name=0x7f0e001d;

    public static int categories_title=0x7f0e0025;

    public static int com_google_firebase_crashlytics_mapping_file_id=0x7f0e0028;

    public static int consent_management_title=0x7f0e003b;

    public static int content_description_back_button=0x7f0e003c;

    public static int content_description_cart_icon=0x7f0e003d;

    public static int content_description_product_image=0x7f0e003e;

    public static int content_description_profile_picture=0x7f0e003f;

    public static int content_description_settings_icon=0x7f0e0040;

    public static int gcm_defaultSenderId=0x7f0e0048;

    public static int google_api_key=0x7f0e0049;

    public static int google_app_id=0x7f0e004a;

    public static int google_crash_reporting_api_key=0x7f0e004b;

    public static int google_storage_bucket=0x7f0e004c;

    public static int loading_categories=0x7f0e004f;

    public static int no_categories_found=0x7f0e008d;

    public static int privacy_policy_title=0x7f0e0099;

    public static int project_id=0x7f0e009a;

    public static int terms_and_conditions_title=0x7f0e00ad;
  }

  public static final class style {
    private style() {}

    public static int Theme_GadgetBazaar=0x7f0f010f;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules=0x7f110000;

    public static int data_extraction_rules=0x7f110001;

    public static int network_security_config=0x7f110005;
  }
}
