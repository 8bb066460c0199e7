/*
 * Assigns BrowserUnit.webView from the inflated view, throwing if the id is absent or its view is
 * not a WebView. unbind clears the field, and a second unbind returns early.
 */
package core.writer.activity.edit.explorer;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import core.writer.R;

public class BrowserUnit_ViewBinding implements Unbinder {
    private BrowserUnit target;

    public BrowserUnit_ViewBinding(BrowserUnit unit, View view) {
        this.target = unit;
        unit.webView = Utils.findRequiredViewAsType(view, R.id.webView_edit_explorer_browser, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        BrowserUnit unit = this.target;
        if (unit == null) return;
        this.target = null;
        unit.webView = null;
    }
}
