package unnamed;

import core.writer.activity.editor.EditorActivity;

import java.io.File;
import kotlin.Unit;

/**
 * The book screen's actions on the files of its structure list (FileObserver2): a clicked chapter
 * opens in the editor; a long-pressed folder or chapter is offered for deletion, and the list
 * reloads once it is gone.
 */
public final class BookFileActions extends BaseFragment3 implements FileObserver2 {

    @Override
    public void onFileChanged(File file) {
        EditorActivity.Companion.startEditorFromFile(this, file, null);
    }

    @Override
    public void onFileDeleted(File file) {
        DeleteDialogFragment.Companion.newInstance(file).setOnConfirm(new ResultCallback9<Unit>() {
            @Override
            public void onSuccess(Unit result) {
                events().requireComponent(FileSetHandler.class).cancel();
            }
        }).showInActivity(getActivity());
    }
}
