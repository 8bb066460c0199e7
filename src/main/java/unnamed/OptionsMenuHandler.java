/*
 * Menu callback for a BindingFragment: inflates the options menu and turns a tap on the cancel
 * item into onCancel on the host's DocumentCallback.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

public final class OptionsMenuHandler implements MenuCallback {
    public final BindingFragment host;

    public OptionsMenuHandler( BindingFragment host ) {
        this.host=host;
    }

    @Override
    public void onCreateOptionsMenu( Menu menu, MenuInflater inflater ) {
        inflater.inflate(ResourceIds6.optionsMenu, menu);
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item ) {
        if (item.getItemId() == ResourceIds12.cancelItem) {
            DocumentCallback callback = host.events().get(DocumentCallback.class);
            if (callback != null) {
                callback.onCancel();
            }
            // The cancel item counts as handled even when no DocumentCallback is registered; any
            // other item returns false so other handlers can take it.
            return true;
        }

        return false;
    }
}
