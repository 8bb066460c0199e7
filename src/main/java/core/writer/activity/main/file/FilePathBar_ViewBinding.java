/*
 * Fills FilePathBar's scroll view and container fields from the given view, and routes clicks on
 * the paths image button to FilePathBar.onClick through a debouncing listener; unbind reverses
 * both.
 */
package core.writer.activity.main.file;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import core.writer.R;

public final class FilePathBar_ViewBinding implements Unbinder {

    private FilePathBar target;

    private View pathsButtonView;

    public FilePathBar_ViewBinding(final FilePathBar target, View view) {
        this.target = target;

        target.scrollView = butterknife.internal.Utils.findRequiredViewAsType(view,
                R.id.horizontalScrollView_frag_file_path,
                "field 'scrollView'",
                HorizontalScrollView.class);

        target.btnContainer = butterknife.internal.Utils.findRequiredViewAsType(view,
                R.id.linearLayout_frag_file_path_container,
                "field 'btnContainer'",
                LinearLayout.class);

        // The paths button is kept in a field so that unbind can remove its listener later.
        pathsButtonView = butterknife.internal.Utils.findRequiredView(view,
                R.id.imageButton_frag_file_path_paths,
                "method 'onClick'");

        // The debouncing wrapper drops quickly repeated clicks before they reach onClick.
        pathsButtonView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        FilePathBar target = this.target;
        // A second unbind throws, since the first one clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scrollView = null;
        target.btnContainer = null;

        pathsButtonView.setOnClickListener(null);
        pathsButtonView = null;
    }
}
