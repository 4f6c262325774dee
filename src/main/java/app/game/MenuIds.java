/*
 * Holds two public static ints that other code reads and may reassign.
 */
package app.game;

/**
 * Fields are not final, so reads are not inlined as constants.
 */
public abstract class MenuIds {
    public static int menu_settings = 2131689472;
    public static int menu_skin = 2131689473;
}
