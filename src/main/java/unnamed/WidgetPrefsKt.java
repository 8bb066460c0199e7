/*
 * Migrates stored preferences. migrateDividerMode copies a stored int setting into
 * chapter_divider_mode_v2 as a ChapterDividerMode ordinal. updateNotesWidgets copies two shared
 * settings into per-widget keys for each notes widget id. The two public entry points each forward
 * to one of these.
 */
package unnamed;

import java.util.Arrays;

public final class WidgetPrefsKt {
    public static final void migrateChapterDivider(SharedPrefs sharedPrefs) {
        migrateDividerMode(sharedPrefs);
    }

    public static final void updateWidgetPrefs(SharedPrefs sharedPrefs) {
        updateNotesWidgets(sharedPrefs);
    }

    public static final void migrateDividerMode(SharedPrefs sharedPrefs) {
        int i = sharedPrefs.getInt(StringUtils.bytesToString(new byte[]{}), -1);
        // Runs only when the source value is present and the v2 key is still unset, both detected
        // by the -1 default, so repeated runs never overwrite. Worked case: stored 0 maps to
        // values()[1], and an index past the end gives null, so nothing is written.
        if (i != -1 && sharedPrefs.getInt("chapter_divider_mode_v2", -1) == -1) {
            ChapterDividerMode chapterDividerMode = ArrayLookup.getOrNull(ChapterDividerMode.values(), i + 1);
            if (chapterDividerMode == null) {
                return;
            }
            sharedPrefs.putInt("chapter_divider_mode_v2", chapterDividerMode.ordinal());
        }
    }

    public static final void updateNotesWidgets(SharedPrefs sharedPrefs) {
        int[] lazyNoteBoard = WidgetNoteBoard.INSTANCE.lazyNoteBoard();
        // A null or empty id array leaves nothing to update.
        if (lazyNoteBoard == null || ArrayUtils5.isEmpty(lazyNoteBoard)) {
            return;
        }
        boolean z = sharedPrefs.getBoolean(StringUtils.bytesToString(new byte[]{}), true);
        int i = sharedPrefs.getInt(StringUtils.bytesToString(new byte[]{}), 10);
        for (int widgetId : lazyNoteBoard) {
            String prefix = String.format("notes_widget_%d_", Arrays.copyOf(new Object[]{Integer.valueOf(widgetId)}, 1));
            // Only non-default values are written: false for the flag, and anything but 10 for the
            // int. Widget id 5, for example, gets the key prefix notes_widget_5_.
            if (!z) {
                String bytesToString = StringUtils.bytesToString(new byte[]{});
                sharedPrefs.putBoolean(new StringBuilder(prefix).append(bytesToString).toString(), z);
            }
            if (i != 10) {
                String bytesToString2 = StringUtils.bytesToString(new byte[]{});
                sharedPrefs.putInt(new StringBuilder(prefix).append(bytesToString2).toString(), i);
            }
        }
    }
}
