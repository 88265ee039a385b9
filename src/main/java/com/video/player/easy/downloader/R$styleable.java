/*
 * Attribute tables for custom views: each int[] lists the attribute IDs one view reads, and each
 * int constant named View_attribute gives the position of that attribute in the array with the
 * same prefix. Every array is in ascending numeric order, and the indexes follow that order rather
 * than the order in which they are declared. An index is valid only against its own array; for
 * instance, WeatherItem_unit = 5 reads the last of the six WeatherItem entries.
 */
package com.video.player.easy.downloader;

/**
 * Both the indexes and the arrays are static but not final, so any code could change them, and a
 * change made by one reader is seen by all.
 */
public final class R$styleable {
    /**
     * CircleImageView indexes 0 to 5 cover all six entries of the CircleImageView array, so every
     * attribute there has an index.
     */
    public static int CircleImageView_civ_border_color = 0;
    public static int CircleImageView_civ_border_overlay = 1;
    public static int CircleImageView_civ_border_width = 2;
    public static int CircleImageView_civ_circle_background_color = 3;
    public static int CircleImageView_civ_round_rect_radius = 4;
    public static int CircleImageView_civ_type = 5;
    public static int CommonTitleBar_android_background = 0;
    public static int CommonTitleBar_isShadow = 1;
    public static int CommonTitleBar_title = 2;
    public static int DayWeatherView_day_rtl = 0;
    public static int DownloadAnimLayout_android_duration = 0;
    public static int DownloadAnimLayout_animDelayTime = 1;
    public static int DragViewLayout_dragViewId = 0;
    public static int DragViewLayout_touchViewId = 1;
    /**
     * alwaysShowLast is 1 and android_gravity is 0 because the array puts 16842927 first as its
     * smallest value; the indexes are positions, not declaration order.
     */
    public static int FlowLayout_alwaysShowLast = 1;
    public static int FlowLayout_android_gravity = 0;
    public static int FlowLayout_flChildSpacing = 2;
    public static int FlowLayout_flChildSpacingForLastRow = 3;
    public static int FlowLayout_flFlow = 4;
    public static int FlowLayout_flMaxRows = 5;
    public static int FlowLayout_flMinChildSpacing = 6;
    public static int FlowLayout_flRowSpacing = 7;
    public static int FlowLayout_flRowVerticalGravity = 8;
    public static int FlowLayout_flRtl = 9;
    /**
     * FlowLayout indexes reach 12, matching its thirteen-entry array; inserting an attribute into
     * the middle of the array would shift every index after it.
     */
    public static int FlowLayout_itemSpacing = 10;
    public static int FlowLayout_lineSpacing = 11;
    public static int FlowLayout_reverseRow = 12;
    public static int HeadRippleView_ripple_color = 0;
    public static int HeadRippleView_ripple_frame_rate = 1;
    public static int HeadRippleView_ripple_ripple_duration = 2;
    public static int HourWeatherView_hour_rtl = 0;
    public static int PwdEditText_pwdPointSize = 0;
    public static int PwdEditText_pwdPointSpacing = 1;
    public static int RectIndicator_indicatorColor = 0;
    public static int RectIndicator_indicatorCornerRadius = 1;
    public static int RectIndicator_indicatorGap = 2;
    public static int RectIndicator_indicatorHeight = 3;
    public static int RectIndicator_indicatorItemCount = 4;
    public static int RectIndicator_indicatorSelectedColor = 5;
    public static int RectIndicator_indicatorWidth = 6;
    public static int SettingItemView_setting_arrow_show = 0;
    public static int SettingItemView_setting_desc = 1;
    public static int SettingItemView_setting_icon = 2;
    public static int SettingItemView_setting_red_show = 3;
    public static int SettingItemView_setting_switch_checked = 4;
    public static int SettingItemView_setting_switch_show = 5;
    public static int SettingItemView_setting_tint = 6;
    public static int SettingItemView_setting_title = 7;
    public static int SettingItemView_setting_under_line = 8;
    public static int SpreadView_spread_center_color = 0;
    public static int SpreadView_spread_delay_milliseconds = 1;
    public static int SpreadView_spread_max_radius = 2;
    public static int SpreadView_spread_radius = 3;
    public static int SpreadView_spread_spread_color = 4;
    public static int WeatherItem_desc = 0;
    public static int WeatherItem_hide = 1;
    public static int WeatherItem_icon = 2;
    public static int WeatherItem_index = 3;
    public static int WeatherItem_tip = 4;
    public static int WeatherItem_unit = 5;
    /**
     * Each array's length equals the number of index constants with the same prefix, for example 6
     * for CircleImageView and 1 each for DayWeatherView and HourWeatherView.
     */
    public static int[] CircleImageView = {2130968826, 2130968827, 2130968828, 2130968829, 2130968830, 2130968831};
    public static int[] CommonTitleBar = {16842964, 2130969262, 2130969975};
    public static int[] DayWeatherView = {2130969001};
    public static int[] DownloadAnimLayout = {16843160, 2130968631};
    public static int[] DragViewLayout = {2130969038, 2130970005};
    public static int[] FlowLayout = {16842927, 2130968630, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969284, 2130969382, 2130969673};
    public static int[] HeadRippleView = {2130969676, 2130969677, 2130969678};
    public static int[] HourWeatherView = {2130969219};
    public static int[] PwdEditText = {2130969643, 2130969644};
    /**
     * RectIndicator holds seven IDs that are not consecutive, so an index can't be worked out by
     * subtracting the first ID; it must be read from its constant.
     */
    public static int[] RectIndicator = {2130969244, 2130969245, 2130969248, 2130969249, 2130969251, 2130969252, 2130969255};
    public static int[] SettingItemView = {2130969703, 2130969704, 2130969705, 2130969706, 2130969707, 2130969708, 2130969709, 2130969710, 2130969711};
    public static int[] SpreadView = {2130969768, 2130969769, 2130969770, 2130969771, 2130969772};
    public static int[] WeatherItem = {2130969019, 2130969203, 2130969221, 2130969243, 2130969974, 2130970031};
}
