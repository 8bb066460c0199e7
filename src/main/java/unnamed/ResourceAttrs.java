/*
 * Holds mutable static int values and int arrays of resource attribute ids, all of which any code
 * can reassign.
 */
package unnamed;

public final class ResourceAttrs {

    public static int breakValue = 2;
    public static int caseValue = 1;
    public static int catchValue = 3;
    public static int classValue = 4;
    public static int constValue = 5;
    public static int finalValue = 6;
    /**
     * Has no initializer, so it starts at 0, as does tryValue.
     */
    public static int gotoValue;
    public static int thisValue = 1;
    public static int tryValue;

    /**
     * The id 16843173 appears both here and in attrGroupG.
     */
    public static int[] attrGroupA = {16843173, 16843551, 16844359, 2130968712, 2130969501};
    public static int[] attrGroupB = {2130969500, 2130970079};
    public static int[] attrGroupC = {16842931, 2130969520, 2130969521, 2130969522, 2130969571, 2130969581, 2130969582};
    public static int[] attrGroupD = {2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358};
    public static int[] attrGroupE = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969349, 2130969359, 2130969360, 2130969361, 2130970344};
    public static int[] attrGroupF = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static int[] attrGroupG = {16843173, 16844052};

}
