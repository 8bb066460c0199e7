package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.io.File;
import java.util.List;

import kotlin.Unit;

/**
 * The note screen's parts: the card, the note text part, the notes list, the keyboard tracker
 * and the notes browser that the card and the text part ask for.
 */
public final class NoteEditorParts extends ActionContext {

    public NoteEditorParts(NoteViewComp card) {
        addItem(card, null);
        addItem(new NoteEditorFragment2(), null);
        addItem(new NoteList(), null);
        addItem(new KeyboardTracker(), null);
        addItem(new NoteBrowser(), null);
    }

    /** The notes of the notes folder, numbered; made once for the screen. */
    public static final class NoteList extends FragmentLifecycleDelegate implements ItemSource2 {
        public NumberedFileManager notes;

        @Override
        public NumberedFileManager list() {
            NumberedFileManager manager = this.notes;
            if (manager == null) {
                manager = NoteCacheStore.instance.createDirSource();
                this.notes = manager;
            }
            return manager;
        }
    }

    /**
     * Follows the soft keyboard through the window's insets and tells the parts that listen
     * (KeyboardStateListener) each time its height or visibility changes.
     */
    public static final class KeyboardTracker extends FragmentLifecycleDelegate implements KeyboardMarginProvider, ViewState {
        public boolean measured;
        public boolean showing;
        public int overlap;
        public int anchorBottom;
        public long measuredAt;

        @Override
        public void onRestoreState(Bundle savedState) {
            super.onRestoreState(savedState);
            View root = requireActivity().getWindow().getDecorView();
            ViewCompat.setOnApplyWindowInsetsListener(root, (view, insets) -> {
                onInsets(view, insets);
                return ViewCompat.onApplyWindowInsets(view, insets);
            });
        }

        public final void onInsets(View root, WindowInsetsCompat insets) {
            boolean visible = insets.isVisible(WindowInsetsCompat.Type.ime());
            int ime = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
            int bars = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
            // The keyboard's height above the navigation bar; 0 while it is hidden.
            int height = visible ? Math.max(0, ime - bars) : 0;
            boolean changed = !measured || visible != showing || height != overlap;
            measured = true;
            showing = visible;
            overlap = height;
            anchorBottom = root.getHeight() - ime;
            measuredAt = SystemClock.uptimeMillis();
            if (changed && events().isAttached()) {
                events().forEachComponent(KeyboardStateListener.class, listener -> {
                    listener.onInsetsChanged(this);
                    return Unit.INSTANCE;
                });
            }
        }

        /** The keyboard's last measured height; fallback (or 0) before any measure. */
        @Override
        public int getRecordedKeyboardMargin(Integer fallback) {
            if (measured) {
                return overlap;
            }
            return fallback != null ? fallback : 0;
        }

        @Override
        public ViewState getStatus() {
            return this;
        }

        @Override
        public boolean isShowing() {
            return showing;
        }

        @Override
        public boolean isRecent(long timeoutMillis) {
            return measured && SystemClock.uptimeMillis() - measuredAt <= timeoutMillis;
        }

        @Override
        public int getAnchorBottom() {
            return anchorBottom;
        }

        @Override
        public int getOverlapHeight() {
            return overlap;
        }
    }

    /**
     * The notes browser: a list of the notes to switch to. Picking one opens it in the note text
     * part; the parts that listen (ToggleListener) hear when it shows and hides.
     */
    public static final class NoteBrowser extends FragmentLifecycleDelegate implements BrowserToggle {
        public AlertDialog dialog;

        /** null toggles; true shows, false hides. */
        @Override
        public void setVisible(Boolean visible) {
            boolean show = visible != null ? visible : !isShowing();
            if (show == isShowing()) {
                return;
            }
            if (!show) {
                dialog.dismiss();
                return;
            }
            Context context = requireActivity();
            List<File> files = events().requireComponent(ItemSource2.class).list().getFiles(true);
            CharSequence[] titles = new CharSequence[files.size()];
            for (int i = 0; i < titles.length; i++) {
                titles[i] = kotlin.io.FilesKt.getNameWithoutExtension(files.get(i));
            }
            dialog = new AlertDialog.Builder(context)
                    .setItems(titles, (d, which) -> FileLoader2.open$default(
                            events().requireComponent(FileLoader2.class), files.get(which), null, 2, null))
                    .setOnDismissListener(d -> notifyToggled(false))
                    .create();
            dialog.show();
            notifyToggled(true);
        }

        @Override
        public boolean isShowing() {
            return dialog != null && dialog.isShowing();
        }

        public final void notifyToggled(boolean shown) {
            events().forEachComponent(ToggleListener.class, listener -> {
                listener.onToggled(shown);
                return Unit.INSTANCE;
            });
        }

        @Override
        public void onDestroyed() {
            super.onDestroyed();
            if (isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
