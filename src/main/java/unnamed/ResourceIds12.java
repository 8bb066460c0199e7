package unnamed;

import core.writer.R;

/**
 * Static ints that are not final, so any reassignment is seen by every later reader.
 * ActionButtonAdapter resolves resGoto from this table.
 */
public final class ResourceIds12 {
    public static int inputTextColor = R.attr.inputTextColor;
    public static int inputHintColor = R.attr.inputHintColor;
    public static int checkBoxId = R.id.checkBoxId;
    public static int radioButtonId = R.id.radioButtonId;
    public static int textViewId = R.id.textViewId;
    public static int tagKey = R.id.tagKey;
   public static int resBreak = 2130968599;
   public static int resCase = 2130968589;
   public static int resCatch = 2130968600;
   public static int resClass = 2130968601;
   public static int resConst = 2130968602;
   public static int resDefault = 2130968636;
   public static int resElse = 2130968593;
   public static int resExtends = 2130968637;
   public static int resFinal = 2130968605;
   public static int resFinally = 2130968638;
   public static int resFor = 2130968584;
   public static int resGoto = 2130968595;
   public static int resImport = 2130968615;
   public static int resNative = 2130968621;
   public static int resNew = 2130968587;
   public static int resPackage = 2130968653;
   public static int resPublic = 2130968623;
   public static int resReturn = 2130968624;
   public static int resStatic = 2130968626;
   public static int resSuper = 2130968611;
   public static int resSwitch = 2130968629;
   public static int resThis = 2130968598;
   public static int resThrow = 2130968612;
   public static int resThrows = 2130968634;
   public static int resTry = 2130968588;
   public static int resWhile = 2130968614;
   public static int lockBackground = R.attr.lockBackground;
   public static int accentColor = R.attr.accentColor;
   public static int warningColor = R.attr.warningColor;
    public static int close_button = R.id.close_button;
    public static int leftIcon = R.id.leftIcon;
    public static int rightIcon = R.id.rightIcon;
    public static int titleText = R.id.titleText;
   public static int bannerColor = R.attr.bannerColor;
   public static int altBannerColor = R.attr.altBannerColor;
   public static int bannerTextColor = R.attr.bannerTextColor;
   public static int textColor = android.R.attr.textColorPrimary;
    public static int E7 = R.id.E7;
    public static int recycler = R.id.files_list;
    public static int viewGroup = R.id.files_page;
    public static int deltaShadowColor = R.attr.deltaShadowColor;
    public static int deltaPositiveColor = R.attr.deltaPositiveColor;
    public static int deltaNegativeColor = R.attr.deltaNegativeColor;
    public static int noteTitleId = R.id.noteTitle;
    public static int noteEditTextId = R.id.noteEditText;
    public static int noteCardId = R.id.noteCard;
    public static int noteChangedId = R.id.noteChanged;
    public static int noteSavingId = R.id.noteSaving;
    public static int toolbar = R.id.toolbar;
    public static int recyclerView = R.id.recyclerView;
    public static int emptyTextColor = android.R.attr.textColorSecondary;
    public static int floatingButton = R.id.floatingButton;
    public static int gridNoteTitle = R.id.gridNoteTitle;
    public static int gridNotePreview = R.id.gridNotePreview;
    public static int gridNoteDate = R.id.gridNoteDate;
    public static int linkToggleBtn = R.id.linkToggleBtn;
    public static int linkAddressTxt = R.id.linkAddressTxt;
    public static int linkUsernameTxt = R.id.linkUsernameTxt;
    public static int linkPasswordTxt = R.id.linkPasswordTxt;
    public static int rootContainer = R.id.rootContainer;
    public static int fragmentContainer = R.id.fragmentContainer;
    public static int switchProfile = R.id.switchProfile;
    public static int dialogWindowBackground = android.R.attr.windowBackground;
    public static int containerId = R.id.container;
    public static int typefaceBtnId = R.id.typefaceBtn;
    public static int fontSizeValueId = R.id.fontSizeValue;
    public static int fontSizeSeekId = R.id.fontSizeSeek;
    public static int lineSpaceValueId = R.id.lineSpaceValue;
    public static int lineSpaceSeekId = R.id.lineSpaceSeek;
    public static int menuNormal = R.id.menuNormal;
    public static int menuBold = R.id.menuBold;
    public static int menuItalic = R.id.menuItalic;
    public static int menuBoldItalic = R.id.menuBoldItalic;
}
