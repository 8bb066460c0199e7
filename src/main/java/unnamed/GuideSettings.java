/*
 * Keeps guide, prompt and counter flags as preferences on one shared instance. Each flag is a
 * delegate object (BooleanPreference, LongPreference or IntPreference) bound to INSTANCE with a
 * key and a value given at construction. Each getter and setter forwards to its delegate along
 * with the KProperty at a fixed index in properties. putPrefixedInt and getPrefixedInt store ints
 * under keys built from keyPrefix and a name the caller supplies.
 */
package unnamed;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.text.StringsKt;

public final class GuideSettings extends SourcedScreen {
   /**
    * Index i here must match the index that the accessors of the i-th flag pass to their delegate.
    * Add a flag by appending an entry and using its new position, because inserting one shifts
    * every later accessor onto another reference.
    */
   public static final KProperty[] properties = new KProperty[]{
         new PropertyReference1Impl(GuideSettings.class, "operationPreviewGuide", "getOperationPreviewGuide()Z", 0),
         new PropertyReference1Impl(GuideSettings.class, "shownStorageGuide", "getShownStorageGuide()Z", 0),
         new PropertyReference1Impl(GuideSettings.class, "lastShowBackupGuideTimestamp", "getLastShowBackupGuideTimestamp()J", 0),
         new PropertyReference1Impl(GuideSettings.class, "lastShowBannerAdGuideTimestamp", "getLastShowBannerAdGuideTimestamp()J", 0),
         new PropertyReference1Impl(GuideSettings.class, "dontShowBackupGuide", "getDontShowBackupGuide()Z", 0),
         new PropertyReference1Impl(GuideSettings.class, "dontAskForNotificationPermission", "getDontAskForNotificationPermission()Z", 0),
         new PropertyReference1Impl(GuideSettings.class, "dontShowSpeakToolIntro", "getDontShowSpeakToolIntro()Z", 0),
         new PropertyReference1Impl(GuideSettings.class, "shownMarkdownImageRendererGuideTimes", "getShownMarkdownImageRendererGuideTimes()I", 0),
         new PropertyReference1Impl(GuideSettings.class, "shownNoteRenamingGuide", "getShownNoteRenamingGuide()Z", 0),
         new PropertyReference1Impl(GuideSettings.class, "shownHistoryHelpInfo", "getShownHistoryHelpInfo()Z", 0),
         new PropertyReference1Impl(GuideSettings.class, "shownEditorWordCounterGuide", "getShownEditorWordCounterGuide()Z", 0),
         new PropertyReference1Impl(GuideSettings.class, "shownMainNavGuide", "getShownMainNavGuide()Z", 0),
         new PropertyReference1Impl(GuideSettings.class, "dontShowDividerGuide", "getDontShowDividerGuide()Z", 0),
         new PropertyReference1Impl(GuideSettings.class, "maxDayCountLength", "getMaxDayCountLength()I", 0),
         new PropertyReference1Impl(GuideSettings.class, "bannerAdAskedTimes", "getBannerAdAskedTimes()I", 0),
         new PropertyReference1Impl(GuideSettings.class, "dontShowBetaEditorAlert", "getDontShowBetaEditorAlert()Z", 0),
         new PropertyReference1Impl(GuideSettings.class, "needShowTopToolScrollGuide", "getNeedShowTopToolScrollGuide()Z", 0),
         new PropertyReference1Impl(GuideSettings.class, "needShowBottomToolScrollGuide", "getNeedShowBottomToolScrollGuide()Z", 0),
         new PropertyReference1Impl(GuideSettings.class, "dontShowFindReplaceDialogGuide", "getDontShowFindReplaceDialogGuide()Z", 0),
         new PropertyReference1Impl(GuideSettings.class, "shownReviewGuide", "getShownReviewGuide()Z", 0),
         new PropertyReference1Impl(GuideSettings.class, "markdownDisabledDueToCrash", "getMarkdownDisabledDueToCrash()Z", 0)
   };
   /**
    * Static initializers run in text order, so this instance is created after properties but
    * before the static block assigns the preference fields; the constructor must not read them.
    */
   public static final GuideSettings INSTANCE = new GuideSettings();
   /**
    * Each delegate below is created once in the static block and reached through the accessors of
    * INSTANCE.
    */
   public static final BooleanPreference operationPreviewGuide;
   public static final BooleanPreference shownStorageGuide;
   /**
    * Both timestamp delegates are constructed with -1L, the int ones with 0 and every boolean one
    * with false.
    */
   public static final LongPreference lastShowBackupGuideTimestamp;
   public static final LongPreference lastShowBannerAdGuideTimestamp;
   public static final BooleanPreference dontShowBackupGuide;
   public static final BooleanPreference dontAskForNotificationPermission;
   public static final BooleanPreference dontShowSpeakToolIntro;
   public static final IntPreference shownMarkdownImageRendererGuideTimes;
   public static final BooleanPreference shownNoteRenamingGuide;
   public static final BooleanPreference shownHistoryHelpInfo;
   public static final BooleanPreference shownEditorWordCounterGuide;
   public static final BooleanPreference shownMainNavGuide;
   public static final BooleanPreference dontShowDividerGuide;
   public static final IntPreference maxDayCountLength;
   public static final IntPreference bannerAdAskedTimes;
   public static final BooleanPreference dontShowBetaEditorAlert;
   public static final BooleanPreference needShowTopToolScrollGuide;
   public static final BooleanPreference needShowBottomToolScrollGuide;
   public static final BooleanPreference dontShowFindReplaceDialogGuide;
   public static final BooleanPreference shownReviewGuide;
   public static final BooleanPreference markdownDisabledDueToCrash;
   // Prefix for the keys written by putPrefixedInt and read by getPrefixedInt
   public static final String keyPrefix;

