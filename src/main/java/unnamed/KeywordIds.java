/*
 * Holds one public static int id for each keyword-named field. The fields are not final, so any
 * code can reassign them at runtime. Because the compiler does not inline non-final fields, every
 * reader sees the current value rather than a copied constant.
 */
package unnamed;

public final class KeywordIds {

	/**
	 * The values below are all distinct, so each id identifies exactly one field.
	 */
	public static int idWhile = 2131362211;
	public static int idDefault = 2131362770;
	public static int idElse = 2131361893;
	public static int idCase = 2131361892;
	public static int idFor = 2131361887;
	public static int idNew = 2131361888;
	public static int idTry = 2131361889;
	public static int idGoto = 2131361905;
	public static int idCatch = 2131361998;
	public static int idThis = 2131361995;
	public static int idBreak = 2131361997;
	public static int idSwitch = 2131362768;
	public static int idExtends = 2131362813;
	public static int idReturn = 2131362571;
	public static int idFinal = 2131362186;
	public static int idContinue = 2131362931;
	public static int idPublic = 2131362362;
	public static int idPrivate = 2131362879;
	public static int idNative = 2131362285;
	public static int idStatic = 2131362667;
	public static int idStrictfp = 2131363130;
	public static int idSuper = 2131362187;
	public static int idAbstract = 2131362930;
	public static int idConst = 2131362057;
	public static int idInterface = 2131363132;
	public static int idThrow = 2131362210;
	public static int idThrows = 2131362769;
	public static int idProtected = 2131363139;
	public static int idPackage = 2131362831;
	public static int idFinally = 2131362826;
	public static int idVolatile = 2131363131;
	public static int idImport = 2131362217;
	public static int idClass = 2131362014;
}
