/*
 * Binds ExplorerFun's top-bar explorer button: the same view becomes the showBtn field and gets a
 * debounced click listener that calls showMarkdown. A missing id makes the lookup throw. unbind
 * clears the field and the listener, and a second call throws IllegalStateException.
 */
package core.writer.activity.edit.fun;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import core.writer.R;

public class ExplorerFun_ViewBinding implements Unbinder {
  private ExplorerFun target;

  private View showMarkdownView;

  public ExplorerFun_ViewBinding(final ExplorerFun target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imageButton_edit_topBar_explorer, "field 'showBtn' and method 'showMarkdown'");
    target.showBtn = view;
    showMarkdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showMarkdown();
      }
    });
  }

  @Override
  public void unbind() {
    ExplorerFun target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showBtn = null;

    showMarkdownView.setOnClickListener(null);
    showMarkdownView = null;
  }
}
