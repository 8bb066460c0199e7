/*
 * Binds a FilePathBar's scroll view, button container and paths button from a source view by
 * resource id, and wires the paths button's clicks to the target's onClick.
 */
package core.writer.widget;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import core.writer.R;

import f.b.b;
import f.b.c;

public final class FilePathBar_ViewBinding implements Unbinder {
  public View pathsButton;

  public FilePathBar_ViewBinding(final FilePathBar target, View source) {
    target.scrollView = c.c(source, R.id.horizontalScrollView_frag_file_path, "field 'scrollView'", HorizontalScrollView.class);
    target.btnContainer = c.c(source, R.id.linearLayout_frag_file_path_container, "field 'btnContainer'", LinearLayout.class);
    View view;
    view = c.b(source, R.id.imageButton_frag_file_path_paths, "method 'onClick'");
    // The button is kept so that unbind can detach its listener; unbind leaves the target's
    // scrollView and btnContainer fields set.
    pathsButton = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    pathsButton.setOnClickListener(null);
    pathsButton = null;
  }
}
