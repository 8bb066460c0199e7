package core.writer.activity.edit.explorer;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import core.writer.R;

public class BrowserUnit_ViewBinding implements Unbinder {
    public BrowserUnit_ViewBinding(BrowserUnit unit, View view) {
        // The WebView must exist in the layout, or binding fails.
        unit.webView = Utils.findRequiredViewAsType(view, R.id.webView_edit_explorer_browser, "field 'webView'", WebView.class);
    }
}