   public GuideSettings() {
      // Hands ProductTier.GUIDE to SourcedScreen; get(), which the prefixed helpers call, is
      // inherited rather than defined here.
      super(ProductTier.GUIDE);
   }

   public final boolean isOperationPreviewGuide() {
      // The delegate returns a boxed value, so it is cast to Boolean and unwrapped; properties[0]
      // identifies this flag to the delegate.
      return ((Boolean)operationPreviewGuide.getValue(this, properties[0])).booleanValue();
   }

   public final void setOperationPreviewGuide(boolean value) {
      // The boolean is autoboxed for setValue, which gets the same delegate and property reference
      // as the getter above.
      operationPreviewGuide.setValue(this, properties[0], value);
   }

   public final boolean isShownStorageGuide() {
      return ((Boolean)shownStorageGuide.getValue(this, properties[1])).booleanValue();
   }

   public final void setShownStorageGuide(boolean value) {
      shownStorageGuide.setValue(this, properties[1], value);
   }

   public final long getLastShowBackupGuideTimestamp() {
      // Unboxed through Number.longValue; the delegate behind it was constructed with -1L.
      return ((Number)lastShowBackupGuideTimestamp.getValue(this, properties[2])).longValue();
   }

   public final void setLastShowBackupGuideTimestamp(long value) {
      // Uses the same delegate and index 2 as getLastShowBackupGuideTimestamp, with the long
      // autoboxed.
      lastShowBackupGuideTimestamp.setValue(this, properties[2], value);
   }

   public final long getLastShowBannerAdGuideTimestamp() {
      // Same pattern as the backup timestamp, but with its own delegate and index 3.
      return ((Number)lastShowBannerAdGuideTimestamp.getValue(this, properties[3])).longValue();
   }

   public final void setLastShowBannerAdGuideTimestamp(long value) {
      lastShowBannerAdGuideTimestamp.setValue(this, properties[3], value);
   }

   public final boolean isDontShowBackupGuide() {
      return ((Boolean)dontShowBackupGuide.getValue(this, properties[4])).booleanValue();
   }

   public final void setDontShowBackupGuide(boolean value) {
      dontShowBackupGuide.setValue(this, properties[4], value);
   }

   public final boolean isDontAskForNotificationPermission() {
      return ((Boolean)dontAskForNotificationPermission.getValue(this, properties[5])).booleanValue();
   }

   public final void setDontAskForNotificationPermission(boolean value) {
      dontAskForNotificationPermission.setValue(this, properties[5], value);
   }

   public final boolean isDontShowSpeakToolIntro() {
      return ((Boolean)dontShowSpeakToolIntro.getValue(this, properties[6])).booleanValue();
   }

   public final void setDontShowSpeakToolIntro(boolean value) {
      dontShowSpeakToolIntro.setValue(this, properties[6], value);
   }

