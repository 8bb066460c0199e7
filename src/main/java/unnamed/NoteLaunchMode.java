package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Where the note screen was opened from: unknown, the app itself, an app widget, a home screen
 * shortcut, a notification, or text shared by another app. NoteActivity carries it as its ordinal.
 */
public enum NoteLaunchMode {
    UNKNOWN,
    INTERNAL,
    APP_WIDGET,
    SHORT_CUT,
    NOTIFICATION,
    INTENT_FILTER;

    private static final List<NoteLaunchMode> ENTRIES = Collections.unmodifiableList(Arrays.asList(values()));

    /** The constants in declaration order (their ordinals are the indexes). */
    public static List<NoteLaunchMode> getEntries() {
        return ENTRIES;
    }
}
