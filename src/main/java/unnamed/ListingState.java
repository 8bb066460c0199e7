package unnamed;

import android.view.View;

import java.io.File;

/**
 * The files page's listing: taps go to the list as they are; a long press on a row starts the
 * selection with that row's file.
 */
public final class ListingState extends BaseActionCallback {

    @Override
    public boolean onFileLongClick(View view, int position, File file) {
        super.onFileLongClick(view, position, file);
        navigate(SelectingState.class, file, false);
        return true;
    }
}
