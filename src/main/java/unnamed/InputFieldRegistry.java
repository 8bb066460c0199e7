/*
 * Keeps weak references, keyed by view id, to the text and focus watchers attached to EditTexts,
 * so the maps never keep a watcher alive. Attaching detaches the watcher already tagged on the
 * view, then tags the view with a new one and records it under the view's id. Removal goes through
 * two scan methods that collect the keys of cleared or rejected entries and delete them
 * afterwards. A predicate that returns true turns a scan into a visit that only prunes. findPack
 * uses such a visit to pick a text watcher's snapshot, and applyFocusState pushes a snapshot into
 * every live focus watcher.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Tracks the text and focus watchers attached to a group of EditTexts.
 */
public final class InputFieldRegistry {

    public final String key;

    /**
     * Focus watchers by EditText id; a cleared reference stays until a focus scan removes it.
     */
    public final SortedIntArrayMap<WeakReference<FocusWatcher>> focusWatchers;
    /**
     * Text watchers by EditText id, pruned the same way by text scans.
     */
    public final SortedIntArrayMap<WeakReference<SearchWatcher>> textWatchers;

    /**
     * Immutable value pairing a view id with its text. Equality and hash cover both fields; for
     * example, id 2 with content "a" hashes to 2 * 31 + 97 = 159.
     */
    public static final class Pack {
        public final int viewId;
        public final String content;

        public Pack(int viewId, String content) {
            Intrinsics.checkNotNullParameter(content, "content");
            this.viewId = viewId;
            this.content = content;
        }

        public final int getViewId() {
            return viewId;
        }

