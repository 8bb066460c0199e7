/*
 * Finds the scroll view and the text view in MarkdownUnit's layout by id and assigns them to the
 * unit's public fields. The description string passed to findRequiredViewAsType names the field
 * for the error raised when a view is missing or has another type; unbind leaves both fields set.
 */
package core.writer.activity.edit.explorer.markdown;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import core.writer.R;
import core.writer.widget.CoreScrollView;

public class MarkdownUnit_ViewBinding implements Unbinder {
  public MarkdownUnit_ViewBinding(MarkdownUnit target, View source) {
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView_edit_unit_markdown, "field 'scrollView'", CoreScrollView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView_edit_unit_markdown, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
