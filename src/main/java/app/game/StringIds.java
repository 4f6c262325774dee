/*
 * Holds two non-final static int fields that callers read by name.
 */
package app.game;

public abstract class StringIds {
    public static int string1 = 2131099707;
    public static int string2 = 2131099708;
}
