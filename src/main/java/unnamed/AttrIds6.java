/*
 * Static integer tables: a set of small integer fields from 0 to 11 and seven int arrays of large
 * constant values. Nothing in these lines ties a small field to a particular array. Every field is
 * public, static and not final, so any code can reassign a value or replace a whole array at
 * runtime, and every reader sees the change.
 */
package unnamed;

public final class AttrIds6 {
    /**
     * These values repeat freely; for example, finalValue, instanceofValue, switchValue and
     * gotoValue all hold 3, so a value alone does not identify which field it came from.
     */
    public static int finalValue = 3;
    public static int instanceofValue = 3;
    public static int caseValue = 1;
    public static int continueValue = 0;
    public static int defaultValue = 5;
    public static int extendsValue = 6;
    public static int finallyValue = 7;
    public static int tryValue = 0;
    public static int switchValue = 3;
    public static int transientValue = 1;
    public static int whileValue = 6;
    public static int privateValue = 9;
    public static int protectedValue = 0;
    public static int publicValue = 0;
    public static int gotoValue = 3;
    public static int resourceIdJ = 1;
    public static int importValue = 7;
    public static int resourceIdCatch0 = 0;
    public static int resourceIdClass = 1;
    public static int constValue = 2;
    public static int resourceIdA = 5;
    public static int resourceIdB = 6;
    public static int resourceIdE = 9;
    public static int resourceIdF = 10;
    public static int resourceIdG = 11;
    public static int resourceIdD = 8;
    public static int resourceIdI = 0;
    public static int packageValue = 8;
    public static int returnValue = 1;
    public static int resourceIdC = 7;
    public static int elseValue = 2;
    public static int implementsValue = 2;
    public static int staticValue = 2;
    public static int strictfpValue = 1;
    public static int volatileValue = 2;
    public static int throwValue = 5;
    public static int synchronizedValue = 4;
    public static int throwsValue = 4;
    public static int superValue = 4;
    public static int thisValue = 4;
    /**
     * Each array lists its values in ascending numeric order, and arrays share entries; for
     * example, all three values of attrSet5 also appear in attrSet3 or attrSet4.
     */
    public static int[] attrSet1 = new int[]{2130969923, 2130969997};
    public static int[] attrSet2 = new int[]{16843173, 16843551, 16844359, 2130968712, 2130969501};
    public static int[] attrSet3 = new int[]{2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358};
    public static int[] attrSet4 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969349, 2130969359, 2130969360, 2130969361, 2130970344};
    public static int[] attrSet5 = new int[]{2130969357, 2130969358, 2130969360};
    public static int[] attrSet6 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static int[] attrSet7 = new int[]{16843173, 16844052};
}
