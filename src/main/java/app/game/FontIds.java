/*
 * Holds one public static int that other code reads and may reassign.
 */
package app.game;

/**
 * Field is not final, so reads are not inlined as a constant.
 */
public abstract class FontIds {
    public static int game_font = 2131296256;
}
