/*
 * Holds one public static int that other code reads and may reassign.
 */
package game;

/**
 * Field is not final, so reads are not inlined as a constant.
 */
public abstract class ArrayIds {
    public static int skin_names = 2130837504;
}
