package com.github.brinevex.rateme;

public final class R {
  private R() {}

  public static final class attr {
    /**
     * <p>May be a fully qualified resource reference to an XML file, or a string global identifier
     * for a downloadable or bundled font.
     */
    public static final int font = 0x7f040106;
    /**
     * Used by asynchronous fonts to request provider-based fonts.
     */
    public static final int fontProviderAuthority = 0x7f040108;
    /**
     * Used by asynchronous fonts to perform fetches from the provider.
     */
    public static final int fontProviderCerts = 0x7f040109;
    /**
     * Used by asynchronous fonts to perform fetches from the provider.
     */
    public static final int fontProviderFetchStrategy = 0x7f04010a;
    /**
     * Used by asynchronous fonts to perform fetches from the provider.
     */
    public static final int fontProviderFetchTimeout = 0x7f04010b;
    /**
     * Used to perform fetches from the provider.
     */
    public static final int fontProviderPackage = 0x7f04010c;
    /**
     * Used to perform fetches from the provider.
     */
    public static final int fontProviderQuery = 0x7f04010d;
    public static final int fontStyle = 0x7f04010e;
    public static final int fontWeight = 0x7f040110;

    private attr() {}
  }

  public static final class bool {
    public static final int abc_action_bar_embed_tabs = 0x7f050000;

    private bool() {}
  }

  public static final class color {
    public static final int notification_action_color_filter = 0x7f06008f;
    public static final int notification_icon_bg_color = 0x7f060090;
    /**
     * The color of buttons ripple.
     */
    public static final int ripple_material_light = 0x7f06009d;
    /**
     * The color of a secondary text.
     */
    public static final int secondary_text_default_material_light = 0x7f06009f;

    private color() {}
  }

  public static final class dimen {
    public static final int compat_button_inset_horizontal_material = 0x7f07006c;
    public static final int compat_button_inset_vertical_material = 0x7f07006d;
    public static final int compat_button_padding_horizontal_material = 0x7f07006e;
    public static final int compat_button_padding_vertical_material = 0x7f07006f;
    public static final int compat_control_corner_material = 0x7f070070;
    public static final int notification_action_icon_size = 0x7f0700e3;
    public static final int notification_action_text_size = 0x7f0700e4;
    /**
     * Margin of notification big icon.
     */
    public static final int notification_big_circle_margin = 0x7f0700e5;
    public static final int notification_content_margin_start = 0x7f0700e6;
    public static final int notification_large_icon_height = 0x7f0700e7;
    public static final int notification_large_icon_width = 0x7f0700e8;
    public static final int notification_main_column_padding_top = 0x7f0700e9;
    public static final int notification_media_narrow_margin = 0x7f0700ea;
    public static final int notification_right_icon_size = 0x7f0700eb;
    public static final int notification_right_side_padding_top = 0x7f0700ec;
    public static final int notification_small_icon_background_padding = 0x7f0700ed;
    public static final int notification_small_icon_size_as_large = 0x7f0700ee;
    public static final int notification_subtext_size = 0x7f0700ef;
    public static final int notification_top_pad = 0x7f0700f0;
    public static final int notification_top_pad_large_text = 0x7f0700f1;
    /**
     * The size of text on buttons.
     */
    public static final int rateme__button_title_size = 0x7f0700f7;
    public static final int rateme__default_padding = 0x7f0700f8;
    public static final int rateme__dialog_title_height = 0x7f0700f9;
    public static final int rateme__horizontal_spacing = 0x7f0700fa;
    public static final int rateme__horizontal_spacing_small = 0x7f0700fb;
    public static final int rateme__icon_size = 0x7f0700fc;
    public static final int rateme__small_padding = 0x7f0700fd;
    public static final int rateme__text_size = 0x7f0700fe;

    private dimen() {}
  }

  public static final class drawable {
    public static final int notification_action_background = 0x7f0800d8;
    /**
     * Resources for notifications.
     */
    public static final int notification_bg = 0x7f0800d9;
    public static final int notification_bg_low = 0x7f0800da;
    public static final int notification_bg_low_normal = 0x7f0800db;
    public static final int notification_bg_low_pressed = 0x7f0800dc;
    public static final int notification_bg_normal = 0x7f0800dd;
    public static final int notification_bg_normal_pressed = 0x7f0800de;
    public static final int notification_icon_background = 0x7f0800df;
    public static final int notification_template_icon_bg = 0x7f0800e0;
    public static final int notification_template_icon_low_bg = 0x7f0800e1;
    public static final int notification_tile_bg = 0x7f0800e2;
    public static final int notify_panel_notification_icon_bg = 0x7f0800e3;

    private drawable() {}
  }