   /**
    * An int counter at index 7: increasing it means reading here and then writing through the
    * setter, for example reading 2 and passing 3.
    */
   public final int getShownMarkdownImageRendererGuideTimes() {
      return ((Number)shownMarkdownImageRendererGuideTimes.getValue(this, properties[7])).intValue();
   }

   public final void setShownMarkdownImageRendererGuideTimes(int value) {
      // The int is autoboxed before it reaches the delegate.
      shownMarkdownImageRendererGuideTimes.setValue(this, properties[7], value);
   }

   public final boolean isShownNoteRenamingGuide() {
      return ((Boolean)shownNoteRenamingGuide.getValue(this, properties[8])).booleanValue();
   }

   public final void setShownNoteRenamingGuide(boolean value) {
      shownNoteRenamingGuide.setValue(this, properties[8], value);
   }

   public final boolean isShownHistoryHelpInfo() {
      return ((Boolean)shownHistoryHelpInfo.getValue(this, properties[9])).booleanValue();
   }

   public final void setShownHistoryHelpInfo(boolean value) {
      shownHistoryHelpInfo.setValue(this, properties[9], value);
   }

   public final boolean isShownEditorWordCounterGuide() {
      return ((Boolean)shownEditorWordCounterGuide.getValue(this, properties[10])).booleanValue();
   }

   public final void setShownEditorWordCounterGuide(boolean value) {
      shownEditorWordCounterGuide.setValue(this, properties[10], value);
   }

   public final boolean isShownMainNavGuide() {
      return ((Boolean)shownMainNavGuide.getValue(this, properties[11])).booleanValue();
   }

   public final void setShownMainNavGuide(boolean value) {
      shownMainNavGuide.setValue(this, properties[11], value);
   }

   public final boolean isDontShowDividerGuide() {
      return ((Boolean)dontShowDividerGuide.getValue(this, properties[12])).booleanValue();
   }

   public final void setDontShowDividerGuide(boolean value) {
      dontShowDividerGuide.setValue(this, properties[12], value);
   }

   public final int getMaxDayCountLength() {
      // Index 13, read through Number.intValue like the other int flags.
      return ((Number)maxDayCountLength.getValue(this, properties[13])).intValue();
   }

   public final void setMaxDayCountLength(int value) {
      maxDayCountLength.setValue(this, properties[13], value);
   }

   public final int getBannerAdAskedTimes() {
      // Index 14, another IntPreference constructed with 0; an increment is a read here followed
      // by a call to the setter.
      return ((Number)bannerAdAskedTimes.getValue(this, properties[14])).intValue();
   }

   public final void setBannerAdAskedTimes(int value) {
      bannerAdAskedTimes.setValue(this, properties[14], value);
   }

   public final boolean isDontShowBetaEditorAlert() {
      return ((Boolean)dontShowBetaEditorAlert.getValue(this, properties[15])).booleanValue();
   }

   public final void setDontShowBetaEditorAlert(boolean value) {
      dontShowBetaEditorAlert.setValue(this, properties[15], value);
   }

   public final boolean isNeedShowTopToolScrollGuide() {
      // Indices 16 and 17 hold the top and bottom flags of one pair; each has its own delegate.
      return ((Boolean)needShowTopToolScrollGuide.getValue(this, properties[16])).booleanValue();
   }

   public final void setNeedShowTopToolScrollGuide(boolean value) {
      needShowTopToolScrollGuide.setValue(this, properties[16], value);
   }

   public final boolean isNeedShowBottomToolScrollGuide() {
      return ((Boolean)needShowBottomToolScrollGuide.getValue(this, properties[17])).booleanValue();
   }

   public final void setNeedShowBottomToolScrollGuide(boolean value) {
      needShowBottomToolScrollGuide.setValue(this, properties[17], value);
   }

   public final boolean isDontShowFindReplaceDialogGuide() {
      return ((Boolean)dontShowFindReplaceDialogGuide.getValue(this, properties[18])).booleanValue();
   }

   public final void setDontShowFindReplaceDialogGuide(boolean value) {
      dontShowFindReplaceDialogGuide.setValue(this, properties[18], value);
   }

   public final boolean isShownReviewGuide() {
      return ((Boolean)shownReviewGuide.getValue(this, properties[19])).booleanValue();
   }

   public final void setShownReviewGuide(boolean value) {
      shownReviewGuide.setValue(this, properties[19], value);
   }

