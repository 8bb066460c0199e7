/*
 * Holds drawable resource ids in public static int fields, most named after Java keywords and the
 * rest with letter suffixes. The fields are not final, so they are not compile-time constants:
 * code can reassign them at runtime and every reader sees the current value rather than one
 * inlined when it was compiled.
 */
package unnamed;

public final class DrawableIds4 {

    /**
     * The unsuffixed field stands apart from the keyword-named group.
     */
    public static int drawableId = 2131230770;
    public static int drawableIdCatch = 2131230785;
    public static int drawableIdClass = 2131230786;
    public static int drawableIdConst = 2131230787;
    public static int drawableIdFinal = 2131230789;
    public static int drawableIdSuper = 2131230790;
    public static int drawableIdThrow = 2131230791;
    public static int drawableIdThis = 2131230779;
    public static int drawableIdBreak = 2131230780;
    public static int drawableIdPublic = 2131230799;
    public static int drawableIdReturn = 2131230800;
    public static int drawableIdStatic = 2131230801;
    public static int drawableIdSwitch = 2131230807;
    /**
     * Values do not rise in declaration order, so no id can be derived from a neighbour's; each
     * must be read from its own field.
     */
    public static int drawableIdTry = 2131230773;
    public static int drawableIdImport = 2131230796;
    public static int drawableIdNative = 2131230797;
    public static int drawableIdGoto = 2131230778;
    public static int drawableIdElse = 2131230777;
    public static int drawableIdAbstract = 2131230829;
    public static int drawableIdContinue = 2131230830;
    public static int drawableIdFinally = 2131230821;
    public static int drawableIdExtends = 2131230820;
    public static int drawableIdDefault = 2131230819;
    public static int drawableIdThrows = 2131230818;
    public static int drawableIdPackage = 2131230822;
    public static int drawableIdPrivate = 2131230828;
    public static int drawableIdStrictfp = 2131230831;
    public static int drawableIdVolatile = 2131230832;
    public static int drawableIdInterface = 2131230833;
    public static int drawableIdImplements = 2131230836;
    public static int drawableIdProtected = 2131230834;
    public static int drawableIdTransient = 2131230835;
    public static int drawableIdInstanceof = 2131230837;
    public static int drawableIdSynchronized = 2131230839;
    public static int drawableIdCase = 2131230774;
    public static int drawableIdNew = 2131230772;
    public static int drawableIdWhile = 2131230794;

    /**
     * These eight hold consecutive values, one apart, from the A field to the H field.
     */
    public static int drawableIdA = 2131230840;
    public static int drawableIdB = 2131230841;
    public static int drawableIdC = 2131230842;
    public static int drawableIdD = 2131230843;
    public static int drawableIdE = 2131230844;
    public static int drawableIdF = 2131230845;
    public static int drawableIdG = 2131230846;
    public static int drawableIdH = 2131230847;
}
