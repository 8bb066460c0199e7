package unnamed;

import android.app.AlertDialog;
import android.content.Context;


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
        addItem(new KeyboardInsetsPart(), null);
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
