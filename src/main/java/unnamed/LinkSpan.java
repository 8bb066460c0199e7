/*
 * URL span that sends clicks to a listener along with its URL, and draws link text with a
 * MarkdownStyle instead of the default link look.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

public class LinkSpan extends URLSpan {
    public final MarkdownStyle style;
    public final String url;
    public final ViewBinder3 listener;

    public LinkSpan(MarkdownStyle style, String url, ViewBinder3 listener) {
        super(url);
        this.style = style;
        this.url = url;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Overrides URLSpan's click handling without calling super, so the URL is not opened
        // unless the listener does so.
        this.listener.bindText(view, this.url);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        this.style.applyTextLinkStyle(ds);
    }
}
