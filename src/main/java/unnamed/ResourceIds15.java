/*
 * Holds one public static int per Java reserved word, goto and const included, each ending in Res.
 * The fields are not final, so any code can reassign them at run time; readers see the latest
 * assigned value, not a compile-time constant.
 */
package unnamed;

public final class ResourceIds15 {
    /**
     * Each value is a plain number here; only the field name ties it to its keyword.
     */
    public static int abstractRes = 2131952379;
    public static int breakRes = 2131951976;
    public static int caseRes = 2131951787;
    public static int catchRes = 2131951988;
    public static int classRes = 2131952199;
    public static int constRes = 2131952247;
    public static int continueRes = 2131952386;
    public static int defaultRes = 2131952367;
    public static int elseRes = 2131951788;
    public static int extendsRes = 2131952368;
    public static int finalRes = 2131952331;
    public static int finallyRes = 2131952370;
    public static int forRes = 2131951749;
    public static int gotoRes = 2131951789;
    public static int implementsRes = 2131952392;
    public static int importRes = 2131952346;
    public static int instanceofRes = 2131952484;
    public static int interfaceRes = 2131952389;
    public static int nativeRes = 2131952347;
    public static int newRes = 2131951751;
    public static int packageRes = 2131952371;
    public static int privateRes = 2131952372;
    public static int protectedRes = 2131952390;
    public static int publicRes = 2131952348;
    public static int returnRes = 2131952349;
    public static int staticRes = 2131952360;
    public static int strictfpRes = 2131952387;
    public static int superRes = 2131952334;
    public static int switchRes = 2131952361;
    public static int synchronizedRes = 2131952761;
    public static int thisRes = 2131951799;
    public static int throwRes = 2131952344;
    public static int throwsRes = 2131952366;
    public static int transientRes = 2131952391;
    public static int tryRes = 2131951753;
    public static int volatileRes = 2131952388;
    public static int whileRes = 2131952345;


}
