package unnamed;

import core.writer.R;

public final class ResourceIds11 {
    public static int inputEdit = R.id.inputEdit;
    public static int inputBtn = R.id.inputBtn;
    public static int X3 = R.id.X3;
    public static int Y3 = R.id.Y3;
    public static int d9 = R.id.d9;
    public static int playButtonId = R.id.playButtonId;
    public static int nextButtonId = R.id.nextButtonId;
    public static int titleViewId = R.id.titleViewId;
    public static int actionButton = R.id.actionButton;
    public static int secondaryButton = R.id.secondaryButton;
    public static int recyclerView = R.id.recyclerView;
    public static int titleText = R.id.titleText;
    public static int scrollTextFirst = R.id.scrollTextFirst;
    public static int scrollTextSecond = R.id.scrollTextSecond;
    public static int scrollTextThird = R.id.scrollTextThird;
    public static int scrollTextFourth = R.id.scrollTextFourth;
    public static int TYPE_6 = 6;
    public static int TYPE_2 = 2;
    public static int TYPE_7 = 7;
    public static int TYPE_8 = 8;
    public static int TYPE_9 = 9;
    public static int TYPE_3 = 3;
    public static int TYPE_10 = 10;
    public static int TYPE_4 = 4;
    public static int TYPE_0 = 0;
    public static int TYPE_11 = 11;
    public static int TYPE_5 = 5;
    public static int TYPE_12 = 12;
    public static int TYPE_1 = 1;
    public static int TYPE_13 = 13;
    /**
     * Each TYPE_n value is a position in this array, so TYPE_0 selects the first id and TYPE_13
     * the last. Reordering entries changes the mapping.
     */
    public static int[] RES_IDS = {
            2130970054,
            2130970055,
            2130970056,
            2130970057,
            2130970058,
            2130970059,
            2130970060,
            2130970061,
            2130970063,
            2130970064,
            2130970065,
            2130970066,
            2130970067,
            2130970068
    };
    public static int lockView = R.id.lockView;
    public static int lockTitle = R.id.lockTitle;
    public static int lockPattern = R.id.lockPattern;
    public static int lockFingerprint = R.id.lockFingerprint;
    public static int lockForgetGesture = R.id.lockForgetGesture;
    public static int container = R.id.container;
    public static int state_layout = R.id.state_layout;
    public static int recycler_view = R.id.recycler_view;
    public static int action_empty = R.id.action_empty;
    public static int containerId = R.id.mainContainer;
    public static int navContainer = R.id.navContainer;
    public static int scrollView = R.id.scrollView;
    public static int navigationLayout = R.id.navigationLayout;
    public static int backupBtn = R.id.backupBtn;
    public static int linkBtn = R.id.linkBtn;
    public static int historyBtn = R.id.historyBtn;
    public static int recycleBinBtn = R.id.recycleBinBtn;
    public static int settingBtn = R.id.settingBtn;
    public static int countTitle = R.id.countTitle;
    public static int countDesc = R.id.countDesc;
    public static int countValue = R.id.countValue;
    public static int increment = R.id.increment;
    public static int dayCompare = R.id.dayCompare;
    public static int trendChart = R.id.trendChart;
    public static int histogramChart = R.id.histogramChart;
    public static int builderKey = R.id.builderKey;
    public static int spanKey = R.id.spanKey;
    public static int imageView = R.id.imageView;
    public static int subtitleText = R.id.subtitleText;
    public static int subtitleTextView = R.id.subtitleTextView;
    public static int firstButton = R.id.firstButton;
    public static int secondButton = R.id.secondButton;
    public static int thirdButton = R.id.thirdButton;
    public static int cardText = R.id.cardText;
    public static int u1 = R.id.u1;
    public static int v1 = R.id.v1;
    public static int Ja = R.id.Ja;
    public static int Ka = R.id.Ka;
    public static int Xb = R.id.Xb;
    public static int b5 = R.id.b5;
    public static int c5 = R.id.c5;
    public static int p9 = R.id.p9;
    public static int q9 = R.id.q9;
    public static int r9 = R.id.r9;
    public static int s9 = R.id.s9;
    public static int t9 = R.id.t9;
    public static int image = R.id.image;
    public static int title = R.id.title;
    public static int widgetTitle = R.id.widgetTitle;
    public static int widgetPreview = R.id.widgetPreview;
    public static int widgetStatus = R.id.widgetStatus;
    public static int newNoteButton = R.id.newNoteButton;
    public static int newNoteAltButton = R.id.newNoteAltButton;
    public static int openAppButton = R.id.openAppButton;
    public static int stateLayout = R.id.stateLayout;
    public static int editorView = R.id.editorView;
    public static int mainEditorContainer = R.id.mainEditorContainer;
    public static int bookBar = R.id.bookBar;
    public static int bookCreateBtn = R.id.bookCreateBtn;
    public static int columnView = R.id.columnView;
    public static int recentBtn = R.id.recentBtn;
    public static int editor_counter = R.id.editorCounter;
    public static int retry = R.id.retry;
    public static int toolbar = R.id.toolbar;
    public static int serverLayout = R.id.serverLayout;
    public static int pathLayout = R.id.pathLayout;
    public static int usernameLayout = R.id.usernameLayout;
    public static int passwordLayout = R.id.passwordLayout;
    public static int serverTxt = R.id.serverTxt;
    public static int pathTxt = R.id.pathTxt;
    public static int usernameTxt = R.id.usernameTxt;
    public static int passwordTxt = R.id.passwordTxt;
    public static int loginBtn = R.id.loginBtn;
    public static int menuLogin = R.id.menuLogin;
    public static int menuHelp = R.id.menuHelp;
    public static int fragment_container = R.id.fragment_container;
    public static int tabLayout = R.id.tabLayout;
    public static int viewPager = R.id.viewPager;
    public static int feedback = R.id.feedback;
    public static int PATH_BAR = R.id.pathBar;
    public static int RECYCLER_VIEW = R.id.files_list;
    public static int FILE_EXPLORER = R.id.fileExplorer;
    public static int mailEditTxt = R.id.mailEditTxt;
    public static int msgEditTxt = R.id.msgEditTxt;
    public static int actionSendMessage = R.id.actionSendMessage;
    public static int actionSubmitFeedback = R.id.actionSubmitFeedback;
    public static int topBarContainer = R.id.topBarContainer;
    public static int viewTag = R.id.viewTag;
    public static int middleScroller = R.id.middleScroller;
    public static int preview = R.id.preview;
    public static int action_export = R.id.action_export;
   public static int headerContainer = core.writer.R.id.headerContainer;
   public static int layoutContainer = core.writer.R.id.layoutContainer;
    public static int popupText = R.id.popupText;
    public static int popupSubheading = R.id.popupSubheading;
    public static int popupFlag = R.id.popupFlag;
    public static int popupEnabled = R.id.popupEnabled;
    public static int infoItem = R.id.infoItem;
    public static int defaultToolbarItem = R.id.defaultToolbarItem;
    public static int inflateItem = R.id.inflateItem;
    public static int helpItem = R.id.helpItem;
    public static int feedbackItem = R.id.feedbackItem;
    public static int copyItem = R.id.copyItem;
    public static int moveItem = R.id.moveItem;
    public static int deleteItem = R.id.deleteItem;
    public static int applyItem = R.id.applyItem;
    public static int actionAddFont = R.id.actionAddFont;
    public static int action_confirm = R.id.action_confirm;
    public static int content_edit_txt = R.id.content_edit_txt;
    public static int sheetEntries = R.id.sheetEntries;
    public static int sheetState = R.id.sheetState;
    public static int sheetDetails = R.id.sheetDetails;
    public static int stateMessageText = R.id.stateMessageText;
    public static int alignment_btn = R.id.alignment_btn;
    public static int left_padding_value = R.id.left_padding_value;
    public static int left_padding_seek_bar = R.id.left_padding_seek_bar;
    public static int right_padding_value = R.id.right_padding_value;
    public static int right_padding_seek_bar = R.id.right_padding_seek_bar;
    public static int align_auto = R.id.align_auto;
    public static int align_center = R.id.align_center;
    public static int align_left = R.id.align_left;
    public static int align_right = R.id.align_right;
    public static int statsItem = R.id.statsItem;
    public static int importItem = R.id.importItem;
    public static int menuXmlItem = R.id.menuXmlItem;
    public static int continueItem = R.id.continueItem;
    public static int archiveItem = R.id.archiveItem;
    public static int renameItem = R.id.renameItem;
    public static int exportItem = R.id.exportItem;
    public static int introTxtView = R.id.introTxtView;
    public static int toolbarLayout = R.id.toolbarLayout;
    public static int appBarLayout = R.id.appBarLayout;
    public static int dataTxtView = R.id.dataTxtView;
    public static int actionSelect = R.id.volume_action_select;
    public static int actionSort = R.id.volume_action_sort;
    public static int actionToggle = R.id.volume_action_toggle;
    public static int actionMore = R.id.volume_action_more;
    public static int tintTag = R.id.tintTag;
    public static int inputText = R.id.inputText;
    public static int replaceAllButton = R.id.replaceAllButton;
    public static int cropView = R.id.cropView;
    public static int actionRotate = R.id.actionRotate;
    public static int actionDone = R.id.actionDone;
    public static int actionSettings = R.id.actionSettings;
    public static int iv_1 = R.id.iv_1;
    public static int tv_2 = R.id.tv_2;
    public static int rewardButton = R.id.rewardButton;
    public static int v_1 = R.id.v_1;
    public static int starBtn0 = R.id.starBtn0;
    public static int starBtn1 = R.id.starBtn1;
    public static int starBtn2 = R.id.starBtn2;
    public static int starBtn3 = R.id.starBtn3;
    public static int starBtn4 = R.id.starBtn4;
    public static int A1 = R.id.coverCard;
    public static int N4 = R.id.coverImage;
    public static int bitmapTag = R.id.bitmap_tag;
    public static int toolsProgress = R.id.toolsProgress;
    public static int layoutBtn = R.id.layoutBtn;
    public static int primaryImageId = R.id.bookDragHandle;
    public static int secondaryImageId = R.id.bookCover;
    public static int titleTextId = R.id.bookTitle;
    public static int cardId = R.id.bookCard;
    public static int backgroundTagKey = R.id.backgroundTag;
    public static int portEditTxtLayout = R.id.portEditTxtLayout;
    public static int usernameEditTxtLayout = R.id.usernameEditTxtLayout;
    public static int passwordEditTxtLayout = R.id.passwordEditTxtLayout;
    public static int portEditTxt = R.id.portEditTxt;
    public static int usernameEditTxt = R.id.usernameEditTxt;
    public static int passwordEditTxt = R.id.passwordEditTxt;
    public static int actionConfirm = R.id.actionConfirm;
    public static int actionHelp = R.id.actionHelp;
    public static int actionConnectionSettings = R.id.actionConnectionSettings;
    public static int settingsContainer = R.id.settingsContainer;
    public static int card_recycler = R.id.columnView;
    public static int card_container = R.id.cardContainer;
    public static int icon_view = R.id.icon_view;
    public static int pickNameButton = R.id.X3;
    public static int cropButton = R.id.Y3;
    public static int applyButton = R.id.applyButton;
    public static int colorPicker = R.id.colorPicker;
    public static int transparencyBar = R.id.transparencyBar;
}
