/*
 * Wrapper that forwards write to its delegate only when the data passes every filter from the
 * context's config, read once at construction. A null filter list passes everything, and so does
 * an empty one.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FilteredHandler extends DelegatingContextWrapper {
    public final Filter[] filters;

    public FilteredHandler(@NonNull MetadataWriter holder) {
        super(holder);
        filters = holder.getContext().getConfig().getFilters();
    }

    public final boolean matchesAll(Object content) {
        Filter[] filters = this.filters;
        if (filters == null) {
            return true;
        }

        // Stops at the first rejecting filter, so later filters are not consulted.
        for (final Filter filter : filters) {
            if (!filter.accepts(content, getContext())) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void write(@NonNull PipelineTask out, @Nullable Object data, @Nullable Iterable callbacks) {
        if (!matchesAll(data)) {
            return;
        }

        getDelegate().write(out, data, callbacks);
    }
}
