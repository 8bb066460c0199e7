/*
 * Holds shared integer tables: named token codes and two blocks of consecutive ascending IDs.
 * Every field is public static and not final, so any code can reassign it at runtime.
 */
package unnamed;

public final class JavaTokens {
    /**
     * Codes are not unique: for example, finalToken and caseToken are both 2, and classToken and
     * newToken are both 0. A value alone cannot identify its token.
     */
    public static int publicToken = 8;
    public static int privateToken = 17;
    public static int abstractToken = 18;
    public static int staticToken = 10;
    public static int finalToken = 2;
    public static int returnToken = 9;
    public static int extendsToken = 14;
    public static int gotoToken = 4;
    public static int breakToken = 6;
    public static int caseToken = 2;
    public static int throwToken = 4;
    public static int tryToken = 1;
    public static int superToken = 3;
    public static int thisToken = 5;
    public static int whileToken = 5;
    public static int finallyToken = 15;
    public static int classToken = 0b0;
    public static int importToken = 6;
    public static int constToken = 1;
    public static int nativeToken = 7;
    public static int switchToken = 11;
    public static int packageToken = 16;
    public static int throwsToken = 12;
    public static int newToken = 0b0;
    public static int defaultToken = 13;
    public static int elseToken = 3;

    /**
     * Seven consecutive values, each one greater than the last.
     */
    public static int[] themeAttrIds = {
        2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408
    };

    /**
     * Nineteen consecutive values, so an index i maps to the first value plus i.
     */
    public static int[] layoutAttrIds = {
        2130970322, 2130970323, 2130970324, 2130970325, 2130970326, 2130970327, 2130970328,
        2130970329, 2130970330, 2130970331, 2130970332, 2130970333, 2130970334, 2130970335,
        2130970336, 2130970337, 2130970338, 2130970339, 2130970340
    };
}
