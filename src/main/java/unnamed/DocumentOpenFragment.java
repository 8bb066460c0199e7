/*
 * Backup list screen for documents. On first show it launches the intent from the DOCUMENT entry's
 * opener, and choosing the open menu action runs the fragment's task.
 */
package unnamed;

import android.content.Intent;
import android.view.MenuItem;

public final class DocumentOpenFragment extends BackupListFragment {
    public final int titleRes = MenuIds.document;

    @Override
    public Integer getMenuResId() {
        return this.titleRes;
    }

    @Override
    public void onFirstShow() {
        super.onFirstShow();
        final Intent intent = BackupEntry.DOCUMENT.getOpener().createIntent();
        // When the opener yields no intent, nothing is launched.
        if (intent == null) {
            return;
        }
        getFragment().requireActivity().startActivity(intent);
    }

    @Override
    public boolean onItemSelected(final MenuItem item) {
        item.getClass();
        if (item.getItemId() == ResourceIds11.action_open) {
            getFragment().runTask(this.getTasker(), true);
        }
        // Every item is reported as handled, including ones other than the open action.
        return true;
    }
}
