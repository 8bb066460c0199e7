/*
 * Explorer unit holding a WebView, which its ViewBinding class assigns from the unit's layout.
 */
package core.writer.activity.edit.explorer;

import android.webkit.WebView;

import butterknife.BindView;

import shared.app.ui.comp.unit.BaseUnit;

public class BrowserUnit extends BaseUnit {
    @BindView
    public WebView webView;

    protected BrowserUnit() {
        super(0, 0);
    }
}
