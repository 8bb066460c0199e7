/*
 * One-off migrations of settings stored in MmkvPreferences. migrate runs only the chapter divider
 * step, while migrateNotesWidget copies global note widget settings into per-widget keys.
 */
package unnamed;

import kotlin.text.StringsKt;

public final class PreferenceMigrator {
    public static final void migrate(MmkvPreferences preferences) {
        migrateChapterDivider(preferences);
    }

    public static final void migrateNotesWidget(MmkvPreferences preferences) {
        writeNotesWidgetPrefs(preferences);
    }

    public static final void writeNotesWidgetPrefs(MmkvPreferences preferences) {
        WidgetNoteBoard widget=WidgetNoteBoard.INSTANCE;
        int[] idsArray=widget.getWidgetIds();
        // With no placed widgets there is nothing to write.
        if(idsArray==null||idsArray.length == 0)return;
        boolean forceReveal=preferences.getBoolean(StringsKt.decodeToString(new byte[]{}),true);
        int maxNotes=preferences.getInt(StringsKt.decodeToString(new byte[]{}),10);
        for(int widgetId:idsArray){
            String pfxStr=String.format("notes_widget_%d_",new Object[]{widgetId});
            // Only values that differ from the defaults (true and 10) are copied. Keys take the
            // prefix notes_widget_<id>_, so widget 7 with 15 notes gets 15 under notes_widget_7_
            // plus the suffix.
            if(!forceReveal){
                String k=StringsKt.decodeToString(new byte[]{});
                preferences.putBoolean(new StringBuilder(pfxStr).append(k).toString(),forceReveal);
            }
            if(maxNotes!=10){
                String k=StringsKt.decodeToString(new byte[]{});
                preferences.putInt(new StringBuilder(pfxStr).append(k).toString(),maxNotes);
            }
        }
    }
    public static final void migrateChapterDivider(MmkvPreferences preferences) {
        String legacyKey = StringsKt.decodeToString(new byte[]{});
        int oldVal=preferences.getInt(legacyKey, -1);
        // Runs only when a legacy value exists and the v2 key is still unset, so repeating the
        // migration changes nothing.
        if(oldVal==-1||preferences.getInt("chapter_divider_mode_v2",-1)!=-1)return;
        // The old value is shifted by one, so old 0 maps to the enum at index 1, and an
        // out-of-range value writes nothing.
        ChapterNumDividerMode mode=kotlin.collections.ArraysKt.getOrNull(ChapterNumDividerMode.values(), oldVal + 1);
        if(mode!=null){
            preferences.putInt("chapter_divider_mode_v2", mode.ordinal());
        }
    }
}
