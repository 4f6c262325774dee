package app.game;

/**
 * titleId, iconId and radioButtonId are looked up in every newly inflated LevelAdapter row.
 */
public abstract class ViewIds {
    public static int view1 = 2131361843;
    public static int view2 = 2131361860;
    public static int view3 = 2131361864;
    public static int view4 = 2131361865;
    public static int view5 = 2131361866;
    public static int view6 = 2131362015;
    public static int view7 = 2131362018;
    public static int radioButtonId = 2131362070;
    public static int iconId = 2131362071;
    public static int titleId = 2131362072;
}
