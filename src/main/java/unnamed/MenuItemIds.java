/*
 * Holds view and menu IDs as public static int fields named after Java keywords. Most are fixed
 * numeric literals. The last two are copied from core.writer.R.id when the class loads. None of
 * the fields is final, so any code can reassign them at runtime.
 */
package unnamed;

public final class MenuItemIds {
    /**
     * These are hard-coded numbers. They do not follow changes in the generated R class the way
     * interfaceId and volatileId do.
     */
    public static int resAbstract = 2131362924;
    public static int resBreak = 2131361997;
    public static int resCase = 2131361892;
    public static int resCatch = 2131361998;
    public static int resClass = 2131362014;
    public static int resConst = 2131362057;
    public static int resContinue = 2131362925;
    public static int resDefault = 2131362766;
    public static int resElse = 2131361893;
    public static int resExtends = 2131362808;
    public static int resFinal = 2131362186;
    public static int resFinally = 2131362821;
    public static int resFor = 2131361887;
    public static int resGoto = 2131361905;
    public static int resImport = 2131362216;
    public static int resInterface = 2131363126;
    public static int resNative = 2131362284;
    public static int resNew = 2131361888;
    public static int resPackage = 2131362825;
    public static int resPrivate = 2131362873;
    public static int resProtected = 2131363133;
    public static int resPublic = 2131362360;
    public static int resReturn = 2131362568;
    public static int resStatic = 2131362664;
    public static int resStrictfp = 2131363124;
    public static int resSuper = 2131362187;
    public static int resSwitch = 2131362764;
    public static int resThis = 2131361995;
    public static int resThrow = 2131362209;
    public static int resThrows = 2131362765;
    public static int resTry = 2131361889;
    public static int resVolatile = 2131363125;
    public static int resWhile = 2131362210;
    /**
     * Read from core.writer.R.id when the class initializes, so these two always equal the R
     * values at that moment.
     */
    public static int interfaceId = core.writer.R.id.browserNewText;
    public static int volatileId = core.writer.R.id.browserNewFolder;
}
