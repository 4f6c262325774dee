/*
 * Holds one public static int that other code reads and may reassign.
 */
package app.game;

/**
 * Fields are not final, so reads are not inlined as compile-time constants.
 */
public abstract class AttrIds {
    public static int attr = 2130903040;
}
