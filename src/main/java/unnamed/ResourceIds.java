/*
 * Collects Android resource identifiers for views, drawables, colors, a layout, an XML resource
 * and the StateLayout styleable in one place. All fields are public, static and not final, so any
 * code can reassign them and readers see whatever value is current.
 */
package unnamed;

import core.writer.R;

public final class ResourceIds {
  /**
   * These three hold literal numbers rather than references into R.
   */
  public static int resourceId1 = 2131166386;

  public static int resourceId2 = 2131166387;

  public static int resourceId3 = 2131166388;
  /** The small icon of the app's notices. */
  public static int resourceIdSuper = R.drawable.ic_launcher;
  /** The picture of the new install's restore step: a folder, the place the backup is picked from. */
  public static int setupImage = R.drawable.ic_folder;
  /**
   * Some IDs have two names: tab_holder and tabHolder both hold R.id.tabHolder, and tab_container
   * and tabContainer both hold R.id.tabContainer.
   */
  public static int frag_container = R.id.fragContainer;
  public static int tab_holder = R.id.tabHolder;
  public static int tab_container = R.id.tabContainer;
  public static int tabContent = R.id.tabContent;
  public static int tabContainer = R.id.tabContainer;
  public static int tabHolder = R.id.tabHolder;
  public static int cloudTabBtn = R.id.cloudTabBtn;
  public static int remoteTabBtn = R.id.remoteTabBtn;
  public static int localTabBtn = R.id.localTabBtn;
  public static int writer_tab_btn = R.id.writerTabBtn;
  public static int file_tab_btn = R.id.fileTabBtn;
  public static int note_tab_btn = R.id.noteTabBtn;
  public static int me_tab_btn = R.id.meTabBtn;
  /**
   * The StateLayout attribute array; the constants below are indexes into it, used with a
   * TypedArray obtained for this array, such as getBoolean(FADE_ENABLED, fallback).
   */
  public static int[] RES_IDS = R.styleable.StateLayout;
  public static int FADE_ENABLED = R.styleable.StateLayout_stateFadeEnabled;
  public static int HIDE_WITH_GONE = R.styleable.StateLayout_stateHideWithGone;
  public static int REFRESHABLE = R.styleable.StateLayout_stateRefreshable;
  public static int ANIMATION_ENABLED = R.styleable.StateLayout_stateAnimationEnabled;
  public static int WRAP_CONTENT = R.styleable.StateLayout_stateWrapContent;
  public static int LOADING_LAYOUT = R.styleable.StateLayout_stateLoadingLayout;
  public static int ERROR_LAYOUT = R.styleable.StateLayout_stateErrorLayout;
  public static int EMPTY_LAYOUT = R.styleable.StateLayout_stateEmptyLayout;
  public static int LAYOUT_RES = R.styleable.StateLayout_stateLayout;
  public static int RETRY_LAYOUT = R.styleable.StateLayout_stateRetryId;
  public static int SHOW_CONTENT_BY_DEFAULT = R.styleable.StateLayout_stateShowContentByDefault;
  public static int NO_NETWORK_LAYOUT = R.styleable.StateLayout_stateNoNetworkLayout;
  public static int TIMEOUT_LAYOUT = R.styleable.StateLayout_stateTimeoutLayout;
  public static int CONTENT_SHOWN = R.styleable.StateLayout_stateContentShown;
  public static int editorBarDefault = R.color.editorBarIcon;
  public static int stateLayout = R.id.stateLayout;
  public static int spinnerText = R.id.spinnerText;
  public static int checkBox = R.id.checkBox;
  public static int inputText = R.id.inputText;
  public static int backupNowBtn = R.id.backupNowBtn;
  public static int backupList = R.id.backupList;
  public static int webDavLoginBtn = R.id.webDavLoginBtn;
  public static int webDavBackupBtn = R.id.webDavBackupBtn;
  public static int webDavList = R.id.webDavList;
  public static int driveSignInBtn = R.id.driveSignInBtn;
  public static int driveState = R.id.driveState;
  public static int oneDriveSignInBtn = R.id.oneDriveSignInBtn;
  public static int oneDriveState = R.id.oneDriveState;
  public static int header = R.id.header;
  public static int tunerRecyclerView = R.id.tunerRecyclerView;
  public static int searchButton = R.id.searchButton;
  public static int rewardButton = R.id.rewardButton;
  public static int toolbar = R.id.toolbar;
  public static int actionItem = R.id.bookActionItem;
  public static int feedbackItem = R.id.feedbackItem;
  /**
   * Field names and referenced IDs differ here: rewardItem holds R.id.bookSortItem and
   * overflowItem holds R.id.bookMoreItem, so go by the R reference.
   */
  public static int rewardItem = R.id.bookSortItem;
  public static int overflowItem = R.id.bookMoreItem;
    /**
     * Written with the full package name, but it is the same core.writer.R class as the import.
     */
    public static int layoutScreenFragment = core.writer.R.layout.layout_screen_fragment;
  /** The eye protection screen's rows. */
  public static int tutorialTitle = R.xml.pref_eye_protection;
}
