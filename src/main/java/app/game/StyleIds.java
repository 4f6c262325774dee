package app.game;

/**
 * Fields are not final, so each read takes the current runtime value.
 */
public abstract class StyleIds {
    public static int style1 = 2131886080;
    public static int style2 = 2131886081;
    public static int style3 = 2131886082;
    public static int style4 = 2131886083;
    public static int style5 = 2131886084;
}
