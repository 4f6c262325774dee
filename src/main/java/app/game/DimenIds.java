/*
 * Holds fixed int values that callers read by name. The class is abstract, so it is never
 * instantiated itself. The fields are not final, so they are not compile-time constants, and an
 * assignment anywhere changes the value every reader sees.
 */
package app.game;

public abstract class DimenIds {
    public static int dimen1 = 2131165266;
    public static int dimen2 = 2131165267;
    public static int dimen3 = 2131165268;
    public static int dimen4 = 2131165269;
    public static int dimen5 = 2131165270;
    public static int dimen6 = 2131165338;
    public static int dimen7 = 2131165339;
    public static int dimen8 = 2131165340;
    public static int dimen9 = 2131165341;
    public static int dimen10 = 2131165962;
    public static int dimen11 = 2131165963;
    public static int dimen12 = 2131165964;
    public static int dimen13 = 2131165965;
    public static int dimen14 = 2131165966;
    public static int dimen15 = 2131165978;
}
