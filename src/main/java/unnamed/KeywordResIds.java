/*
 * Holds public static int fields named after Java keywords and single letters, each set to a fixed
 * integer. The fields are not final, so any code can reassign them, and every reader then sees the
 * new value instead of the one written here.
 */
package unnamed;

public final class KeywordResIds {
    /**
     * From idFor through idProtected, the values rise by exactly one per field, with no gaps.
     */
    public static int idFor = 2131361847;
    public static int idNew = 2131361848;
    public static int idTry = 2131361849;
    public static int idCase = 2131361850;
    public static int idElse = 2131361851;
    public static int idGoto = 2131361852;
    public static int idThis = 2131361853;
    public static int idBreak = 2131361854;
    public static int idCatch = 2131361855;
    public static int idClass = 2131361856;
    public static int idConst = 2131361857;
    public static int idFinal = 2131361858;
    public static int idSuper = 2131361859;
    public static int idThrow = 2131361860;
    public static int idWhile = 2131361861;
    public static int idImport = 2131361862;
    public static int idNative = 2131361863;
    public static int idPublic = 2131361864;
    public static int idReturn = 2131361865;
    public static int idStatic = 2131361866;
    public static int idSwitch = 2131361867;
    public static int idThrows = 2131361868;
    public static int idDefault = 2131361869;
    public static int idExtends = 2131361870;
    public static int idFinally = 2131361871;
    public static int idPackage = 2131361872;
    public static int idPrivate = 2131361873;
    public static int idAbstract = 2131361874;
    public static int idContinue = 2131361875;
    public static int idStrictfp = 2131361876;
    public static int idVolatile = 2131361877;
    public static int idInterface = 2131361878;
    public static int idProtected = 2131361879;
    /**
     * A second run starts here and rises by one per field up to idG. Between idG and idH one value
     * is skipped, and the run then continues by one to idJ.
     */
    public static int idTransient = 2131362894;
    public static int idImplements = 2131362895;
    public static int idInstanceof = 2131362896;
    public static int idSynchronized = 2131362897;
    public static int idA = 2131362898;
    public static int idB = 2131362899;
    public static int idC = 2131362900;
    public static int idD = 2131362901;
    public static int idE = 2131362902;
    public static int idF = 2131362903;
    public static int idG = 2131362904;
    public static int idH = 2131362906;
    public static int idI = 2131362907;
    public static int idJ = 2131362908;
}
