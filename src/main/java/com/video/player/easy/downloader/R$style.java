/*
 * Integer resource IDs for the app's styles, one public static int per style, so code can pass a
 * style by constant wherever an int ID is expected. Names run in ASCII order, with upper-case
 * names before lower-case ones, and the IDs rise in that same order.
 */
package com.video.player.easy.downloader;

/**
 * The fields are static but not final, so they are not compile-time constants: they can't serve as
 * switch case labels, and any code may reassign them at run time.
 */
public final class R$style {
    public static int AppWidget_Button = 2131951630;
    public static int BottomSheetStyle = 2131951909;
    public static int CircleImageView = 2131951913;
    public static int CommonBottomSheetDialog = 2131951914;
    public static int CommonDialog = 2131951915;
    public static int CommonDialog_Transparent = 2131951916;
    public static int DialogAnimation = 2131951924;
    public static int NoAnimation = 2131952017;
    public static int Rounded10ImageView = 2131952032;
    public static int Rounded20ImageView = 2131952033;
    public static int Rounded2ImageView = 2131952034;
    public static int Rounded8ImageView = 2131952035;
    public static int ShadowCommon = 2131952053;
    public static int Theme_EDownloader = 2131952270;
    public static int TitleBackImg = 2131952464;
    public static int TitleBar = 2131952465;
    public static int TitleTxt = 2131952466;
    public static int TransparentActivityStyle = 2131952468;
    public static int VipBottomSheetDialog = 2131952469;
    public static int VipBottomSheetStyle = 2131952470;
    /**
     * Lower-case names start here because ASCII sorts every upper-case letter before every
     * lower-case one.
     */
    public static int b1BlackStyle = 2131952870;
    public static int b1Style = 2131952871;
    public static int b1StyleMatch = 2131952872;
    public static int b2Style = 2131952873;
    public static int b3Style = 2131952874;
    public static int b4Style = 2131952875;
    public static int b4StylePri = 2131952876;
    public static int common_edt = 2131952885;
    public static int common_edt_txt = 2131952886;
    public static int common_shadow_bom = 2131952887;
    public static int common_shadow_top = 2131952888;
    public static int common_txt_t116 = 2131952889;
    /**
     * Names sort as text, not by number, so corner10 comes before corner4 and corner50 before
     * corner6.
     */
    public static int corner10 = 2131952890;
    public static int corner12 = 2131952891;
    public static int corner15 = 2131952892;
    public static int corner16 = 2131952893;
    public static int corner20 = 2131952894;
    public static int corner4 = 2131952895;
    public static int corner50 = 2131952896;
    public static int corner6 = 2131952897;
    public static int corner8 = 2131952898;
    public static int corner9 = 2131952899;
    /**
     * cornerBottom14 follows corner9 because the letter B sorts after every digit.
     */
    public static int cornerBottom14 = 2131952900;
    public static int dialog_top_common = 2131952901;
    public static int line = 2131952902;
    public static int navi_tab_txt = 2131952909;
    public static int popwindow_anim_style = 2131952910;
    public static int startStyle = 2131952911;
    public static int start_open = 2131952912;
    public static int switch_b2 = 2131952913;
    public static int tab_txt = 2131952914;
    public static int welcome = 2131952936;
}
