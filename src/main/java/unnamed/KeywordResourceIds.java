/*
 * Holds integer resource identifiers, one per keyword-named field, as static ints that are not
 * final, so they can be reassigned at runtime and are not compile-time constants.
 */
package unnamed;

public final class KeywordResourceIds {
    /**
     * The 21 values are distinct and together fill a run of 21 consecutive integers.
     */
    public static int breakId = 2132148242;
    public static int caseId = 2132148238;
    public static int catchId = 2132148243;
    public static int forId = 2132148235;
    public static int gotoId = 2132148240;
    public static int newId = 2132148236;
    public static int staticId = 2132148254;
    public static int superId = 2132148247;
    public static int throwId = 2132148248;
    public static int whileId = 2132148249;
    public static int nativeId = 2132148251;
    public static int switchId = 2132148255;
    public static int elseId = 2132148239;
    public static int thisId = 2132148241;
    public static int tryId = 2132148237;
    public static int classId = 2132148244;
    public static int publicId = 2132148252;
    public static int finalId = 2132148246;
    public static int constId = 2132148245;
    public static int importId = 2132148250;
    public static int returnId = 2132148253;
}
