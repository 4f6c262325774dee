/*
 * Holds non-final static int fields that callers read by name; the class is abstract, so it is
 * never instantiated itself.
 */
package app.game;

public abstract class TextAppearanceIds {
    public static int text1 = 2131951646;
    public static int text2 = 2131951649;
    public static int interstitial_ad_unit_id = 2131951831;
    public static int skin_title = 2131951847;
    public static int text5 = 2131951852;
}
