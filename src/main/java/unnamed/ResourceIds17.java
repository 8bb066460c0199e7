/*
 * Collects resource ids as non-final static int fields. Some hold literal ids for named resources;
 * others alias attribute and drawable ids from core.writer.R and android.R. Because the fields are
 * non-final, reassigning one changes what later readers of this class see, but not the R class it
 * was copied from.
 */
package unnamed;

public final class ResourceIds17 {
   public static int dimenAttr = core.writer.R.attr.quoteColor;
   /**
    * Literal ids do not follow field order in steady steps: resourceSynchronized sits two above
    * resourceInstanceof. Code must not derive one id from another by offset.
    */
   public static int resourcePrivate = 2131230828;
   public static int resourceAbstract = 2131230829;
   public static int resourceContinue = 2131230830;
   public static int resourceStrictfp = 2131230831;
   public static int resourceVolatile = 2131230832;
   public static int resourceInterface = 2131230833;
   public static int resourceProtected = 2131230834;
   public static int resourceTransient = 2131230835;
   public static int resourceImplements = 2131230836;
   public static int resourceInstanceof = 2131230837;
   public static int resourceSynchronized = 2131230839;
   public static int resourceA = 2131230840;
   public static int resourceB = 2131230841;
   public static int resourceC = 2131230842;
   public static int resourceD = 2131230843;
   public static int resourceE = 2131230844;
   public static int resourceF = 2131230845;
   public static int resourceG = 2131230846;
   public static int resourceH = 2131230847;
   public static int resourceCase = 2131230774;
   public static int resourceElse = 2131230777;
   public static int resourceGoto = 2131230778;
   public static int resourceThis = 2131230779;
   public static int resourceBreak = 2131230780;
   public static int resourceCatch = 2131230785;
   public static int resourceClass = 2131230786;
   public static int resourceConst = 2131230787;
   public static int resourceFinal = 2131230789;
   public static int resourceSuper = 2131230790;
   public static int resourceThrow = 2131230791;
   /**
    * resourceNew, resourceTry and resourceFor come after resourceThrow in the listing but carry
    * smaller values.
    */
   public static int resourceNew = 2131230772;
   public static int resourceTry = 2131230773;
   public static int resourceFor = 2131230770;
   public static int resourceWhile = 2131230794;
   public static int resourceImport = 2131230796;
   public static int resourceNative = 2131230797;
   public static int resourcePublic = 2131230799;
   public static int resourceReturn = 2131230800;
   public static int resourceStatic = 2131230801;
   public static int resourceSwitch = 2131230807;
   public static int resourceThrows = 2131230818;
   public static int resourceDefault = 2131230819;
   public static int resourceExtends = 2131230820;
   public static int resourceFinally = 2131230821;
   public static int resourcePackage = 2131230822;
   /**
    * From here on, values are copied from R classes at class initialisation instead of written as
    * literals.
    */
   public static int appThemeId = core.writer.R.attr.appThemeId;
   public static int highlightColor = core.writer.R.attr.highlightColor;
   public static int iconFolder = core.writer.R.drawable.ic_folder;
   public static int iconText = core.writer.R.drawable.ic_text;
   public static int iconMarkdown = core.writer.R.drawable.ic_markdown;
   public static int iconImage = core.writer.R.drawable.ic_image;
   public static int iconFile = core.writer.R.drawable.ic_file;
   public static int textColorAttr = android.R.attr.textColorPrimary;
   public static int roundBackgroundColorAttr = core.writer.R.attr.roundBackgroundColor;
   /**
    * Holds the same id as textColorAttr, so the two fields cannot be told apart by value.
    */
   public static int listItemTextColor = android.R.attr.textColorPrimary;
   public static int colorControlHighlightAttr = android.R.attr.colorControlHighlight;
}
