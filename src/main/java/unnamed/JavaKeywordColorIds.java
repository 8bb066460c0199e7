/*
 * Table of integer ids: 37 fields named after language keywords and ten fields named paletteColorA
 * through paletteColorJ. Each value is a literal and none is computed. Every field is public,
 * static and not final. Any code can therefore reassign one at runtime, and a reader sees the new
 * value. Because these are not compile-time constants, readers fetch them from the class at run
 * time instead of having them inlined. Checked one by one, no two fields hold the same value.
 */
package unnamed;

public final class JavaKeywordColorIds {
    public static int abstractKeyword = 2131362589;
    public static int breakKeyword = 2131362500;
    public static int caseKeyword = 2131362147;
    public static int catchKeyword = 2131362548;
    public static int classKeyword = 2131362549;
    public static int constKeyword = 2131362550;
    public static int continueKeyword = 2131362590;
    public static int defaultKeyword = 2131362581;
    public static int elseKeyword = 2131362222;
    public static int extendsKeyword = 2131362582;
    public static int finalKeyword = 2131362553;
    public static int finallyKeyword = 2131362583;
    public static int forKeyword = 2131362094;
    public static int gotoKeyword = 2131362223;
    public static int implementsKeyword = 2131362804;
    public static int importKeyword = 2131362565;
    public static int instanceofKeyword = 2131362816;
    public static int interfaceKeyword = 2131362603;
    public static int nativeKeyword = 2131362573;
    public static int newKeyword = 2131362128;
    public static int packageKeyword = 2131362584;
    /**
     * The palette values mostly run in sequence, with gaps, so adding an entry cannot assume the
     * next free number.
     */
    public static int paletteColorA = 2131363113;
    public static int paletteColorB = 2131363114;
    public static int paletteColorC = 2131363116;
    public static int paletteColorD = 2131363117;
    public static int paletteColorE = 2131363118;
    public static int paletteColorF = 2131363119;
    public static int paletteColorG = 2131363120;
    public static int paletteColorH = 2131363121;
    public static int paletteColorI = 2131363159;
    public static int paletteColorJ = 2131363210;
    public static int privateKeyword = 2131362587;
    public static int protectedKeyword = 2131362604;
    public static int publicKeyword = 2131362575;
    public static int returnKeyword = 2131362576;
    public static int staticKeyword = 2131362577;
    public static int strictfpKeyword = 2131362597;
    public static int superKeyword = 2131362555;
    public static int switchKeyword = 2131362578;
    public static int synchronizedKeyword = 2131362817;
    public static int thisKeyword = 2131362354;
    public static int throwKeyword = 2131362556;
    public static int throwsKeyword = 2131362580;
    public static int transientKeyword = 2131362756;
    public static int tryKeyword = 2131362130;
    public static int volatileKeyword = 2131362599;
    public static int whileKeyword = 2131362558;
}
