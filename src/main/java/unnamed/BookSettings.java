package unnamed;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.Set;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;
import androidx.collection.SparseArrayCompat;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class BookSettings extends NamedWorker {

   /**
    * Accessors look entries up by position, so each index they use (for example 12 for the note
    * folder name, 18 for the pinned notes) must keep matching this order; inserting or removing an
    * entry shifts every later index.
    */
   public static final KProperty[] $$delegatedProperties = {
      new MutablePropertyReference1Impl(BookSettings.class, "layoutMode", "getLayoutMode()Lcore/writer/config/book/BookLayoutMode;", 0),
      new MutablePropertyReference1Impl(BookSettings.class, "_coverFileName", "get_coverFileName()Ljava/lang/String;", 0),
      new MutablePropertyReference1Impl(BookSettings.class, "_introFileName", "get_introFileName()Ljava/lang/String;", 0),
      new MutablePropertyReference1Impl(BookSettings.class, "_chaptersFolderName", "get_chaptersFolderName()Ljava/lang/String;", 0),
      new MutablePropertyReference1Impl(BookSettings.class, "_storylineDirName", "get_storylineDirName()Ljava/lang/String;", 0),
      new MutablePropertyReference1Impl(BookSettings.class, "chapterSortingMode",
            "getChapterSortingMode()Lcore/writer/config/book/ChapterSortingMode;", 0),
      new MutablePropertyReference1Impl(BookSettings.class, "chapterDividerMode",
            "getChapterDividerMode()Lcore/writer/config/book/ChapterNumDividerMode;", 0),
      new MutablePropertyReference1Impl(BookSettings.class, "previewTextContent", "getPreviewTextContent()Z", 0),
      new MutablePropertyReference1Impl(BookSettings.class, "placeNewChapterAtBottom", "getPlaceNewChapterAtBottom()Z", 0),
      new MutablePropertyReference1Impl(BookSettings.class, "authorName", "getAuthorName()Ljava/lang/String;", 0),
      new MutablePropertyReference1Impl(BookSettings.class, "copyrightNotice", "getCopyrightNotice()Ljava/lang/String;", 0),
      new MutablePropertyReference1Impl(BookSettings.class, "isConvertShowWatermark", "isConvertShowWatermark()Z", 0),
      new MutablePropertyReference1Impl(BookSettings.class, "_noteDirName", "get_noteDirName()Ljava/lang/String;", 0),
      new MutablePropertyReference1Impl(BookSettings.class, "_notePrefix", "get_notePrefix()Ljava/lang/String;", 0),
      new MutablePropertyReference1Impl(BookSettings.class, "noteSortingMode",
            "getNoteSortingMode()Lcore/writer/config/common/CommonSortingMode;", 0),
      new MutablePropertyReference1Impl(BookSettings.class, "pinToNotificationBar", "getPinToNotificationBar()Z", 0),
      new MutablePropertyReference1Impl(BookSettings.class, "noteUsedCommonNotificationId", "getNoteUsedCommonNotificationId()I", 0),
      new MutablePropertyReference1Impl(BookSettings.class, "noteUsedPinNotificationId", "getNoteUsedPinNotificationId()I", 0),
      new MutablePropertyReference1Impl(BookSettings.class, "pinnedNotes", "getPinnedNotes()Ljava/util/Set;", 0)
   };

   /**
    * Static fields initialize in textual order, so settingsKey and every preference field are
    * still null while this constructor runs; the static block fills them in afterwards.
    */
   public static final BookSettings INSTANCE = new BookSettings();

   /**
    * The same object is handed out by every createFactory call.
    */
   public static final Parser<MmkvPreferences> settingsKey = new ItemStateAdapter();

   public static final EnumPreference2 layoutModePref;

   public final BookLayoutMode getLayoutMode() {
      return (BookLayoutMode) layoutModePref.getValue(this, $$delegatedProperties[0]);
   }

   public static final StringPreference coverFileNamePref;
   public static final StringPreference introFileNamePref;
   public static final StringPreference chaptersFolderNamePref;
   /**
    * Dispatched by onStorylineDirNameChanged and exposed to observers through
    * getStorylineChangeNotifier.
    */
   public static final LiveValueItem storylineChangeNotifier;
   public static final ObservableValue storylineDirNamePref;
   /**
    * Dispatched by onChapterSortingModeChanged and exposed through getNoteChangeNotifier.
    */
   public static final LiveValueItem noteChangeNotifier;
   public static final ObservableValue chapterSortingModePref;
   public static final EnumPreference2 chapterDividerModePref;
   public static final BooleanPreference previewTextContentPref;
   public static final BooleanPreference placeNewChapterAtBottomPref;
   public static final StringPreference authorNamePref;
   public static final StringPreference copyrightNoticePref;
   public static final BooleanPreference chaptersFolderNameDefaultPref;
   public static final StringPreference noteDirNamePref;
   public static final StringPreference notePrefixPref;
   public static final EnumPreference2 noteSortingModePref;
   public static final BooleanPreference pinToNotificationBarPref;
   public static final kotlin.Lazy sortingModeLiveData$delegate;
   public static final IntPreference noteUsedCommonNotificationIdPref;
   public static final IntPreference noteUsedPinNotificationIdPref;
   public static final StringSetPreference pinnedNotesPref;
   public static final kotlin.Lazy chapterCache$delegate;
   public static final kotlin.Lazy noteCache$delegate;

   static {
      // Every preference is given INSTANCE as its owner, so this block depends on INSTANCE having
      // been assigned above it.
      layoutModePref = new EnumPreference2<>(INSTANCE, StringsKt.decodeToString(new byte[]{}), BookLayoutMode.class,
            BookLayoutMode.FLAT, false);
      coverFileNamePref = new StringPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), null);
      introFileNamePref = new StringPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), null);
      chaptersFolderNamePref = new StringPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), null);
      storylineChangeNotifier = new LiveValueItem(StringsKt.decodeToString(new byte[]{}));
      ObservableValue storylinePref = new StringPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), null);
      // Registers onStorylineDirNameChanged as the listener of this delegate; that method
      // dispatches storylineChangeNotifier.
      storylinePref.setListener((UnaryFunction<String, Unit>) BookSettings::onStorylineDirNameChanged);
      storylineDirNamePref = storylinePref;
      noteChangeNotifier = new LiveValueItem(StringsKt.decodeToString(new byte[]{}));
      ObservableValue sortingPref = new EnumPreference2<>(INSTANCE, StringsKt.decodeToString(new byte[]{}), ChapterSortingMode.class,
            ChapterSortingMode.NAME_ASC, false);
      // Registers onChapterSortingModeChanged, which dispatches noteChangeNotifier rather than a
      // chapter-specific notifier.
      sortingPref.setListener((UnaryFunction<ChapterSortingMode, Unit>) BookSettings::onChapterSortingModeChanged);
      chapterSortingModePref = sortingPref;
      // Unlike the other preferences, this one's key is given as a plain string literal.
      chapterDividerModePref = new EnumPreference2<>(INSTANCE, "chapter_divider_mode_v2", ChapterNumDividerMode.class,
            ChapterNumDividerMode.SPACE, false);
      previewTextContentPref = new BooleanPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), true);
      placeNewChapterAtBottomPref = new BooleanPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), false);
      authorNamePref = new StringPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), null);
      copyrightNoticePref = new StringPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), null);
      chaptersFolderNameDefaultPref = new BooleanPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), false);
      noteDirNamePref = new StringPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), null);
      notePrefixPref = new StringPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), null);
      noteSortingModePref = new EnumPreference2<>(INSTANCE, StringsKt.decodeToString(new byte[]{}), SortOrder2.class,
            SortOrder2.LAST_MOD_DESC, false);
      pinToNotificationBarPref = new BooleanPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), true);
      Function0<MutableLiveData<SortOrder2>> liveDataProducer = BookSettings::newSortingModeLiveData;
      // The live value is built on the first call to getSortingModeLiveData; with
      // LazyThreadSafetyMode.NONE that first creation takes no lock.
      sortingModeLiveData$delegate = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, liveDataProducer);
      noteUsedCommonNotificationIdPref = new IntPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), -1);
      noteUsedPinNotificationIdPref = new IntPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), -1);
      pinnedNotesPref = new StringSetPreference<>(INSTANCE, StringsKt.decodeToString(new byte[]{}), null);
      // Each cache is built on first use and then shared by the widget lookup, delete and release
      // methods below.
      chapterCache$delegate = LazyFactory.createLazy(BookSettings::newChapterCache);
      noteCache$delegate = LazyFactory.createLazy(BookSettings::newNoteCache);
   }

   public BookSettings() {
      // Passes Edition.BOOK up to NamedWorker.
      super(Edition.BOOK);
   }

   /**
    * Ignores the new mode and only signals observers of noteChangeNotifier; returning Unit lets it
    * serve as the UnaryFunction listener.
    */
   public static Unit onChapterSortingModeChanged(ChapterSortingMode mode) {
      noteChangeNotifier.dispatch();
      return Unit.INSTANCE;
   }

   public static SparseArrayCompat newNoteCache() {
      return new SparseArrayCompat<>();
   }

   public static SparseArrayCompat newChapterCache() {
      return new SparseArrayCompat<>();
   }

   public static MutableLiveData<SortOrder2> newSortingModeLiveData() {
      return new MutableLiveData<>();
   }

   /**
    * Ignores the new name and only signals observers of storylineChangeNotifier; returning Unit
    * lets it serve as the UnaryFunction listener.
    */
   public static Unit onStorylineDirNameChanged(String name) {
      storylineChangeNotifier.dispatch();
      return Unit.INSTANCE;
   }

   public final void setLayoutMode(BookLayoutMode mode) {
      layoutModePref.setValue(this, $$delegatedProperties[0], mode);
   }

   public final String get_coverFileName() {
      return coverFileNamePref.getValue(this, $$delegatedProperties[1]);
   }

   public final void setCoverFileName(String name) {
      coverFileNamePref.setValue(this, $$delegatedProperties[1], name);
   }

   // Returns the stored cover file name, or stores and returns a default one with a jpg extension.
   public final String getCoverFileName() {
      String name = this.get_coverFileName();
      // A stored name is kept only when it is non-empty and contains a dot, so "cover" is replaced
      // while "cover.png" is returned as is.
      if (name != null && name.length() != 0 && StringsKt.contains(name, ".", false)) {
         return name;
      }
      String fallback = AppContext2.get().getString(StringIds.default_cover_name);
      // After lower-casing and adding a leading dot the extension is ".jpg"; the endsWith check is
      // case-sensitive, so a resource value "cover" becomes "cover.jpg" and "cover.JPG" becomes
      // "cover.JPG.jpg".
      String extension = "jpg".toLowerCase(Locale.ROOT);
      if (!StringsKt.startsWith(extension, ".", false)) {
         extension = "." + extension;
      }
      if (!StringsKt.endsWith(fallback, extension, false)) {
         fallback = fallback + extension;
      }
      // Writing the default back means later calls find a valid name in the store and return it
      // directly.
      this.setCoverFileName(fallback);
      return fallback;
   }

   public final void setCoverFileNameNonNull(String name) {
      this.setCoverFileName(name);
   }

   public final String get_introFileName() {
      return introFileNamePref.getValue(this, $$delegatedProperties[2]);
   }

   public final void setIntroFileName(String name) {
      introFileNamePref.setValue(this, $$delegatedProperties[2], name);
   }

   // Returns the stored intro file name, or stores and returns a default one with the configured extension.
   public final String getIntroFileName() {
      String name = this.get_introFileName();
      // Same acceptance rule as the cover name: non-empty and containing a dot.
      if (name != null && name.length() != 0 && StringsKt.contains(name, ".", false)) {
         return name;
      }
      // The extension comes from the current text extension mode and is used exactly as returned,
      // with no dot added and no lower-casing, unlike the cover extension.
      String extension = MmkvConfigStore.getThrowValue().getTextExtMode().getExtension();
      String fallback = AppContext2.get().getString(StringIds.default_intro_name);
      if (!StringsKt.endsWith(fallback, extension, false)) {
         fallback = fallback + extension;
      }
      this.setIntroFileName(fallback);
      return fallback;
   }

   public final void setIntroFileNameNonNull(String name) {
      this.setIntroFileName(name);
   }

   public final String get_chaptersFolderName() {
      return chaptersFolderNamePref.getValue(this, $$delegatedProperties[3]);
   }

   public final void setChaptersFolderName(String name) {
      chaptersFolderNamePref.setValue(this, $$delegatedProperties[3], name);
   }

   public final void setChaptersFolderNameNonNull(String name) {
      this.setChaptersFolderName(name);
   }

   // Returns the stored storyline folder name, or stores and returns the default one when it is missing or invalid.
   public final String getStorylineDirNameNonNull() {
      String name = this.get_storylineDirName();
      if (name != null && name.length() != 0) {
         // Tests each of the nine characters backslash, slash, colon, star, question mark, double
         // quote, less-than, greater-than and bar; a name such as "Act 1/2" holds one, so the
         // default is stored and returned instead.
         for (int i = 0; i < 9; i++) {
            if (StringsKt.contains(name, "\\/:*?\"<>|".charAt(i), false)) {
               String fallback = AppContext2.get().getString(StringIds.default_storyline_dir);
               this.setStorylineDirName(fallback);
               return fallback;
            }
         }
         if (name.length() > 0) {
            return name;
         }
      }
      // Null or empty names reach this point and get the same default written back.
      String fallback = AppContext2.get().getString(StringIds.default_storyline_dir);
      this.setStorylineDirName(fallback);
      return fallback;
   }

   public final String get_storylineDirName() {
      return (String) storylineDirNamePref.getValue(this, $$delegatedProperties[4]);
   }

   public final void setStorylineDirNameNonNull(String name) {
      this.setStorylineDirName(name);
   }

   public final void setStorylineDirName(String name) {
      storylineDirNamePref.setValue(this, $$delegatedProperties[4], name);
   }

   public final LiveValueItem getStorylineChangeNotifier() {
      return storylineChangeNotifier;
   }

   public final LiveValueItem getNoteChangeNotifier() {
      return noteChangeNotifier;
   }

   public final ChapterSortingMode getChapterSortingMode() {
      return (ChapterSortingMode) chapterSortingModePref.getValue(this, $$delegatedProperties[5]);
   }

   public final void setChapterSortingMode(ChapterSortingMode mode) {
      chapterSortingModePref.setValue(this, $$delegatedProperties[5], mode);
   }

   public final ChapterNumDividerMode getChapterDividerMode() {
      return (ChapterNumDividerMode) chapterDividerModePref.getValue(this, $$delegatedProperties[6]);
   }

   public final void setChapterDividerMode(ChapterNumDividerMode mode) {
      chapterDividerModePref.setValue(this, $$delegatedProperties[6], mode);
   }

   public final boolean getPreviewTextContent() {
      return previewTextContentPref.getValue(this, $$delegatedProperties[7]).booleanValue();
   }

   public final void setPreviewTextContent(boolean value) {
      previewTextContentPref.setValue(this, $$delegatedProperties[7], value);
   }

   public final boolean getPlaceNewChapterAtBottom() {
      return placeNewChapterAtBottomPref.getValue(this, $$delegatedProperties[8]).booleanValue();
   }

   public final void setPlaceNewChapterAtBottom(boolean value) {
      placeNewChapterAtBottomPref.setValue(this, $$delegatedProperties[8], value);
   }

   public final String getAuthorName() {
      return authorNamePref.getValue(this, $$delegatedProperties[9]);
   }

   public final void setAuthorName(String name) {
      authorNamePref.setValue(this, $$delegatedProperties[9], name);
   }

   public final String getCopyrightNotice() {
      return copyrightNoticePref.getValue(this, $$delegatedProperties[10]);
   }

   public final void setCopyrightNotice(String notice) {
      copyrightNoticePref.setValue(this, $$delegatedProperties[10], notice);
   }

   // Returns the stored chapters folder name, or stores and returns the default one when it is missing or invalid.
   public final String getChaptersFolderName() {
      String name = this.get_chaptersFolderName();
      // Same character check and fallback as getStorylineDirNameNonNull, using the chapters folder
      // default.
      if (name != null && name.length() != 0) {
         for (int i = 0; i < 9; i++) {
            if (StringsKt.contains(name, "\\/:*?\"<>|".charAt(i), false)) {
               String fallback = AppContext2.get().getString(StringIds.default_chapters_folder);
               this.setChaptersFolderName(fallback);
               return fallback;
            }
         }
         if (name.length() > 0) {
            return name;
         }
      }
      String fallback = AppContext2.get().getString(StringIds.default_chapters_folder);
      this.setChaptersFolderName(fallback);
      return fallback;
   }

   public final String getNoteDirName() {
      return noteDirNamePref.getValue(this, $$delegatedProperties[12]);
   }

   public final void setNoteDirName(String name) {
      noteDirNamePref.setValue(this, $$delegatedProperties[12], name);
   }

   // Returns the stored note folder name, or stores and returns the default one when it is missing or invalid.
   public final String getNoteDirNameNonNull() {
      String name = this.getNoteDirName();
      // Same character check and fallback as getStorylineDirNameNonNull, using the note folder
      // default.
      if (name != null && name.length() != 0) {
         for (int i = 0; i < 9; i++) {
            if (StringsKt.contains(name, "\\/:*?\"<>|".charAt(i), false)) {
               String fallback = AppContext2.get().getString(StringIds.default_note_dir);
               this.setNoteDirName(fallback);
               return fallback;
            }
         }
         if (name.length() > 0) {
            return name;
         }
      }
      String fallback = AppContext2.get().getString(StringIds.default_note_dir);
      this.setNoteDirName(fallback);
      return fallback;
   }

   public final void setNoteDirNameNonNull(String name) {
      this.setNoteDirName(name);
   }

   public final String getNotePrefix() {
      return notePrefixPref.getValue(this, $$delegatedProperties[13]);
   }

   public final void setNotePrefix(String prefix) {
      notePrefixPref.setValue(this, $$delegatedProperties[13], prefix);
   }

   public final String getNotePrefixNonNull() {
      String prefix = this.getNotePrefix();
      // The prefix gets no character check; only null or empty triggers the default.
      if (prefix != null && prefix.length() != 0) {
         return prefix;
      }
      // The default is the resource string followed by an underscore, so a resource value "note"
      // is stored and returned as "note_".
      String fallback = AppContext2.get().getString(StringIds.default_note_prefix) + "_";
      this.setNotePrefix(fallback);
      return fallback;
   }

   public final void setNotePrefixNonNull(String prefix) {
      this.setNotePrefix(prefix);
   }

   public final SortOrder2 getNoteSortingMode2() {
      return (SortOrder2) noteSortingModePref.getValue(this, $$delegatedProperties[14]);
   }

   public final void setNoteSortingMode(SortOrder2 mode) {
      // The mode is stored before it is published, so an observer reacting to the live value
      // already reads the new mode from getNoteSortingMode2.
      noteSortingModePref.setValue(this, $$delegatedProperties[14], mode);
      // The lists that show the notes' order follow it through this live value.
      LiveDataUtils.publish(this.getSortingModeLiveData(), mode);
   }

   public final boolean getPinToNotificationBar() {
      return pinToNotificationBarPref.getValue(this, $$delegatedProperties[15]).booleanValue();
   }

   public final void setPinToNotificationBar(boolean value) {
      pinToNotificationBarPref.setValue(this, $$delegatedProperties[15], value);
   }

   public final LiveData<SortOrder2> getSortingModeLiveData() {
      // The first call creates an empty live value; it holds no mode until setNoteSortingMode
      // publishes one.
      return (LiveData) sortingModeLiveData$delegate.getValue();
   }

   public final int getNoteUsedCommonNotificationId() {
      return ((Number) noteUsedCommonNotificationIdPref.getValue(this, $$delegatedProperties[16])).intValue();
   }

   public final void setNoteUsedCommonNotificationId(int id) {
      noteUsedCommonNotificationIdPref.setValue(this, $$delegatedProperties[16], id);
   }

   public final int getNoteUsedPinNotificationId() {
      return ((Number) noteUsedPinNotificationIdPref.getValue(this, $$delegatedProperties[17])).intValue();
   }

   public final void setNoteUsedPinNotificationId(int id) {
      noteUsedPinNotificationIdPref.setValue(this, $$delegatedProperties[17], id);
   }

   public final Set<String> getPinnedNotes() {
      return (Set<String>) pinnedNotesPref.getValue(this, $$delegatedProperties[18]);
   }

   public final void setPinnedNotes(Set<String> pinnedNotes) {
      pinnedNotesPref.setValue(this, $$delegatedProperties[18], pinnedNotes);
   }

   /**
    * Maps widget ids to weak references; SparseArrayCompat keys by primitive int.
    */
   public final SparseArrayCompat<WeakReference<TodoWidget>> getChapterCache() {
      return (SparseArrayCompat) chapterCache$delegate.getValue();
   }

   public final SparseArrayCompat<WeakReference<NotesWidget>> getNoteCache() {
      return (SparseArrayCompat) noteCache$delegate.getValue();
   }

   // Returns the todo widget's settings group for the widget id, weakly cached, creating it under the cache lock when absent.
   public final TodoWidget getWidget(int id) {
      SparseArrayCompat<WeakReference<TodoWidget>> cache = this.getChapterCache();
      WeakReference<TodoWidget> reference = cache.get(id);
      TodoWidget model = reference != null ? reference.get() : null;
      // The first lookup takes no lock; only a miss or a collected reference enters the
      // synchronized block, which looks again so that two threads missing together create and
      // store a single group.
      if (model == null) {
         synchronized (cache) {
            WeakReference<TodoWidget> current = cache.get(id);
            TodoWidget existing = current != null ? current.get() : null;
            if (existing != null) {
               model = existing;
            } else {
               model = new TodoWidget(INSTANCE, id);
               // Only a weak reference is cached, so once no caller holds the group it may be
               // collected, and a later call then builds a fresh one.
               cache.put(id, new WeakReference<>(model));
            }
         }
      }
      return model;
   }

   // Returns the note board widget's settings group for the widget id, weakly cached, creating it under the cache lock when absent.
   public final NotesWidget widgetFor(int id) {
      SparseArrayCompat<WeakReference<NotesWidget>> cache = this.getNoteCache();
      WeakReference<NotesWidget> reference = cache.get(id);
      NotesWidget model = reference != null ? reference.get() : null;
      // Same double-checked lookup as getWidget, locking on the note cache instead.
      if (model == null) {
         synchronized (cache) {
            WeakReference<NotesWidget> current = cache.get(id);
            NotesWidget existing = current != null ? current.get() : null;
            if (existing != null) {
               model = existing;
            } else {
               model = new NotesWidget(INSTANCE, id);
               cache.put(id, new WeakReference<>(model));
            }
         }
      }
      return model;
   }

   // Drops the todo widget's settings from the store and its group from the cache.
   public final void deleteWidget(int id) {
      // The reference is read before getWidget, which returns a live group or creates and caches a
      // new one, so there is always a group to close.
      WeakReference<TodoWidget> reference = this.getChapterCache().get(id);
      Releasable model = this.getWidget(id);
      if (model != null) {
         model.close();
      }
      // Clearing the earlier reference and then removing the key drops the entry, including one
      // that getWidget may have just added.
      if (reference != null) {
         reference.clear();
      }
      this.getChapterCache().remove(id);
   }

   public final void releaseNoteModel(int id) {
      WeakReference<NotesWidget> reference = this.getNoteCache().get(id);
      // Unlike deleteWidget, this closes a group only when one is still live and never creates
      // one; for an id with no entry, nothing is closed and nothing is removed.
      Releasable model = reference != null ? reference.get() : null;
      if (model != null) {
         model.close();
      }
      if (reference != null) {
         reference.clear();
      }
      this.getNoteCache().remove(id);
   }

   public final boolean isNoteSortingModeSynced() {
      // The live value is set only in setNoteSortingMode, so before its first call this compares a
      // null live value with the stored mode.
      return Intrinsics.areEqual(this.getSortingModeLiveData().getValue(), this.getNoteSortingMode2());
   }

   @Override
   public Parser<MmkvPreferences> createFactory() {
      return settingsKey;
   }
}
