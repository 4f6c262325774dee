/*
 * Holds five non-final static int fields that callers read by name.
 */
package app.game;

public abstract class RawIds {
    public static int crash = 2131886080;
    public static int flap = 2131886081;
    public static int game_over = 2131886082;
    public static int score = 2131886083;
    public static int start = 2131886084;
}