  public static final class id {
    public static final int action_container = 0x7f090030;
    public static final int action_divider = 0x7f090032;
    public static final int action_image = 0x7f090033;
    public static final int action_text = 0x7f09003a;
    public static final int actions = 0x7f09003b;
    public static final int app_icon_dialog_mail = 0x7f090052;
    public static final int app_icon_dialog_rating = 0x7f090053;
    public static final int async = 0x7f090055;
    public static final int blocking = 0x7f09005a;
    public static final int buttonCancel = 0x7f090064;
    public static final int buttonClose = 0x7f090065;
    public static final int buttonRateMe = 0x7f090067;
    public static final int buttonShare = 0x7f090068;
    public static final int buttonThanks = 0x7f090069;
    public static final int buttonYes = 0x7f09006a;
    public static final int chronometer = 0x7f090079;
    public static final int confirmDialogTitle = 0x7f090089;
    public static final int dialog_title = 0x7f0900a1;
    public static final int forever = 0x7f0900cd;
    /**
     * Ids for notifications.
     */
    public static final int icon = 0x7f0900d5;
    public static final int icon_group = 0x7f0900d7;
    public static final int info = 0x7f0900de;
    public static final int italic = 0x7f0900e2;
    public static final int line1 = 0x7f0900e9;
    public static final int line3 = 0x7f0900ea;
    public static final int mail_dialog_message = 0x7f0900f0;
    public static final int normal = 0x7f090110;
    public static final int notification_background = 0x7f090111;
    public static final int notification_main_column = 0x7f090112;
    public static final int notification_main_column_container = 0x7f090113;
    public static final int ratingBar = 0x7f090127;
    public static final int rating_dialog_message = 0x7f090128;
    public static final int right_icon = 0x7f09012d;
    public static final int right_side = 0x7f09012e;
    public static final int tag_transition_group = 0x7f090168;
    public static final int text = 0x7f09016b;
    public static final int text2 = 0x7f09016c;
    public static final int time = 0x7f090177;
    public static final int title = 0x7f09017f;

    private id() {}
  }

  public static final class integer {
    public static final int status_bar_notification_info_maxnum = 0x7f0a000f;

    private integer() {}
  }

  public static final class layout {
    public static final int notification_action = 0x7f0c005d;
    public static final int notification_action_tombstone = 0x7f0c005e;
    public static final int notification_template_custom_big = 0x7f0c0065;
    public static final int notification_template_icon_group = 0x7f0c0066;
    public static final int notification_template_part_chronometer = 0x7f0c006a;
    public static final int notification_template_part_time = 0x7f0c006b;
    public static final int rateme__dialog_message = 0x7f0c007c;
    public static final int rateme__dialog_title = 0x7f0c007d;
    public static final int rateme__feedback_dialog_message = 0x7f0c007e;
    public static final int rateme__feedback_dialog_title = 0x7f0c007f;

    private layout() {}
  }

  public static final class string {
    public static final int rateme__dialog_feedback_message = 0x7f0f00bc;
    public static final int rateme__dialog_first_button_rate = 0x7f0f00bd;
    public static final int rateme__dialog_first_message = 0x7f0f00be;
    public static final int rateme__dialog_first_thanks = 0x7f0f00bf;
    public static final int rateme__dialog_first_title = 0x7f0f00c0;
    public static final int rateme__email_subject = 0x7f0f00c1;
    public static final int rateme__icon_content_description = 0x7f0f00c2;
    public static final int status_bar_notification_info_overflow = 0x7f0f00cd;

    private string() {}
  }

  public static final class style {
    public static final int TextAppearance_Compat_Notification = 0x7f100155;
    public static final int TextAppearance_Compat_Notification_Info = 0x7f100156;
    public static final int TextAppearance_Compat_Notification_Line2 = 0x7f100158;
    public static final int TextAppearance_Compat_Notification_Time = 0x7f10015b;
    public static final int TextAppearance_Compat_Notification_Title = 0x7f10015d;
    public static final int Widget_Compat_NotificationActionContainer = 0x7f100208;
    public static final int Widget_Compat_NotificationActionText = 0x7f100209;

    private style() {}
  }

