/*
 * Base for choice handling over a SelectableAdapter, with hooks that do nothing or return false or
 * empty by default for subclasses to override. The adapter and mode fields are set late through
 * their setters. Their getters throw if read first. Both skipIndex and refreshIndex funnel into
 * updateIndex, which passes the inverse of isIndexBlocked to applyFlag.
 */
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public class AdapterHolder<T> {

    public SelectableAdapter<T, ?> adapter;
    public ChoiceMode mode;

    public boolean skipIndex(int index) {
        updateIndex(index);
        return false;
    }

    public List<T> listEntries() {
        return CollectionsKt.emptyList();
    }

    /**
     * Must follow setAdapter: Intrinsics throws when the field is still null, so the trailing
     * return null is never reached.
     */
    public final SelectableAdapter<T, ?> getAdapter() {
        SelectableAdapter<T, ?> o = adapter;
        if (o != null) {
            return o;
        }

        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        return null;
    }

    public final void setAdapter(SelectableAdapter<T, ?> selectableAdapter) {
        adapter = selectableAdapter;
    }

    public int getCount() {
        return 0;
    }

    public void applyFlag(int i, boolean value) {
    }

    public final ChoiceMode getMode() {
        ChoiceMode o = mode;
        if (o != null) {
            return o;
        }

        Intrinsics.throwUninitializedPropertyAccessException("mode");
        return null;
    }

    public final void setMode(ChoiceMode choiceMode) {
        mode = choiceMode;
    }

    public void reset() {
    }

    public void init() {
    }

    public boolean isIndexBlocked(int index) {
        return false;
    }

    public void refreshIndex(int index) {
        updateIndex(index);
    }

    public final void updateIndex(int index) {
        // With the default isIndexBlocked, every index gets true; a subclass that blocks an index
        // makes it false.
        applyFlag(index, !isIndexBlocked(index));
    }
}
