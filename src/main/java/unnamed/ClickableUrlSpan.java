/*
 * A URL span that sends a click to a ViewListener along with the span's URL, and that takes its
 * drawing look from a TextStyle.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

public class ClickableUrlSpan extends URLSpan {
   public final TextStyle linkStyle;
   public final String url;
   public final ViewListener clickHandler;

   public ClickableUrlSpan(TextStyle linkStyle, String url, ViewListener clickHandler) {
      super(url);
      this.linkStyle = linkStyle;
      this.url = url;
      this.clickHandler = clickHandler;
   }

   @Override
   public void onClick(View view) {
      this.clickHandler.onViewAction(view, this.url);
   }

   @Override
   public void updateDrawState(TextPaint paint) {
      // super is not called here, so only linkStyle sets the paint and the default link look is
      // not applied.
      this.linkStyle.applyLinkStyle(paint);
   }
}
