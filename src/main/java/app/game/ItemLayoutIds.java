package app.game;

/**
 * levelItemLayout is inflated by LevelAdapter for each new row.
 */
public abstract class ItemLayoutIds {
    public static int layout1 = 2131558428;
    public static int layout2 = 2131558429;
    public static int levelItemLayout = 2131558452;
    public static int layout4 = 2131558453;
}
