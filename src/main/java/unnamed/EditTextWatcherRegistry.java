/*
 * Tracks, per view id, the text watcher and focus listener attached to EditText fields, holding
 * each through a weak reference in a sorted int-keyed map. Binding detaches any watcher or
 * listener already tagged on the field, tags the new one and records it under the field's id.
 * Removal and queries run through removeWatchersIf and removeFocusIf, which call a predicate on
 * each live entry and drop entries whose reference was cleared or that the predicate rejects. The
 * static helpers are those predicates, and findFocusPack uses such a pass to pick the most
 * recently changed watcher on another field and asks it for a ViewPack.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.view.View;
import android.widget.EditText;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class EditTextWatcherRegistry {

    public final String name;

    /**
     * Keyed by EditText view id; weak references mean the registry alone does not keep watchers
     * alive.
     */
    public final SortedIntArrayMap<WeakReference<ValidatingTextWatcher>> textWatchers;

    public final SortedIntArrayMap<WeakReference<EditTextFocusListener>> focusListeners;

    public EditTextWatcherRegistry(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.textWatchers = new SortedIntArrayMap<>();
        this.focusListeners = new SortedIntArrayMap<>();
    }

    // Keeps every focus listener except the given one.
    public static boolean isOtherFocusListener(EditTextFocusListener target, EditTextFocusListener listener) {
        return listener != target;
    }

    // Keeps every text watcher except the given one.
    public static boolean isOtherTextWatcher(ValidatingTextWatcher target, ValidatingTextWatcher watcher) {
        return watcher != target;
    }

    // Remembers the most recently changed watcher that is not bound to the given view; keeps all watchers.
    public static boolean selectLatestWatcher(int viewId, SerializableHolder focusHolder, ValidatingTextWatcher watcher) {
        // A watcher with no view id counts as not bound to viewId and is a candidate.
        Integer watcherViewId = watcher.getViewId();

        if (watcherViewId == null || watcherViewId.intValue() != viewId) {
            // The first candidate is taken as is, whether or not it has a change time.
            if (focusHolder.element == null) {
                focusHolder.element = watcher;
            } else {
                Long changeTime = watcher.getLastChangeTime();
                ValidatingTextWatcher currentFocus = (ValidatingTextWatcher) focusHolder.element;
                Long currentFocusTime = null;

                if (currentFocus != null) {
                    currentFocusTime = currentFocus.getLastChangeTime();
                }

                // Replacement needs both times present and the new one strictly later: with times
                // 10, 30, 20 the holder ends with the 30 watcher, and a tie keeps the earlier one.
                if (changeTime != null && currentFocusTime != null) {
                    long watcherTime = changeTime.longValue();
                    long currentFocusTimeLong = currentFocusTime.longValue();

                    if (watcherTime > currentFocusTimeLong) {
                        focusHolder.element = watcher;
                    }
                }
            }
        }

        // Returning true keeps every entry, so the pass only prunes cleared references.
        return true;
    }

    // Hands the pack to the listener and keeps it.
    public static boolean applyPack(ViewPack pack, EditTextFocusListener listener) {
        listener.applyPack(pack);
        return true;
    }

    public final ValidatingTextWatcher bindTextWatcher(EditText editText) {
        Intrinsics.checkNotNullParameter(editText, "<this>");
        // Without an id the watcher cannot be keyed, so binding fails and
        // returns null.
        final int textViewId = editText.getId();
        if (textViewId == View.NO_ID) {
            Errors3.fail("Check failed.");
            return null;
        }

        // The field's tag holds the previous watcher, and detaching it first leaves one active
        // watcher per field.
        ValidatingTextWatcher previous = EditTextTags.getTextWatcher(editText);
        if (previous != null) {
            previous.detach();
        }

        ValidatingTextWatcher newWatcher = new ValidatingTextWatcher(this, editText);
        editText.addTextChangedListener(newWatcher);
        EditTextTags.setTextWatcher(editText, newWatcher);
        // Keyed by the id checked above.
        textWatchers.insert(textViewId, new WeakReference<>(newWatcher));
        return newWatcher;
    }

    public final EditTextFocusListener bindFocusListener(EditText editText) {
        Intrinsics.checkNotNullParameter(editText, "<this>");
        EditTextFocusListener previous = EditTextTags.getFocusListener(editText);
        if (previous != null) {
            previous.detach();
        }

        // The id is not checked here, so a field without an id is keyed by View.NO_ID.
        EditTextFocusListener newListener = new EditTextFocusListener(this, editText);
        EditTextTags.setFocusListener(editText, newListener);
        focusListeners.insert(editText.getId(), new WeakReference<>(newListener));
        return newListener;
    }

    public final void removeTextWatcher(ValidatingTextWatcher watcher) {
        // Removes the given watcher by identity, plus any entries whose references were cleared.
        removeWatchersIf(value -> isOtherTextWatcher(watcher, value));
        textWatchers.isEmpty();
    }

    public final void removeFocusListener(EditTextFocusListener listener) {
        // Removes the given listener by identity, plus any entries whose references were cleared.
        removeFocusIf(value -> isOtherFocusListener(listener, value));
    }

    // Drops every entry whose watcher is gone or that the predicate does not keep.
    public final void removeWatchersIf(Function1<? super ValidatingTextWatcher, Boolean> consumer) {
        ArrayList<Integer> expiredKeys = null;
        SortedIntArrayMap<WeakReference<ValidatingTextWatcher>> textWatchers = this.textWatchers;
        int count = textWatchers.size();

        // Keys are collected first and removed after the loop, because removing by index here
        // would shift later entries while count stays fixed.
        for (int i = 0; i < count; i++) {
            int key = textWatchers.keyAt(i);
            WeakReference<ValidatingTextWatcher> ref = (WeakReference) textWatchers.valueAt(i);
            ValidatingTextWatcher value = ref.get();

            // A cleared reference is never passed to the predicate and is always dropped.
            boolean keep = false;
            if (value != null) {
                keep = consumer.invoke(value).booleanValue();
            }

            if (!keep) {
                if (expiredKeys == null) {
                    expiredKeys = new ArrayList<>();
                }

                expiredKeys.add(Integer.valueOf(key));
            }
        }

        if (expiredKeys != null) {
            for (int expiredKey : expiredKeys) {
                // Each key is looked up again, since earlier removals have shifted the indices.
                this.textWatchers.removeAt(this.textWatchers.indexOfKey(expiredKey));
            }
        }
    }

    // Drops every entry whose listener is gone or that the predicate does not keep.
    public final void removeFocusIf(Function1<? super EditTextFocusListener, Boolean> consumer) {
        ArrayList<Integer> expiredKeys = null;
        SortedIntArrayMap<WeakReference<EditTextFocusListener>> focusListeners = this.focusListeners;
        int count = focusListeners.size();

        for (int i = 0; i < count; i++) {
            int key = focusListeners.keyAt(i);
            WeakReference<EditTextFocusListener> ref = (WeakReference) focusListeners.valueAt(i);
            EditTextFocusListener value = ref.get();

            boolean keep = false;
            if (value != null) {
                keep = consumer.invoke(value).booleanValue();
            }

            if (!keep) {
                if (expiredKeys == null) {
                    expiredKeys = new ArrayList<>();
                }

                expiredKeys.add(Integer.valueOf(key));
            }
        }

        if (expiredKeys != null) {
            for (int expiredKey : expiredKeys) {
                this.focusListeners.removeAt(this.focusListeners.indexOfKey(expiredKey));
            }
        }
    }

    public final void removeFocusPackIfSet(ViewPack pack) {
        if (pack != null) {
            removeFocusPack(pack);
        }
    }

    public final void removeFocusPack(ViewPack pack) {
        // applyPack always returns true, so every live listener receives the pack and stays; only
        // cleared references are removed.
        removeFocusIf(listener -> applyPack(pack, listener));
    }

    public final ViewPack findFocusPack(int viewId) {
        // Mutable holder that the predicate updates with its current best watcher.
        final SerializableHolder focusHolder = new SerializableHolder();

        removeWatchersIf(watcher -> selectLatestWatcher(viewId, focusHolder, watcher));

        ValidatingTextWatcher focusWatcher = (ValidatingTextWatcher) focusHolder.element;
        if (focusWatcher != null) {
            return focusWatcher.buildEvent();
        }

        // Reached when no live watcher outside viewId was found.
        return null;
    }

    public final boolean isUnusedFocusId(int id) {
        SortedIntArrayMap<WeakReference<EditTextFocusListener>> focusListeners = this.focusListeners;

        // Example: keys {5} with id 5 gives false; keys {5, 7} gives true for any id; an empty map
        // gives false.
        if (focusListeners.size() == 1 && focusListeners.containsKey(id)) {
            return false;
        }

        return !focusListeners.isEmpty();
    }

    public final boolean isUnusedTextId(int id) {
        SortedIntArrayMap<WeakReference<ValidatingTextWatcher>> textWatchers = this.textWatchers;

        if (textWatchers.size() == 1 && textWatchers.containsKey(id)) {
            return false;
        }

        return !textWatchers.isEmpty();
    }

    /**
     * Value pairing a view id with its text; equality and hash cover both fields.
     */
    public static final class ViewPack {

        public final int viewId;

        public final String content;

        public ViewPack(int viewId, String content) {
            Intrinsics.checkNotNullParameter(content, "content");
            this.viewId = viewId;
            this.content = content;
        }

        public final int getViewId() {
            return this.viewId;
        }

        public final String getContent() {
            return this.content;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ViewPack)) {
                return false;
            }

            ViewPack other = (ViewPack) obj;

            if (this.viewId != other.viewId) {
                return false;
            }

            if (!Objects2.objectsEqual(this.content, other.content)) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            // Example: viewId 2 gives 62 plus the content's hash.
            return (Integer.hashCode(this.viewId) * 31) + this.content.hashCode();
        }

        @Override
        public String toString() {
            return "Pack(viewId=" + this.viewId + ", content=" + this.content + ")";
        }
    }
}
