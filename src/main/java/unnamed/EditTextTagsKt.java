package unnamed;

import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class EditTextTagsKt {

    @Nullable
    public static final SearchWatcher getValidator(@NonNull EditText $this$validator) {
        // A tag of another type under this id yields null, not a ClassCastException.
        final var tag = $this$validator.getTag(ResourceIds11.searchWatcherTag);
        return tag instanceof SearchWatcher ? (SearchWatcher) tag : null;
    }

    public static final void setValidator(@NonNull EditText $this$validator, @Nullable SearchWatcher watcher) {
        // Passing null clears the tag. Validator and formatter use separate ids, so both can be
        // set at once.
        $this$validator.setTag(ResourceIds11.searchWatcherTag, watcher);
    }

    @Nullable
    public static final TextFormatter getFormatter(@NonNull EditText $this$formatter) {
        final var tag = $this$formatter.getTag(ResourceIds11.formatterTag);
        return tag instanceof TextFormatter ? (TextFormatter) tag : null;
    }

    public static final void setFormatter(@NonNull EditText $this$formatter, @Nullable TextFormatter formatter) {
        $this$formatter.setTag(ResourceIds11.formatterTag, formatter);
    }
}
