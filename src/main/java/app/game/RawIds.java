package app.game;

/**
 * Fields are not final, so reads are not inlined as constants.
 */
public abstract class RawIds {
    public static int raw1 = 2131689472;
    public static int raw2 = 2131689473;
}
