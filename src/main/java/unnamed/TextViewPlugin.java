/*
 * Span plugin for TextViews: sets views up and resets them through SpanViewUtils, registers a
 * click handler for ClickSpan, and shares its SpanRegistry's store with table components.
 */
package unnamed;

import android.text.Spanned;
import android.widget.TextView;

public class TextViewPlugin extends SpanListenerAdapter {
  public final SpanRegistry handlers;

  public TextViewPlugin() {
    // Each default instance gets its own new SpanRegistry.
    this(new SpanRegistry());
  }

  public TextViewPlugin(SpanRegistry handlers) {
    this.handlers = handlers;
  }

  public static TextViewPlugin create() {
    return new TextViewPlugin();
  }

  public void setupTextView(TextView view) {
    SpanViewUtils.setup(view);
  }

  public void registerBlockHandler(ExtensionLookup.Builder builder) {
    // A new SpanClickHandler is created on every registration.
    builder.addExtension(ClickSpan.class, new SpanClickHandler());
  }

  public void setSpannedText(TextView view, Spanned spanned) {
    SpanViewUtils.reset(view);
  }

  public void registerTableHandler(ComponentSet.Builder builder) {
    builder.setStore(handlers.getStore());
  }

  public interface Registry {
  }
}
