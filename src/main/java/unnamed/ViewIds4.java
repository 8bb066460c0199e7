/*
 * Holds 47 public static int IDs, each named after a Java keyword or with a single-letter suffix
 * and assigned once here. Nothing in this class reads them. Because none is final, other code can
 * reassign any of them at run time.
 */
package unnamed;

public final class ViewIds4 {
    /**
     * The values are set when the class initializes. Being non-final, they are not compile-time
     * constants, so callers read the current value at run time instead of having it inlined, and
     * they cannot serve as switch case labels.
     */
    public static int viewIdVolatile = 2131362602;
    public static int resIdImplements = 2131362809;
    public static int viewIdExtends = 2131362585;
    public static int viewIdTransient = 2131362760;
    public static int viewIdCatch = 2131362551;
    public static int viewIdReturn = 2131362579;
    public static int viewIdPrivate = 2131362590;
    public static int viewIdClass = 2131362552;
    public static int viewIdProtected = 2131362607;
    public static int viewIdTry = 2131362130;
    public static int viewIdStatic = 2131362580;
    public static int viewIdInterface = 2131362606;
    public static int viewIdGoto = 2131362224;
    public static int viewIdFinal = 2131362556;
    public static int viewIdFor = 2131362094;
    public static int viewIdE = 2131363124;
    public static int viewIdConst = 2131362553;
    public static int viewIdContinue = 2131362593;
    public static int viewIdInstanceof = 2131362821;
    public static int viewIdNew = 2131362128;
    public static int viewIdCase = 2131362147;
    public static int viewIdPackage = 2131362587;
    public static int viewIdBreak = 2131362503;
    public static int viewIdAbstract = 2131362592;
    public static int resIdSynchronized = 2131362822;
    public static int viewIdNative = 2131362576;
    public static int viewIdSuper = 2131362558;
    public static int viewIdWhile = 2131362561;
    public static int viewIdC = 2131363122;
    public static int resIdThis = 2131362355;
    public static int viewIdB = 2131363120;
    public static int resIdStrictfp = 2131362600;
    public static int resIdJ = 2131363216;
    public static int viewIdThrows = 2131362583;
    public static int viewIdH = 2131363127;
    public static int viewIdSwitch = 2131362581;
    public static int viewIdThrow = 2131362559;
    public static int viewIdDefault = 2131362584;
    public static int viewIdElse = 2131362223;
    public static int viewIdF = 2131363125;
    public static int viewIdA = 2131363119;
    public static int viewIdI = 2131363165;
    public static int viewIdG = 2131363126;
    public static int viewIdFinally = 2131362586;
    public static int viewIdImport = 2131362568;
    public static int viewIdPublic = 2131362578;
    public static int viewIdD = 2131363123;
}
