/*
 * Attaches a SearchWatcher and a TextFormatter to an EditText as view tags under two separate
 * resource ids, so either can be read back later from the view alone.
 */
package unnamed;

import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class EditTextTagsKt {

    @Nullable
    public static final SearchWatcher getValidator(@NonNull EditText editText) {
        final var tag = editText.getTag(ResourceIds11.searchWatcherTag);
        // Returns null when no tag is set or when the tag under this id holds another type,
        // instead of failing on a cast.
        return tag instanceof SearchWatcher ? (SearchWatcher) tag : null;
    }

    public static final void setValidator(@NonNull EditText editText, @Nullable SearchWatcher watcher) {
        // Passing null clears the stored watcher.
        editText.setTag(ResourceIds11.searchWatcherTag, watcher);
    }

    @Nullable
    public static final TextFormatter getFormatter(@NonNull EditText editText) {
        final var tag = editText.getTag(ResourceIds11.formatterTag);
        return tag instanceof TextFormatter ? (TextFormatter) tag : null;
    }

    public static final void setFormatter(@NonNull EditText editText, @Nullable TextFormatter formatter) {
        editText.setTag(ResourceIds11.formatterTag, formatter);
    }
}
