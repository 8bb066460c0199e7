/*
 * Binds a FilePathBar's scroll view and button container from the given root view and routes
 * clicks on the paths button to the bar's onClick. The constructor does all the lookups, so each
 * required view must exist in the layout. unbind reverses this once: it clears the bar's fields
 * and the button's listener.
 */
package core.writer.activity.main.main;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import core.writer.R;

public final class FilePathBar_ViewBinding implements Unbinder {
  private FilePathBar target;

  /**
   * Kept so unbind can detach the click listener it set on the paths button.
   */
  private View pathsView;

  public FilePathBar_ViewBinding(final FilePathBar target, View source) {
    this.target = target;

    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView_frag_file_path, "field 'scrollView'", HorizontalScrollView.class);
    target.btnContainer = Utils.findRequiredViewAsType(source, R.id.linearLayout_frag_file_path_container, "field 'btnContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imageButton_frag_file_path_paths, "method 'onClick'");
    pathsView = view;
    // The debouncing listener drops rapid repeat taps before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FilePathBar target = this.target;
    // A second unbind fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.btnContainer = null;

    this.pathsView.setOnClickListener(null);
    this.pathsView = null;
  }
}
