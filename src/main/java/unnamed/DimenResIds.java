/*
 * Holds Android dimension resource ids as mutable static ints. The first group are written as
 * fixed numbers. The second group copy ids from core.writer.R.dimen, several of them under
 * different names.
 */
package unnamed;

import core.writer.R;

public final class DimenResIds {
    /**
     * These literal ids are not linked to the generated R class. None of the fields are final, so
     * any code can reassign them.
     */
    public static int dimenBreak = 2131165196;
    public static int dimenCase = 2131165192;
    public static int dimenCatch = 2131165197;
    public static int dimenClass = 2131165198;
    public static int dimenConst = 2131165199;
    public static int dimenDefault = 2131166400;
    public static int dimenElse = 2131165193;
    public static int dimenExtends = 2131166401;
    public static int dimenFinal = 2131165200;
    public static int dimenFinally = 2131166402;
    public static int dimenFor = 2131165184;
    public static int dimenGoto = 2131165194;
    public static int dimenImport = 2131165205;
    public static int dimenNative = 2131165206;
    public static int dimenNew = 2131165190;
    public static int dimenPackage = 2131166403;
    public static int dimenPublic = 2131165341;
    public static int dimenReturn = 2131166381;
    public static int dimenStatic = 2131166382;
    public static int dimenSuper = 2131165201;
    public static int dimenSwitch = 2131166383;
    public static int dimenThis = 2131165195;
    public static int dimenThrow = 2131165203;
    public static int dimenThrows = 2131166396;
    public static int dimenTry = 2131165191;
    public static int dimenWhile = 2131165204;
    /**
     * From here on, the ids are read from core.writer.R.dimen when this class is initialized.
     */
    public static int lockPadding = R.dimen.lockPadding;
    public static int dialogPadding = R.dimen.dialogPadding;
    public static int contentMargin = R.dimen.contentMargin;
    public static int sheetCornerRadius = R.dimen.sheetCornerRadius;
    public static int baseItemSize = R.dimen.baseItemSize;
    public static int altItemSize = R.dimen.altItemSize;
    /**
     * The names differ from the resource names: defaultTopPadding and defaultBottomPadding hold
     * bookPageTopPadding and bookPageBottomPadding.
     */
    public static int defaultTopPadding = R.dimen.bookPageTopPadding;
    public static int defaultBottomPadding = R.dimen.bookPageBottomPadding;
    /**
     * listItem holds bookPageSidePadding and gridItem holds bookPageOffset, not item-specific
     * dimensions.
     */
    public static int listItem = R.dimen.bookPageSidePadding;
    public static int gridItem = R.dimen.bookPageOffset;
    public static int minTopPadding = R.dimen.minTopPadding;
    /**
     * infoBarHeight holds R.dimen.imageInfoBarHeight.
     */
    public static int infoBarHeight = R.dimen.imageInfoBarHeight;
}
