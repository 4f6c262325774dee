/*
 * Holds static int values. LevelAdapter passes radioButtonId, iconId and titleId to findViewById
 * on each inflated row, so they must match views in that row layout.
 */
package app.game;

public abstract class ViewIds {
    public static int action_back = 2131361843;
    public static int action_privacy = 2131361860;
    public static int ad_view_main = 2131361864;
    public static int ad_view_settings = 2131361865;
    public static int ad_view_skin = 2131361866;
    public static int game_manager = 2131362015;
    public static int skin_list = 2131362018;
    public static int radioButtonId = 2131362070;
    public static int iconId = 2131362071;
    public static int titleId = 2131362072;
}
