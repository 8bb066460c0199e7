package unnamed;

/**
 * These fields are not final, so readers get the runtime value instead of an inlined constant.
 */
public final class ResourceIds10 {
    public static int idFirst = 2131230962;
    public static int idSecond = 2131230963;
    public static int storagePermissionRationale = core.writer.R.string.storagePermissionRationale;
    public static int V1 = core.writer.R.string.V1;
    public static int v = core.writer.R.string.v;
    public static int notesChannelName = core.writer.R.string.notesChannelName;
    public static int unpinNote = core.writer.R.string.unpinNote;
    public static int actionMessage = core.writer.R.string.actionMessage;
    public static int switchMessage = core.writer.R.string.switchMessage;
    public static int l9 = core.writer.R.string.l9;
    public static int n9 = core.writer.R.string.n9;
    public static int w = core.writer.R.string.w;
    public static int paddingModeTitle = core.writer.R.string.paddingModeTitle;
    public static int paddingModeDialogTitle = core.writer.R.string.paddingModeDialogTitle;
    public static int charsetTitle = core.writer.R.string.charsetTitle;
    public static int defaultLabel = core.writer.R.string.defaultLabel;
    public static int encodingDialogTitle = core.writer.R.string.encodingDialogTitle;
    public static int noCharsetsMessage = core.writer.R.string.noCharsetsMessage;
    public static int charsetDialogTitle = core.writer.R.string.charsetDialogTitle;
    public static int noMatchFound = core.writer.R.string.noMatchFound;
    public static int textReplaced = core.writer.R.string.textReplaced;
    public static int savedMessage = core.writer.R.string.savedMessage;
    public static int savingMessage = core.writer.R.string.savingMessage;
    public static int errorMessage2 = core.writer.R.string.errorMessage2;
    public static int exitMessage = core.writer.R.string.exitMessage;
    public static int readOnlyMessage = core.writer.R.string.readOnlyMessage;
    public static int new_folder_title = core.writer.R.string.new_folder_title;
    public static int new_folder_option = core.writer.R.string.new_folder_option;
    public static int new_text_title = core.writer.R.string.new_text_title;
    public static int new_text_option = core.writer.R.string.new_text_option;
    public static int LOAD_FAILED_MESSAGE = core.writer.R.string.LOAD_FAILED_MESSAGE;
    public static int editorOptionTitle = core.writer.R.string.editorOptionTitle;
    public static int scrollerStyleTitle = core.writer.R.string.scrollerStyleTitle;
    public static int scrollerStyleDialogTitle = core.writer.R.string.scrollerStyleDialogTitle;
    public static int linkStart = core.writer.R.string.linkStart;
    public static int linkStop = core.writer.R.string.linkStop;
    public static int linkNoAddress = core.writer.R.string.linkNoAddress;
    public static int copied = core.writer.R.string.copied;
    public static int fontLoadFailed = core.writer.R.string.fontLoadFailed;
    public static int root_dir_name = core.writer.R.string.root_dir_name;
    public static int stringP0 = core.writer.R.string.stringP0;
    public static int wechatTitle = core.writer.R.string.wechatTitle;
    public static int genericError = core.writer.R.string.genericError;
    public static int closeMessage = core.writer.R.string.closeMessage;
    public static int D6 = core.writer.R.string.D6;
    public static int cd = core.writer.R.string.cd;
    public static int fd = core.writer.R.string.fd;
    public static int dd = core.writer.R.string.dd;
    public static int ed = core.writer.R.string.ed;
    public static int S3 = core.writer.R.string.S3;
    public static int u1 = core.writer.R.string.u1;
    public static int Jc = core.writer.R.string.Jc;
    public static int printError = core.writer.R.string.printError;
    public static int print_failed = core.writer.R.string.print_failed;
    public static int fontSizeOption1 = core.writer.R.string.fontSizeOption1;
    public static int fontSizeOption2 = core.writer.R.string.fontSizeOption2;
    public static int fontSizeOption3 = core.writer.R.string.fontSizeOption3;
    public static int fontSizeOption4 = core.writer.R.string.fontSizeOption4;
    public static int font_title = core.writer.R.string.font_title;
    public static int toolsTitle = core.writer.R.string.toolsTitle;
    public static int settingsTitle = core.writer.R.string.settingsTitle;
}
