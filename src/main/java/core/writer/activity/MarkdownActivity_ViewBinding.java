/*
 * Binds the scroll view and text view of MarkdownActivity with ButterKnife's
 * findRequiredViewAsType, which throws when an id is missing from the source view or has another
 * type; unbind clears them once.
 */
package core.writer.activity;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import core.writer.R;

public class MarkdownActivity_ViewBinding implements Unbinder {
  private MarkdownActivity target;

  public MarkdownActivity_ViewBinding(MarkdownActivity target, View source) {
    // Keeping the target lets unbind later clear the same activity's fields.
    this.target = target;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView_markdown, "field 'scrollView'", ScrollView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView_markdown, "field 'textView'", TextView.class);
  }

  /**
   * Clears both fields; a second call finds nothing to clear and throws.
   */
  @Override
  public void unbind() {
    MarkdownActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.scrollView = null;
    target.textView = null;
  }
}