   public final boolean isMarkdownDisabledDueToCrash() {
      // Index 20 is the last entry in properties, and its delegate is the last one created in the
      // static block.
      return ((Boolean)markdownDisabledDueToCrash.getValue(this, properties[20])).booleanValue();
   }

   public final void setMarkdownDisabledDueToCrash(boolean value) {
      markdownDisabledDueToCrash.setValue(this, properties[20], value);
   }

   public final void putPrefixedInt(String name, int value) {
      // For example, name "a" gives keyPrefix + "a", and passing the same name to getPrefixedInt
      // reaches the same key; a null name is appended as the text null.
      String key = keyPrefix + name;
      this.get().putInt(key, value);
   }

   public final int getPrefixedInt(String name) {
      String key = keyPrefix + name;
      // 0 is passed as the default argument of the read.
      return this.get().getInt(key, 0);
   }

   static {
      // Each key is decoded from a byte array just before its delegate is built, and the local
      // variable is reused for the next key.
      String key = StringsKt.decodeToString(new byte[0]);
      operationPreviewGuide = new BooleanPreference(INSTANCE, key, false);
      key = StringsKt.decodeToString(new byte[0]);
      shownStorageGuide = new BooleanPreference(INSTANCE, key, false);
      key = StringsKt.decodeToString(new byte[0]);
      lastShowBackupGuideTimestamp = new LongPreference(INSTANCE, key, -1L);
      key = StringsKt.decodeToString(new byte[0]);
      lastShowBannerAdGuideTimestamp = new LongPreference(INSTANCE, key, -1L);
      key = StringsKt.decodeToString(new byte[0]);
      dontShowBackupGuide = new BooleanPreference(INSTANCE, key, false);
      key = StringsKt.decodeToString(new byte[0]);
      dontAskForNotificationPermission = new BooleanPreference(INSTANCE, key, false);
      key = StringsKt.decodeToString(new byte[0]);
      dontShowSpeakToolIntro = new BooleanPreference(INSTANCE, key, false);
      key = StringsKt.decodeToString(new byte[0]);
      shownMarkdownImageRendererGuideTimes = new IntPreference(INSTANCE, key, 0);
      key = StringsKt.decodeToString(new byte[0]);
      shownNoteRenamingGuide = new BooleanPreference(INSTANCE, key, false);
      key = StringsKt.decodeToString(new byte[0]);
      shownHistoryHelpInfo = new BooleanPreference(INSTANCE, key, false);
      key = StringsKt.decodeToString(new byte[0]);
      shownEditorWordCounterGuide = new BooleanPreference(INSTANCE, key, false);
      key = StringsKt.decodeToString(new byte[0]);
      shownMainNavGuide = new BooleanPreference(INSTANCE, key, false);
      key = StringsKt.decodeToString(new byte[0]);
      dontShowDividerGuide = new BooleanPreference(INSTANCE, key, false);
      key = StringsKt.decodeToString(new byte[0]);
      maxDayCountLength = new IntPreference(INSTANCE, key, 0);
      key = StringsKt.decodeToString(new byte[0]);
      bannerAdAskedTimes = new IntPreference(INSTANCE, key, 0);
      key = StringsKt.decodeToString(new byte[0]);
      dontShowBetaEditorAlert = new BooleanPreference(INSTANCE, key, false);
      key = StringsKt.decodeToString(new byte[0]);
      needShowTopToolScrollGuide = new BooleanPreference(INSTANCE, key, false);
      key = StringsKt.decodeToString(new byte[0]);
      needShowBottomToolScrollGuide = new BooleanPreference(INSTANCE, key, false);
      key = StringsKt.decodeToString(new byte[0]);
      dontShowFindReplaceDialogGuide = new BooleanPreference(INSTANCE, key, false);
      key = StringsKt.decodeToString(new byte[0]);
      shownReviewGuide = new BooleanPreference(INSTANCE, key, false);
      // Assigned as part of class initialization, so keyPrefix is set before code in other classes
      // can reach INSTANCE and call the prefixed helpers.
      keyPrefix = StringsKt.decodeToString(new byte[0]);
      key = StringsKt.decodeToString(new byte[0]);
      // Created last; its accessors pass properties[20].
      markdownDisabledDueToCrash = new BooleanPreference(INSTANCE, key, false);
   }
}
