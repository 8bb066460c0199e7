/*
 * Holds an array of thirteen ids and named int fields whose values match their names. zero keeps
 * Java's default 0, and none of the fields are final.
 */
package unnamed;

public final class ConstantIds {
    public static int[] attrIds = {16843071, 16843072, 2130968835, 2130968836, 2130968837, 2130968839, 2130968840, 2130968841, 2130969043, 2130969044, 2130969046, 2130969047, 2130969049};
    public static int eight = 8;
    public static int eleven = 11;
    public static int five = 5;
    public static int four = 4;
    public static int nine = 9;
    public static int one = 1;
    public static int seven = 7;
    public static int six = 6;
    public static int ten = 10;
    public static int three = 3;
    public static int twelve = 12;
    public static int two = 2;
    public static int zero;
}
