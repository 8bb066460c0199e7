/*
 * Holds integer resource ids as public static fields. Most are set from literal numbers, and the
 * last is read from the generated core.writer.R drawable class.
 */
package unnamed;

public final class ColorIds {
    /**
     * None of these fields is final, so they are not compile-time constants. They cannot serve as
     * switch case labels, and any code may reassign them, with later reads seeing the new value.
     */
    public static int resourceIdA = 2131231265;
    public static int resourceIdA0 = 2131231392;
    public static int resourceIdB = 2131231267;
    public static int resourceIdB0 = 2131231393;
    public static int resourceIdC = 2131231269;
    public static int resourceIdC0 = 2131231395;
    public static int resourceIdD = 2131231272;
    public static int resourceIdD0 = 2131231397;
    public static int resourceIdE = 2131231275;
    public static int resourceIdE0 = 2131231398;
    public static int resourceIdF = 2131231277;
    public static int resourceIdF0 = 2131231399;
    public static int resourceIdG = 2131231279;
    public static int resourceIdG0 = 2131231401;
    public static int resourceIdH = 2131231283;
    public static int resourceIdH0 = 2131231403;
    public static int resourceIdI = 2131231285;
    public static int resourceIdI0 = 2131231407;
    public static int resourceIdJ = 2131231287;
    public static int resourceIdJ0 = 2131231409;
    public static int resourceIdK = 2131231289;
    public static int resourceIdK0 = 2131231412;
    public static int resourceIdL = 2131231291;
    public static int resourceIdL0 = 2131231414;
    public static int resourceIdM = 2131231292;
    public static int resourceIdM0 = 2131231419;
    public static int resourceIdN = 2131231298;
    public static int resourceIdN0 = 2131231420;
    public static int resourceIdO = 2131231300;
    public static int resourceIdO0 = 2131231422;
    public static int resourceIdP = 2131231301;
    public static int resourceIdP0 = 2131231423;
    public static int resourceIdQ = 2131231302;
    public static int resourceIdQ0 = 2131231425;
    public static int resourceIdR = 2131231305;
    public static int resourceIdR0 = 2131231427;
    public static int resourceIdS = 2131231314;
    public static int resourceIdS0 = 2131231428;
    public static int resourceIdT = 2131231317;
    public static int resourceIdT0 = 2131231429;
    public static int resourceIdU = 2131231318;
    public static int resourceIdU0 = 2131231432;
    public static int resourceIdV = 2131231320;
    public static int resourceIdV0 = 2131231437;
    public static int resourceIdW = 2131231324;
    public static int resourceIdX = 2131231326;
    public static int resourceIdY = 2131231330;
    public static int resourceIdZ = 2131231331;
    public static int resourceIdSmallA = 2131231219;
    public static int resourceIdSmallA0 = 2131231332;
    public static int resourceIdAbstract = 2131231191;
    public static int resourceIdSmallB = 2131231220;
    public static int resourceIdSmallB0 = 2131231333;
    public static int resourceIdBreak = 2131230900;
    public static int resourceIdSmallC = 2131231221;
    public static int resourceIdSmallC0 = 2131231334;
    public static int resourceIdCase = 2131230868;
    public static int resourceIdCatch = 2131230913;
    public static int resourceIdClass = 2131230948;
    public static int resourceIdConst = 2131230950;
    public static int resourceIdContinue = 2131231194;
    public static int resourceIdSmallD = 2131231222;
    public static int resourceIdSmallD0 = 2131231336;
    public static int resourceIdDefault = 2131231167;
    public static int resourceIdSmallE = 2131231223;
    public static int resourceIdSmallE0 = 2131231337;
    public static int resourceIdElse = 2131230873;
    public static int resourceIdExtends = 2131231169;
    public static int resourceIdSmallF = 2131231224;
    public static int resourceIdSmallF0 = 2131231338;
    public static int resourceIdFinal = 2131230952;
    public static int resourceIdFinally = 2131231170;
    public static int resourceIdFor = 2131230854;
    public static int resourceIdSmallG = 2131231225;
    public static int resourceIdSmallG0 = 2131231339;
    public static int resourceIdGoto = 2131230890;
    public static int resourceIdSmallH = 2131231226;
    public static int resourceIdSmallH0 = 2131231352;
    public static int resourceIdSmallI = 2131231229;
    public static int resourceIdSmallI0 = 2131231354;
    public static int resourceIdImplements = 2131231205;
    public static int resourceIdImport = 2131231015;
    public static int resourceIdInstanceof = 2131231217;
    public static int resourceIdInterface = 2131231197;
    public static int resourceIdSmallJ = 2131231231;
    public static int resourceIdSmallJ0 = 2131231355;
    public static int resourceIdSmallK = 2131231234;
    public static int resourceIdSmallK0 = 2131231356;
    public static int resourceIdSmallL = 2131231235;
    public static int resourceIdSmallL0 = 2131231358;
    public static int resourceIdSmallM = 2131231237;
    public static int resourceIdSmallM0 = 2131231359;
    public static int resourceIdSmallN = 2131231238;
    public static int resourceIdSmallN0 = 2131231360;
    public static int resourceIdNative = 2131231016;
    public static int resourceIdNew = 2131230855;
    public static int resourceIdSmallO = 2131231240;
    public static int resourceIdSmallO0 = 2131231361;
    public static int resourceIdSmallP = 2131231241;
    public static int resourceIdSmallP0 = 2131231363;
    public static int resourceIdPackage = 2131231172;
    public static int resourceIdPrivate = 2131231190;
    public static int resourceIdProtected = 2131231201;
    public static int resourceIdPublic = 2131231017;
    public static int resourceIdSmallQ = 2131231242;
    public static int resourceIdSmallQ0 = 2131231364;
    public static int resourceIdSmallR = 2131231243;
    public static int resourceIdSmallR0 = 2131231370;
    public static int resourceIdReturn = 2131231018;
    public static int resourceIdSmallS = 2131231256;
    public static int resourceIdSmallS0 = 2131231372;
    public static int resourceIdStatic = 2131231019;
    public static int resourceIdStrictfp = 2131231195;
    public static int resourceIdSuper = 2131230986;
    public static int resourceIdSwitch = 2131231020;
    public static int resourceIdSynchronized = 2131231218;
    public static int resourceIdSmallT = 2131231258;
    public static int resourceIdSmallT0 = 2131231377;
    public static int resourceIdThis = 2131230898;
    public static int resourceIdThrow = 2131231000;
    public static int resourceIdThrows = 2131231166;
    public static int resourceIdTransient = 2131231204;
    public static int resourceIdTry = 2131230867;
    public static int resourceIdSmallU = 2131231259;
    public static int resourceIdSmallU0 = 2131231379;
    public static int resourceIdSmallV = 2131231260;
    public static int resourceIdSmallV0 = 2131231385;
    public static int resourceIdVolatile = 2131231196;
    public static int resourceIdSmallW = 2131231261;
    public static int resourceIdSmallW0 = 2131231386;
    public static int resourceIdWhile = 2131231014;
    public static int resourceIdSmallX = 2131231262;
    public static int resourceIdSmallX0 = 2131231387;
    public static int resourceIdSmallY = 2131231263;
    public static int resourceIdSmallY0 = 2131231388;
    public static int resourceIdSmallZ = 2131231264;
    public static int resourceIdSmallZ0 = 2131231389;
    /**
     * Unlike the literal fields above, this value is taken from core.writer.R.drawable when
     * ColorIds is initialized, not written out as a number.
     */
    public static int tunerDivider = core.writer.R.drawable.tuner_divider;
}
