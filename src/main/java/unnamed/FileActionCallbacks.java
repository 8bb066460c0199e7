/*
 * Menu callbacks that open FileBrowserScreen on item selection, passing the chosen position, and
 * on back, and report each event as handled. After a result arrives while an activity is attached,
 * every SelectingEvent the presenter later publishes is switched to COMMON selection mode.
 */
package unnamed;

import android.view.View;

import java.io.File;
import kotlin.Unit;

public final class FileActionCallbacks extends BaseMenuCallback {

    public FileActionCallbacks() {
        super(null);
    }

    @Override
    public boolean onItemSelected(View view, int position, File file) {
        Navigator.navigate(this, FileBrowserScreen.class, position, false, 4, null);
        return true;
    }

    @Override
    public boolean onBackPressed() {
        Navigator.navigate(this, FileBrowserScreen.class, null, false, 6, null);
        return true;
    }

    @Override
    public void onResult(Object extra) {
        super.onResult(extra);
        if (getActivity() != null) {
            getPresenter().events().subscribe(SelectingEvent.class, FileActionCallbacks::trackCommonEvent);
        }
    }

    public static Unit trackCommonEvent(SelectingEvent event) {
        event.setSelectionMode(SelectionMode.COMMON);
        return Unit.INSTANCE;
    }
}
