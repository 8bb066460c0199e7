package unnamed;

import android.view.View;

import core.writer.activity.editor.EditorActivity;
import core.writer.util.file.FileType;

import java.io.File;

/**
 * The files page's listing: a tap on a text opens it in the editor, other taps go to the list as
 * they are; a long press on a row starts the selection with that row's file.
 */
public final class ListingState extends BaseActionCallback {

    /** Back in the listing, the page's parts are told the list is browsed again. */
    @Override
    public void onResult(Object data) {
        super.onResult(data);
        getComp().events().forEachComponent(ListModeListener.class, listener -> {
            listener.onModeChanged(SelectionMode.COMMON);
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public boolean onFileClick(View view, int position, File file) {
        super.onFileClick(view, position, file);
        if (!FileType.TXT.accept(file)) {
            return false;
        }
        EditorActivity.Companion.startEditorFromFile(getComp(), file, null);
        return true;
    }

    @Override
    public boolean onFileLongClick(View view, int position, File file) {
        super.onFileLongClick(view, position, file);
        navigate(SelectingState.class, file, false);
        return true;
    }
}
