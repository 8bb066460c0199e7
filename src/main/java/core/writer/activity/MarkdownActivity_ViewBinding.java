package core.writer.activity;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import core.writer.R;

public class MarkdownActivity_ViewBinding implements Unbinder {
  /**
   * Both fields are taken from the views in source with the matching ids.
   */
  public MarkdownActivity_ViewBinding(MarkdownActivity target, View source) {
    target.scrollView = Utils.c(source, R.id.scrollView_markdown, "field 'scrollView'", ScrollView.class);
    target.textView = Utils.c(source, R.id.textView_markdown, "field 'textView'", TextView.class);
  }
}
