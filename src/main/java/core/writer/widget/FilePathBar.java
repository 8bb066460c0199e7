package core.writer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import core.writer.R;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Deque;

import unnamed.AppDirectories;
import unnamed.DefaultFormatter;

/**
 * Breadcrumb bar with one button per folder, from the working folder down to the shown one; a tap
 * on a folder's button or on the paths button goes to the callback, unless the bar is in forbidden
 * mode.
 */
public final class FilePathBar extends LinearLayout implements View.OnClickListener {
    HorizontalScrollView scrollView;
    LinearLayout btnContainer;
    private Callback callback;
    private boolean forbiddenMode;

    public FilePathBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        scrollView = findViewById(R.id.horizontalScrollView_frag_file_path);
        btnContainer = findViewById(R.id.linearLayout_frag_file_path_container);
        findViewById(R.id.imageButton_frag_file_path_paths).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (forbiddenMode || callback == null) {
            return;
        }
        if (v.getId() == R.id.imageButton_frag_file_path_paths) {
            callback.onViewCreated(v);
        } else {
            callback.onFileSelected((File) v.getTag());
        }
    }

    /** Climbs from path to the working folder (or the file system's root), both included. */
    public void setPath(File path) {
        btnContainer.removeAllViews();
        File root = AppDirectories.INSTANCE.resolveRootDir();
        Deque<File> paths = new ArrayDeque<>();
        for (File dir = path; dir != null; dir = dir.getParentFile()) {
            paths.push(dir);
            if (dir.equals(root)) {
                break;
            }
        }
        while (!paths.isEmpty()) {
            File dir = paths.pop();
            Button item = new Button(getContext());
            // The working folder shows as "/", the file system's root by its path.
            item.setText(dir.equals(root) || dir.getParentFile() == null
                    ? DefaultFormatter.INSTANCE.format(dir) : dir.getName());
            item.setTag(dir);
            item.setSingleLine(true);
            item.setOnClickListener(this);
            btnContainer.addView(item, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        }
        // Posted so the scroll runs after the new buttons are laid out.
        post(() -> scrollView.fullScroll(View.FOCUS_RIGHT));
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setForbiddenModeEnable(boolean forbiddenMode) {
        this.forbiddenMode = forbiddenMode;
    }

    public interface Callback {
        /** A folder's button: that folder. */
        void onFileSelected(File file);

        /** The paths button: the menu of places, shown at it. */
        void onViewCreated(View anchor);
    }
}
