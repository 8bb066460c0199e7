/*
 * Holds a fixed set of persisted flags, counters and timestamps as static preference objects, all
 * bound to one shared instance created before them. Each getter and setter pair hands its
 * preference object this instance plus the matching entry of the properties array, so an array
 * index and its field must stay paired. Boolean flags default to false, the two timestamps to -1L
 * and the integer counters to 0. Two further methods read and write arbitrary integer entries
 * under keys built from keyPrefix, going through get() rather than through a preference object.
 */
package unnamed;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class AppPreferences extends NamedWorker {

  /**
   * Property references passed to getValue and setValue in a fixed order: index 0 is
   * operationPreviewGuide and index 20 is markdownDisabledDueToCrash. Inserting or reordering
   * entries shifts every index the accessors below use, so a new entry belongs at the end, with
   * its new index used in both of its accessor methods.
   */
  public static final KProperty<?>[] properties = new KProperty[] {
      new MutablePropertyReference1Impl(AppPreferences.class, "operationPreviewGuide", "getOperationPreviewGuide()Z", 0),
      new MutablePropertyReference1Impl(AppPreferences.class, "shownStorageGuide", "getShownStorageGuide()Z", 0),
      new MutablePropertyReference1Impl(AppPreferences.class, "lastShowBackupGuideTimestamp", "getLastShowBackupGuideTimestamp()J", 0),
      new MutablePropertyReference1Impl(AppPreferences.class, "lastShowBannerAdGuideTimestamp", "getLastShowBannerAdGuideTimestamp()J", 0),
      new MutablePropertyReference1Impl(AppPreferences.class, "dontShowBackupGuide", "getDontShowBackupGuide()Z", 0),
      new MutablePropertyReference1Impl(AppPreferences.class, "dontAskForNotificationPermission", "getDontAskForNotificationPermission()Z", 0),
      new MutablePropertyReference1Impl(AppPreferences.class, "dontShowSpeakToolIntro", "getDontShowSpeakToolIntro()Z", 0),
      new MutablePropertyReference1Impl(AppPreferences.class, "shownMarkdownImageRendererGuideTimes", "getShownMarkdownImageRendererGuideTimes()I", 0),
      new MutablePropertyReference1Impl(AppPreferences.class, "shownNoteRenamingGuide", "getShownNoteRenamingGuide()Z", 0),
      new MutablePropertyReference1Impl(AppPreferences.class, "shownHistoryHelpInfo", "getShownHistoryHelpInfo()Z", 0),
      new MutablePropertyReference1Impl(AppPreferences.class, "shownEditorWordCounterGuide", "getShownEditorWordCounterGuide()Z", 0),
      new MutablePropertyReference1Impl(AppPreferences.class, "shownMainNavGuide", "getShownMainNavGuide()Z", 0),
      new MutablePropertyReference1Impl(AppPreferences.class, "dontShowDividerGuide", "getDontShowDividerGuide()Z", 0),
      new MutablePropertyReference1Impl(AppPreferences.class, "maxDayCountLength", "getMaxDayCountLength()I", 0),
      new MutablePropertyReference1Impl(AppPreferences.class, "bannerAdAskedTimes", "getBannerAdAskedTimes()I", 0),
      new MutablePropertyReference1Impl(AppPreferences.class, "dontShowBetaEditorAlert", "getDontShowBetaEditorAlert()Z", 0),
      new MutablePropertyReference1Impl(AppPreferences.class, "needShowTopToolScrollGuide", "getNeedShowTopToolScrollGuide()Z", 0),
      new MutablePropertyReference1Impl(AppPreferences.class, "needShowBottomToolScrollGuide", "getNeedShowBottomToolScrollGuide()Z", 0),
      new MutablePropertyReference1Impl(AppPreferences.class, "dontShowFindReplaceDialogGuide", "getDontShowFindReplaceDialogGuide()Z", 0),
      new MutablePropertyReference1Impl(AppPreferences.class, "shownReviewGuide", "getShownReviewGuide()Z", 0),
      new MutablePropertyReference1Impl(AppPreferences.class, "markdownDisabledDueToCrash", "getMarkdownDisabledDueToCrash()Z", 0)};

  /**
   * Declared before the preference fields because static initializers run in textual order; each
   * preference receives this instance, and moving this line below them would hand them null.
   */
  public static final AppPreferences INSTANCE = new AppPreferences();

  /**
   * Each preference takes its key from decodeToString over a byte array; the last argument is the
   * value returned when nothing has been stored.
   */
  public static final BooleanPreference operationPreviewGuide = new BooleanPreference(AppPreferences.INSTANCE, StringsKt.decodeToString(new byte[]{}), false);

  public static final BooleanPreference shownStorageGuide = new BooleanPreference(AppPreferences.INSTANCE, StringsKt.decodeToString(new byte[]{}), false);

  /**
   * Both timestamps read as -1L until a value is stored, unlike the integer counters, which start
   * at 0.
   */
  public static final LongPreference lastShowBackupGuideTimestamp = new LongPreference(AppPreferences.INSTANCE, StringsKt.decodeToString(new byte[]{}), -1L);

  public static final LongPreference lastShowBannerAdGuideTimestamp = new LongPreference(AppPreferences.INSTANCE, StringsKt.decodeToString(new byte[]{}), -1L);

  public static final BooleanPreference dontShowBackupGuide = new BooleanPreference(AppPreferences.INSTANCE, StringsKt.decodeToString(new byte[]{}), false);

  public static final BooleanPreference dontAskForNotificationPermission = new BooleanPreference(AppPreferences.INSTANCE, StringsKt.decodeToString(new byte[]{}), false);

  public static final BooleanPreference dontShowSpeakToolIntro = new BooleanPreference(AppPreferences.INSTANCE, StringsKt.decodeToString(new byte[]{}), false);

  /**
   * Counter starting at 0; its getter unboxes the stored value through Number.intValue.
   */
  public static final IntPreference shownMarkdownImageRendererGuideTimes = new IntPreference(AppPreferences.INSTANCE, StringsKt.decodeToString(new byte[]{}), 0);

  public static final BooleanPreference shownNoteRenamingGuide = new BooleanPreference(AppPreferences.INSTANCE, StringsKt.decodeToString(new byte[]{}), false);

  public static final BooleanPreference shownHistoryHelpInfo = new BooleanPreference(AppPreferences.INSTANCE, StringsKt.decodeToString(new byte[]{}), false);

  public static final BooleanPreference shownEditorWordCounterGuide = new BooleanPreference(AppPreferences.INSTANCE, StringsKt.decodeToString(new byte[]{}), false);

  public static final BooleanPreference shownMainNavGuide = new BooleanPreference(AppPreferences.INSTANCE, StringsKt.decodeToString(new byte[]{}), false);

  public static final BooleanPreference dontShowDividerGuide = new BooleanPreference(AppPreferences.INSTANCE, StringsKt.decodeToString(new byte[]{}), false);

  public static final IntPreference maxDayCountLength = new IntPreference(AppPreferences.INSTANCE, StringsKt.decodeToString(new byte[]{}), 0);

  /**
   * The setter stores an absolute value, so counting up means reading the current count, adding to
   * it and writing it back.
   */
  public static final IntPreference bannerAdAskedTimes = new IntPreference(AppPreferences.INSTANCE, StringsKt.decodeToString(new byte[]{}), 0);

  public static final BooleanPreference dontShowBetaEditorAlert = new BooleanPreference(AppPreferences.INSTANCE, StringsKt.decodeToString(new byte[]{}), false);

  public static final BooleanPreference needShowTopToolScrollGuide = new BooleanPreference(AppPreferences.INSTANCE, StringsKt.decodeToString(new byte[]{}), false);

  public static final BooleanPreference needShowBottomToolScrollGuide = new BooleanPreference(AppPreferences.INSTANCE, StringsKt.decodeToString(new byte[]{}), false);

  public static final BooleanPreference dontShowFindReplaceDialogGuide = new BooleanPreference(AppPreferences.INSTANCE, StringsKt.decodeToString(new byte[]{}), false);

  public static final BooleanPreference shownReviewGuide = new BooleanPreference(AppPreferences.INSTANCE, StringsKt.decodeToString(new byte[]{}), false);

  /**
   * Prepended to every key given to getIntForKey and putIntForKey. It is read only when those
   * methods run, so its position among the static fields does not affect them.
   */
  public static final String keyPrefix = StringsKt.decodeToString(new byte[]{});

  public static final BooleanPreference markdownDisabledDueToCrash = new BooleanPreference(AppPreferences.INSTANCE, StringsKt.decodeToString(new byte[]{}), false);

  /**
   * Passes Edition.GUIDE to NamedWorker and touches none of the static preference fields, which
   * are still unset when INSTANCE is built.
   */
  public AppPreferences() {
    super(Edition.GUIDE);
  }

  /**
   * Reads through the preference object with properties[0]; every accessor pair below follows the
   * same pattern with its own index, from 1 for shownStorageGuide up to 20.
   */
  public final boolean getOperationPreviewGuide2() {
    return operationPreviewGuide.getValue(this, properties[0]);
  }

  public final void setOperationPreviewGuide(boolean v) {
    operationPreviewGuide.setValue(this, properties[0], v);
  }

  public final boolean getShownStorageGuide2() {
    return shownStorageGuide.getValue(this, properties[1]);
  }

  public final void setShownStorageGuide(boolean v) {
    shownStorageGuide.setValue(this, properties[1], v);
  }

  /**
   * Long and int preferences return a boxed value, so these getters cast to Number and unbox,
   * while boolean getters return the value directly.
   */
  public final long getLastShowBackupGuideTimestamp2() {
    return ((Number) lastShowBackupGuideTimestamp.getValue(this, properties[2])).longValue();
  }

  public final void setLastShowBackupGuideTimestamp(long v) {
    lastShowBackupGuideTimestamp.setValue(this, properties[2], v);
  }

  public final long getLastShowBannerAdGuideTimestamp2() {
    return ((Number) lastShowBannerAdGuideTimestamp.getValue(this, properties[3])).longValue();
  }

  public final void setLastShowBannerAdGuideTimestamp(long v) {
    lastShowBannerAdGuideTimestamp.setValue(this, properties[3], v);
  }

  public final boolean getDontShowBackupGuide2() {
    return dontShowBackupGuide.getValue(this, properties[4]);
  }

  public final void setDontShowBackupGuide(boolean v) {
    dontShowBackupGuide.setValue(this, properties[4], v);
  }

  public final boolean getDontAskForNotificationPermission2() {
    return dontAskForNotificationPermission.getValue(this, properties[5]);
  }

  public final void setDontAskForNotificationPermission(boolean v) {
    dontAskForNotificationPermission.setValue(this, properties[5], v);
  }

  public final boolean getDontShowSpeakToolIntro2() {
    return dontShowSpeakToolIntro.getValue(this, properties[6]);
  }

  public final void setDontShowSpeakToolIntro(boolean v) {
    dontShowSpeakToolIntro.setValue(this, properties[6], v);
  }

  public final int getShownMarkdownImageRendererGuideTimes2() {
    return ((Number) shownMarkdownImageRendererGuideTimes.getValue(this, properties[7])).intValue();
  }

  public final void setShownMarkdownImageRendererGuideTimes(int v) {
    shownMarkdownImageRendererGuideTimes.setValue(this, properties[7], v);
  }

  public final boolean getShownNoteRenamingGuide2() {
    return shownNoteRenamingGuide.getValue(this, properties[8]);
  }

  public final void setShownNoteRenamingGuide(boolean v) {
    shownNoteRenamingGuide.setValue(this, properties[8], v);
  }

  public final boolean getShownHistoryHelpInfo2() {
    return shownHistoryHelpInfo.getValue(this, properties[9]);
  }

  public final void setShownHistoryHelpInfo(boolean v) {
    shownHistoryHelpInfo.setValue(this, properties[9], v);
  }

  public final boolean getShownEditorWordCounterGuide2() {
    return shownEditorWordCounterGuide.getValue(this, properties[10]);
  }

  public final void setShownEditorWordCounterGuide(boolean v) {
    shownEditorWordCounterGuide.setValue(this, properties[10], v);
  }

  public final boolean getShownMainNavGuide2() {
    return shownMainNavGuide.getValue(this, properties[11]);
  }

  public final void setShownMainNavGuide(boolean v) {
    shownMainNavGuide.setValue(this, properties[11], v);
  }

  public final boolean getDontShowDividerGuide2() {
    return dontShowDividerGuide.getValue(this, properties[12]);
  }

  public final void setDontShowDividerGuide(boolean v) {
    dontShowDividerGuide.setValue(this, properties[12], v);
  }

  /**
   * Index 13 pairs with maxDayCountLength; a different index would pass another field's property
   * reference to this preference object.
   */
  public final int getMaxDayCountLength2() {
    return ((Number) maxDayCountLength.getValue(this, properties[13])).intValue();
  }

  public final void setMaxDayCountLength(int v) {
    maxDayCountLength.setValue(this, properties[13], v);
  }

  public final int getBannerAdAskedTimes2() {
    return ((Number) bannerAdAskedTimes.getValue(this, properties[14])).intValue();
  }

  public final void setBannerAdAskedTimes(int v) {
    bannerAdAskedTimes.setValue(this, properties[14], v);
  }

  public final boolean getDontShowBetaEditorAlert2() {
    return dontShowBetaEditorAlert.getValue(this, properties[15]);
  }

  public final void setDontShowBetaEditorAlert(boolean v) {
    dontShowBetaEditorAlert.setValue(this, properties[15], v);
  }

  public final boolean getNeedShowTopToolScrollGuide2() {
    return needShowTopToolScrollGuide.getValue(this, properties[16]);
  }

  public final void setNeedShowTopToolScrollGuide(boolean v) {
    needShowTopToolScrollGuide.setValue(this, properties[16], v);
  }

  public final boolean getNeedShowBottomToolScrollGuide2() {
    return needShowBottomToolScrollGuide.getValue(this, properties[17]);
  }

  public final void setNeedShowBottomToolScrollGuide(boolean v) {
    needShowBottomToolScrollGuide.setValue(this, properties[17], v);
  }

  public final boolean getDontShowFindReplaceDialogGuide2() {
    return dontShowFindReplaceDialogGuide.getValue(this, properties[18]);
  }

  public final void setDontShowFindReplaceDialogGuide(boolean v) {
    dontShowFindReplaceDialogGuide.setValue(this, properties[18], v);
  }

  public final boolean getShownReviewGuide2() {
    return shownReviewGuide.getValue(this, properties[19]);
  }

  public final void setShownReviewGuide(boolean v) {
    shownReviewGuide.setValue(this, properties[19], v);
  }

  public final boolean getMarkdownDisabledDueToCrash2() {
    return markdownDisabledDueToCrash.getValue(this, properties[20]);
  }

  public final void setMarkdownDisabledDueToCrash(boolean v) {
    markdownDisabledDueToCrash.setValue(this, properties[20], v);
  }

  /**
   * Reads the integer stored under keyPrefix followed by key, passing 0 as the default to getInt.
   * key.getClass() makes a null key fail with NullPointerException before any lookup; for example,
   * key "x" reads the entry named keyPrefix + "x".
   */
  public final int getIntForKey(String key) {
    key.getClass();
    String prefixedKey = keyPrefix + key;
    return get().getInt(prefixedKey, 0);
  }

  /**
   * Writes under the same prefixed key that getIntForKey reads, so a value put for key k is what
   * getIntForKey(k) looks up; a null key fails at key.getClass().
   */
  public final void putIntForKey(String key, int value) {
    key.getClass();
    String prefixedKey = keyPrefix + key;
    get().putInt(prefixedKey, value);
  }
}
