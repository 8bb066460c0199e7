/*
 * Collects view ids as reassignable static ints, nearly all read from the core.writer R.id class
 * when this class initializes; primaryId alone is a literal.
 */
package unnamed;

import core.writer.R;

public final class ViewIds {
   /**
    * Values are copied once at class initialization; reassigning a field changes it for every
    * reader.
    */
   public static int optionCheckBox = R.id.optionCheckBox;
   public static int optionRadioButton = R.id.optionRadioButton;
   public static int optionText = R.id.optionText;
   /**
    * As a literal it does not follow R if resource ids are assigned differently.
    */
   public static int primaryId = 2131362136;
   public static int resIdStateLayout = R.id.resIdStateLayout;
   public static int resIdTextCountView = R.id.resIdTextCountView;
   public static int resIdCharacterCountView = R.id.resIdCharacterCountView;
   public static int resIdBookCountTxtView = R.id.resIdBookCountTxtView;
   public static int resIdFileCountTxtView = R.id.resIdFileCountTxtView;
   public static int submitButton = R.id.submitButton;
   public static int messageInput = R.id.messageInput;
   public static int titleInput = R.id.titleInput;
   public static int attachButton = R.id.attachButton;
   public static int emojiButton = R.id.emojiButton;
   public static int voiceButton = R.id.voiceButton;
   public static int cameraButton = R.id.cameraButton;
   public static int moreButton = R.id.moreButton;
    /**
     * R is imported from core.writer, so the qualified and short forms refer to the same class.
     */
    public static int dialogContainer = core.writer.R.id.dialogContainer;
    /**
     * Field name differs from its resource name here, as also for imageClickTarget and bg.
     */
    public static int container = R.id.editorBarContainer;
   /**
    * This field keeps the resource's snake_case name, as several fields below do.
    */
   public static int new_note_button = R.id.new_note_button;
    public static int stateText = core.writer.R.id.stateText;
    public static int imgContainerId = core.writer.R.id.imgContainer;
    public static int toolbarContainerId = core.writer.R.id.toolbarContainer;
    public static int imageClickTarget = core.writer.R.id.imageView;
    public static int actionFileInfo = core.writer.R.id.action_file_info;
    public static int actionShare = core.writer.R.id.action_share;
    public static int recyclerView = core.writer.R.id.recyclerView;
    public static int scrollBar = core.writer.R.id.scrollBar;
    public static int browserOpenButton = core.writer.R.id.browserOpenButton;
    public static int browserSelectButton = core.writer.R.id.browserSelectButton;
    public static int browserSelectionButton = core.writer.R.id.browserSelectionButton;
    public static int browserIconButton = core.writer.R.id.browserIconButton;
    public static int coverImg = core.writer.R.id.coverImg;
    public static int bg = core.writer.R.id.coverBg;
    public static int input_text = core.writer.R.id.input_text;
    public static int img_desc_text = core.writer.R.id.img_desc_text;
    public static int state_layout = core.writer.R.id.state_layout;
    public static int image_view = core.writer.R.id.image_view;
    public static int confirm_btn = core.writer.R.id.confirm_btn;
}
