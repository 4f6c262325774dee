/*
 * Holds static int values; LevelAdapter passes levelItemLayout to inflate for each list row.
 */
package app.game;

public abstract class ItemLayoutIds {
    public static int activity_main = 2131558428;
    public static int activity_settings = 2131558429;
    public static int levelItemLayout = 2131558452;
    public static int activity_skin = 2131558453;
}
