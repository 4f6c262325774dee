package app.game;

/**
 * Field is not final, so reads are not inlined as a constant.
 */
public abstract class ColorIds {
    public static int color1 = 2131296256;
}