        public final String getContent() {
            return content;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Pack)) return false;
            Pack that = (Pack) other;
            return viewId == that.viewId && ObjectEquality.areEqual(content, that.content);
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(viewId) * 31 + content.hashCode();
        }

        @Override
        public String toString() {
            return "Pack(viewId=" + viewId + ", content=" + content + ")";
        }
    }

    public InputFieldRegistry(String key) {
        super();
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
        this.focusWatchers = new SortedIntArrayMap<WeakReference<FocusWatcher>>(0, 1, null);
        this.textWatchers = new SortedIntArrayMap<WeakReference<SearchWatcher>>(0, 1, null);
    }

    /**
     * Create a clean text watcher over a given text view
     */
    public final SearchWatcher attachTextWatcher(EditText view) {
        Intrinsics.checkNotNullParameter(view, "view");
        int viewId = view.getId();
        // The id is the map key, so a view without an id is rejected before any listener is added.
        // If ErrorManagement.fail returns, the caller receives null.
        if (viewId == View.NO_ID) {
            ErrorManagement.fail("Check failed.");
            return null;
        }
        // Any watcher already tagged on this view is detached before the tag and the map entry are
        // overwritten.
        SearchWatcher oldWatcher = EditTextTagsKt.getValidator(view);
        if (oldWatcher != null) {
            oldWatcher.detach();
        }
        SearchWatcher watcher = new SearchWatcher(this, view);
        view.addTextChangedListener(watcher);
        EditTextTagsKt.setValidator(view, watcher);
        textWatchers.insert(viewId, new WeakReference(watcher));
        return watcher;
    }

    /**
     * Create a focus watcher for the given field, detaching any previous one
     */
    public final FocusWatcher attachFocusWatcher(EditText view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Unlike the text path, there is no id check here, so a view without an id is recorded
        // under View.NO_ID.
        FocusWatcher oldWatcher = EditTextTagsKt.getFormatter(view);
        if (oldWatcher != null) {
            oldWatcher.detach();
        }
        FocusWatcher watcher = new FocusWatcher(this, view);
        EditTextTagsKt.setFormatter(view, watcher);
        focusWatchers.insert(view.getId(), new WeakReference(watcher));
        return watcher;
    }

    /**
     * Counts map entries, including ones whose watcher was already collected. Example: entries for
     * ids 5 and 7 give true for 5, only an entry for 5 gives false, and no entries give false.
     */
    public final boolean isSafeToRemoveText(int viewId) {
        // Returns false when this view holds the only text watcher; otherwise it requires at
        // least one text watcher.
        if (textWatchers.size() == 1 && textWatchers.containsKey(viewId)) {
            return false;
        }
        return !textWatchers.isEmptyNoGc();
    }

    /**
     * Same rule as isSafeToRemoveText, applied to the focus map.
     */
    public final boolean isSafeToRemoveFocus(int viewId) {
        if (focusWatchers.size() == 1 && focusWatchers.containsKey(viewId)) {
            return false;
        }
        return !focusWatchers.isEmptyNoGc();
    }

    /**
     * Keeps the most recently changed watcher that is not attached to the given view
     */
    public static boolean pickLatestWatcher(int newViewId, MutableHolder keepWatcher, SearchWatcher it) {
        // Always returns true, so as a scan predicate it keeps every live entry and only gathers a
        // result. Watchers whose initial id is newViewId are skipped. The first other watcher is
        // kept, and a later one replaces it only if it has a strictly newer change time. Example:
        // A at 100 then B at 200 keeps B; if B's time is null, A stays.
        Intrinsics.checkNotNullParameter(it, "it");
        Integer initialId = it.getInitialId();
        if (initialId == null || initialId.intValue() != newViewId) {
            if (keepWatcher.element == null) {
                keepWatcher.element = it;
            } else {
                Long changedAt = it.getLastChangeTime();
                SearchWatcher searchWatcher = (SearchWatcher) keepWatcher.element;
                Long keepTimestamp = searchWatcher != null ? searchWatcher.getLastChangeTime() : null;
                if (changedAt != null && keepTimestamp != null && changedAt > keepTimestamp) {
                    keepWatcher.element = it;
                }
            }
        }
        return true;
    }

    /**
     * Remove every text watcher that is gone or does not match the given predicate
     */
    public final void removeTextWatchersWhere(UnaryFunction<? super SearchWatcher, Boolean> function) {
        // count is read once and keys are removed only after the loop, so the keyAt and valueAt
        // indices stay valid during the scan.
        SortedIntArrayMap<WeakReference<SearchWatcher>> watchers = this.textWatchers;
        int count = watchers.size();
        // Created only when a key needs removing, so a scan that removes nothing allocates no
        // list.
        ArrayList arrayList = null;
        for (int i = 0; i < count; i++) {
            int key = watchers.keyAt(i);
            SearchWatcher value = watchers.valueAt(i).get();
            if (value == null || !function.invoke(value).booleanValue()) {
                if (arrayList == null) {
                    arrayList = new ArrayList();
                }
                arrayList.add(Integer.valueOf(key));
            }
        }
        if (arrayList != null) {
            Iterator iterator = arrayList.iterator();
            while (iterator.hasNext()) {
                int staleKey = ((Number) iterator.next()).intValue();
                this.textWatchers.remove(staleKey);
            }
        }
    }

    /**
     * Reference comparison, so a distinct instance is removed even if equals() would match.
     */
    public static boolean isNotSameText(SearchWatcher knownWatcher, SearchWatcher it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it != knownWatcher;
    }

    public static boolean isNotSameFocus(FocusWatcher fw, FocusWatcher it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it != fw;
    }

    /**
     * Returns true, so every live focus watcher stays after it receives the snapshot.
     */
    public static boolean applyStateTo(Pack snapshot, FocusWatcher it) {
        Intrinsics.checkNotNullParameter(it, "it");
        it.applyState(snapshot);
        return true;
    }

    /**
     * Remove every focus watcher that is gone or does not match the given predicate
     */
    public final void removeFocusWatchersWhere(UnaryFunction<? super FocusWatcher, Boolean> function) {
        // Same collect-then-remove scan as removeTextWatchersWhere, run over the focus map.
        SortedIntArrayMap<WeakReference<FocusWatcher>> watchers = this.focusWatchers;
        int count = watchers.size();
        ArrayList arrayList = null;
        for (int i = 0; i < count; i++) {
            int key = watchers.keyAt(i);
            FocusWatcher value = watchers.valueAt(i).get();
            if (value == null || !function.invoke(value).booleanValue()) {
                if (arrayList == null) {
                    arrayList = new ArrayList();
                }
                arrayList.add(Integer.valueOf(key));
            }
        }
        if (arrayList != null) {
            Iterator iterator = arrayList.iterator();
            while (iterator.hasNext()) {
                int staleKey = ((Number) iterator.next()).intValue();
                this.focusWatchers.remove(staleKey);
            }
        }
    }

    /**
     * Drops every text watcher except the given one
     */
    public final void keepOnlyTextWatcher(SearchWatcher knownWatcher) {
        Intrinsics.checkNotNullParameter(knownWatcher, "knownWatcher");
        // Every other entry, and any cleared one, is removed. compact() then runs on the text map,
        // a step the focus variant does not take.
        removeTextWatchersWhere(it -> isNotSameText(knownWatcher, it));
        textWatchers.compact();
    }

    /**
     * Drops every focus watcher except the given one
     */
    public final void keepOnlyFocusWatcher(FocusWatcher fw) {
        Intrinsics.checkNotNullParameter(fw, "fw");
        removeFocusWatchersWhere(it -> isNotSameFocus(fw, it));
    }

    /**
     * Apply a snapshot, if there is one, to every focus watcher
     */
    public final void applyFocusState(Pack snapshot) {
        // A null snapshot changes nothing and skips pruning.
        if (snapshot != null) {
            applyFocusStateToAll(snapshot);
        }
    }

    /**
     * Apply a snapshot to every focus watcher
     */
    public final void applyFocusStateToAll(Pack snapshot) {
        // The scan also drops cleared focus entries while applying the snapshot.
        removeFocusWatchersWhere(it -> applyStateTo(snapshot, it));
    }

    /**
     * Returns the snapshot of the most recently changed text watcher not attached to the given view
     */
    public final Pack findPack(int newViewId) {
        // The holder lets the lambda record its pick. If no live watcher exists outside newViewId,
        // the result is null.
        MutableHolder keepWatcher = new MutableHolder();
        removeTextWatchersWhere(it -> pickLatestWatcher(newViewId, keepWatcher, it));
        SearchWatcher watcher = (SearchWatcher) keepWatcher.element;
        if (watcher != null) {
            return watcher.getCurrentSnapshot();
        }
        return null;
    }
}
