/*
 * Static holder for layout resource ids, nearly all copied from the R class of the core.writer
 * module. The fields are not final: each gets its value when this class is first initialized.
 * Reassigning a field changes what later readers see, but the R constant stays the same.
 */
package unnamed;

import core.writer.R;

public final class LayoutIds {
   public static int rowOption = R.layout.row_option;
   /**
    * The only field not taken from R. It holds a fixed literal, so it does not follow the
    * generated resource table.
    */
   public static int DEFAULT_LAYOUT = 2131558789;
   
   public static int activity_recycle_bin = R.layout.activity_recycle_bin;
   public static int resIdWordCountLayout = R.layout.word_count_layout;
   public static int det_control_bar = R.layout.det_control_bar;
   public static int card_item = R.layout.card_item;
   public static int editorTitle = R.layout.editor_title;
   public static int editorContent = R.layout.editor_content;
   public static int editorFragment = R.layout.editor_fragment;
   public static int filesPage = R.layout.files_page;
   public static int bookActivity = R.layout.book_activity;
   public static int optionPicker = R.layout.option_picker;
   public static int fragment_outline = R.layout.fragment_outline;
   public static int fragment_host = R.layout.fragment_host;
   public static int fragmentTabs = R.layout.fragment_tabs;
   /**
    * The name does not match the target: this holds the backup_tabs layout.
    */
   public static int resIdFor = R.layout.backup_tabs;
   public static int activityImage = R.layout.activity_image;
   public static int backupLocal = R.layout.backup_local;
   public static int backupWebDav = R.layout.backup_webdav;
   public static int noteGridItem = R.layout.note_grid_item;
   public static int fragmentStructure = R.layout.fragment_structure;
   public static int recyclerState = R.layout.recycler_state;
   public static int browserHeader = R.layout.browser_header;
   /**
    * Despite the name, this holds a layout id (ratio_item), not a ratio.
    */
   public static int ITEM_RATIO = R.layout.ratio_item;
   public static int gridFragment = R.layout.grid_fragment;
   public static int backupCloud = R.layout.backup_cloud;
   public static int alignment_settings = R.layout.alignment_settings;
   public static int R0 = R.layout.progress_layout;
   public static int streamerFragment = R.layout.streamer_fragment;
   public static int streamerItem = R.layout.streamer_item;
   /**
    * Holds the explorer_start_page layout, whatever the name says.
    */
   public static int MONITOR_PAGE = R.layout.explorer_start_page;
   public static int fileInfo = R.layout.file_info;
   /** The paywall dialog, its products page and its rewards page. */
   public static int featureDialog = R.layout.feature_dialog;
   public static int trackedContainer = R.layout.tracked_container;
   public static int imageSourceDialog = R.layout.image_source_dialog;
   public static int textEditDialog = R.layout.text_edit_dialog;
   /**
    * Holds the bar_counter_text layout.
    */
   public static int COUNTER_TEXT = R.layout.bar_counter_text;
}
