/*
 * Holds fixed int values that callers read by name. The class is abstract, so the fields are
 * reached statically rather than through an instance. None is final, so they are not inlined as
 * compile-time constants: a reader gets whatever value the field holds at that moment, and a write
 * anywhere is seen everywhere.
 */
package app.game;

public abstract class DrawableIds {
    /**
     * The numbered fields are not declared in order of their values. For example, drawable16 is
     * larger than drawable17, so code must not rely on their values rising with the name suffix.
     */
    public static int drawable1 = 2131231002;
    public static int drawable2 = 2131231003;
    public static int drawable3 = 2131231004;
    public static int drawable4 = 2131231005;
    public static int drawable5 = 2131231006;
    public static int drawable6 = 2131231011;
    public static int drawable7 = 2131231013;
    public static int drawable8 = 2131231014;
    public static int drawable9 = 2131231015;
    public static int drawable10 = 2131231016;
    public static int drawable11 = 2131231017;
    public static int drawable12 = 2131231018;
    public static int drawable13 = 2131231019;
    public static int drawable14 = 2131231021;
    public static int drawable15 = 2131231024;
    public static int drawable16 = 2131231025;
    public static int drawable17 = 2131230845;
    public static int drawable18 = 2131230846;
    public static int drawable19 = 2131230847;
    public static int drawable20 = 2131230848;
    public static int drawable21 = 2131230849;
    public static int drawable22 = 2131230851;
    public static int drawable23 = 2131230852;
    public static int drawable24 = 2131230853;
    public static int drawable25 = 2131230854;
    public static int drawable26 = 2131230855;
    public static int drawable27 = 2131230856;
    public static int drawable28 = 2131230857;
    public static int drawable29 = 2131230858;
    public static int drawable30 = 2131230859;
    public static int drawable31 = 2131230860;
    public static int drawable32 = 2131230861;
    public static int drawable33 = 2131230894;
    public static int drawable34 = 2131230896;
    public static int drawable35 = 2131230897;
    public static int drawable36 = 2131230898;
    public static int drawable37 = 2131230903;
    public static int drawable38 = 2131230941;
    public static int drawable39 = 2131230942;
    public static int drawable40 = 2131230981;
    public static int drawable41 = 2131230994;
    public static int drawable42 = 2131230999;
    /**
     * The skin_score_ fields follow the numbered ones and hold consecutive values in the order
     * they are declared.
     */
    public static int skin_score_0 = 2131231040;
    public static int skin_score_5 = 2131231041;
    public static int skin_score_10 = 2131231042;
    public static int skin_score_15 = 2131231043;
    public static int skin_score_20 = 2131231044;
    public static int skin_score_25 = 2131231045;
    public static int skin_score_30 = 2131231046;
    public static int skin_score_35 = 2131231047;
}