  public static final class styleable {
    /**
     * Attributes that can be used with a FontFamily.
     *           <p>Includes the following attributes:</p>
     *           <table>
     *           <colgroup align="left" />
     *           <colgroup align="left" />
     *           <thead>
     *           <tr><th>Attribute</th><th>Description</th></tr>
     *           </thead>
     *           <tbody>
     *           <tr><td><code>{@link #FontFamily_fontProviderAuthority com.cyletec.framework:fontProviderAuthority}</code></td><td>The authority of the Font Provider to be used for the request.</td></tr>
     *           <tr><td><code>{@link #FontFamily_fontProviderCerts com.cyletec.framework:fontProviderCerts}</code></td><td>The sets of hashes for the certificates the provider should be signed with.</td></tr>
     *           <tr><td><code>{@link #FontFamily_fontProviderFetchStrategy com.cyletec.framework:fontProviderFetchStrategy}</code></td><td>The strategy to be used when fetching font updates from the font provider.</td></tr>
     *           <tr><td><code>{@link #FontFamily_fontProviderFetchTimeout com.cyletec.framework:fontProviderFetchTimeout}</code></td><td>The timeout to be used when fetching font updates from the font provider.</td></tr>
     *           <tr><td><code>{@link #FontFamily_fontProviderPackage com.cyletec.framework:fontProviderPackage}</code></td><td>The package for the Font Provider to be used for the request.</td></tr>
     *           <tr><td><code>{@link #FontFamily_fontProviderQuery com.cyletec.framework:fontProviderQuery}</code></td><td>The query to be sent over to the Font Provider.</td></tr>
     *           </tbody>
     *           </table>
     *
     * @attr name com.cyletec.framework:fontProviderAuthority
     * @attr name com.cyletec.framework:fontProviderCerts
     * @attr name com.cyletec.framework:fontProviderFetchStrategy
     * @attr name com.cyletec.framework:fontProviderFetchTimeout
     * @attr name com.cyletec.framework:fontProviderPackage
     * @attr name com.cyletec.framework:fontProviderQuery
     */
    public static final int[] FontFamily = { 0x7f040108, 0x7f040109, 0x7f04010a, 0x7f04010b, 0x7f04010c, 0x7f04010d };
    public static final int FontFamily_fontProviderAuthority = 0;
    public static final int FontFamily_fontProviderCerts = 1;
    public static final int FontFamily_fontProviderFetchStrategy = 2;
    public static final int FontFamily_fontProviderFetchTimeout = 3;
    public static final int FontFamily_fontProviderPackage = 4;
    public static final int FontFamily_fontProviderQuery = 5;
    public static final int FontFamilyFont_android_fontWeight = 1;
    public static final int FontFamilyFont_android_fontStyle = 2;
    public static final int FontFamilyFont_android_ttcIndex = 3;
    public static final int FontFamilyFont_android_font = 0;
    public static final int FontFamilyFont_android_fontVariationSettings = 4;
    /**
     * <p>May be a fully qualified resource reference to an XML file, or a string global identifier
     * for a downloadable or bundled font.
     */
    public static final int FontFamilyFont_font = 5;
    public static final int FontFamilyFont_fontStyle = 6;
    public static final int FontFamilyFont_fontVariationSettings = 7;
    public static final int FontFamilyFont_fontWeight = 8;
    public static final int FontFamilyFont_ttcIndex = 9;
    /**
     * Attributes that can be used with a FontFamilyFont.
     *           <p>Includes the following attributes:</p>
     *           <table>
     *           <colgroup align="left" />
     *           <colgroup align="left" />
     *           <thead>
     *           <tr><th>Attribute</th><th>Description</th></tr>
     *           </thead>
     *           <tbody>
     *           <tr><td><code>{@link #FontFamilyFont_android_font android:font}</code></td><td>The identifier of the font's file.</td></tr>
     *           <tr><td><code>{@link #FontFamilyFont_android_fontStyle android:fontStyle}</code></td><td>The font style.</td></tr>
     *           <tr><td><code>{@link #FontFamilyFont_android_fontVariationSettings android:fontVariationSettings}</code></td><td>The font variation settings in the format of "'wght' 700, 'ctgr' 90.5".</td></tr>
     *           <tr><td><code>{@link #FontFamilyFont_android_fontWeight android:fontWeight}</code></td><td>The weight of the font.</td></tr>
     *           <tr><td><code>{@link #FontFamilyFont_android_ttcIndex android:ttcIndex}</code></td><td>The index of the font in the TTC collection file.</td></tr>
     *           <tr><td><code>{@link #FontFamilyFont_font com.cyletec.framework:font}</code></td><td>The identifier of the font's file.</td></tr>
     *           <tr><td><code>{@link #FontFamilyFont_fontStyle com.cyletec.framework:fontStyle}</code></td><td>The font style.</td></tr>
     *           <tr><td><code>{@link #FontFamilyFont_fontVariationSettings com.cyletec.framework:fontVariationSettings}</code></td><td>The font variation settings in the format of "'wght' 700, 'ctgr' 90.5".</td></tr>
     *           <tr><td><code>{@link #FontFamilyFont_fontWeight com.cyletec.framework:fontWeight}</code></td><td>The weight of the font.</td></tr>
     *           <tr><td><code>{@link #FontFamilyFont_ttcIndex com.cyletec.framework:ttcIndex}</code></td><td>The index of the font in the TTC collection file.</td></tr>
     *           </tbody>
     *           </table>
     *
     * @attr name android:font
     * @attr name android:fontStyle
     * @attr name android:fontVariationSettings
     * @attr name android:fontWeight
     * @attr name android:ttcIndex
     * @attr name com.cyletec.framework:font
     * @attr name com.cyletec.framework:fontStyle
     * @attr name com.cyletec.framework:fontVariationSettings
     * @attr name com.cyletec.framework:fontWeight
     * @attr name com.cyletec.framework:ttcIndex
     */
    public static final int[] FontFamilyFont = { 0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f040106, 0x7f04010e, 0x7f04010f, 0x7f040110, 0x7f040245 };

    private styleable() {}
  }
}
