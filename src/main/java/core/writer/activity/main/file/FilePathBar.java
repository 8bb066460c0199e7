/*
 * Horizontal breadcrumb bar that shows a directory as one button per path segment, from a known
 * root shortcut or the filesystem root down to the directory itself, plus a popup menu of storage
 * roots. Clicks on segment buttons and on menu items both end in PathSelectListener.onPathSelected
 * with a File, while forbidden mode silences every click. setPath rebuilds the buttons from
 * scratch each time and then scrolls to the deepest segment.
 */
package core.writer.activity.main.file;

import android.content.Context;
import android.os.Build;
import androidx.appcompat.widget.PopupMenu;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import core.base.util.DensityUtil;
import core.base.util.ErrorLog;
import core.base.util.FileUtil;
import core.writer.R;
import core.writer.util.file.PathUtil;
import core.writer.view.PopupPositioner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Stack;

public final class FilePathBar extends LinearLayout
        implements View.OnClickListener, ForbiddenModeListener {

    @BindView(R.id.horizontalScrollView_frag_file_path)
    HorizontalScrollView scrollView;
    @BindView(R.id.linearLayout_frag_file_path_container)
    LinearLayout btnContainer;
    private PathSelectListener pathListener;
    /**
     * When true, onClick returns at once, so neither the segment buttons nor the paths button
     * react.
     */
    private boolean forbiddenMode;

    public FilePathBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilePathBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Fields are bound only after inflation has added the children, since the scroll view and
        // container are looked up among them.
        ButterKnife.bind(this);
    }

    @Override
    @OnClick(R.id.imageButton_frag_file_path_paths)
    public void onClick(View v) {
        if(forbiddenMode) {
            return ;
        }
        // The paths image button opens the storage menu; any other view is a segment button
        // created by setPath, whose tag holds its File.
        switch (v.getId()) {
            case R.id.imageButton_frag_file_path_paths:
                showPathMenu(v);
                break;
            default:
                if(pathListener != null) {
                    final File file = (File) v.getTag();
                    pathListener.onPathSelected(file);
                }
        }
    }

    @Override
    public void setPath(File path) {
        btnContainer.removeAllViews();
        final Map<String, String> shortcuts = PathUtil.getRootPaths();
        final Stack<File> paths = new Stack<>();
        // Walks upward pushing each directory, and stops after pushing one whose absolute path is
        // a root-shortcut key, or when no parent is left. If /a is a key, /a/b/c pushes c, b, a,
        // so popping yields the buttons a, b, c.
        while(true) {
            if(shortcuts.containsKey(path.getAbsolutePath())) {
                paths.push(path);
                break;
            }
            paths.push(path);
            path = path.getParentFile();
            if(path == null) {
                break;
            }
        }
        // i counts buttons: a separator always follows the first button, and follows each later
        // button except the last, so a single button still gets one trailing separator.
        for(int i = 0; !paths.isEmpty(); i++) {
            final File temp = paths.pop();
            final Button item = new Button(
                    getContext(),
                    null,
                    0,
                    R.style.FileFragPathBarItemStyle);
            // The setTextAppearance overload without a Context exists from API 23; older versions
            // need the Context overload.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                item.setTextAppearance(R.style.FileFragPathBarItemStyle);
            } else {
                item.setTextAppearance(getContext(), R.style.FileFragPathBarItemStyle);
            }
            item.setText(PathUtil.getDisplayName(temp));
            // These padding values are pixels, not dp.
            item.setPadding(8, 0, 8, 0);
            item.setGravity(Gravity.CENTER);
            item.setTag(temp);
            item.setSingleLine(true);
            item.setOnClickListener(this);
            btnContainer.addView(item,
                    LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            if(i == 0 || !paths.isEmpty()) {
                final View separator = new View(getContext());
                separator.setBackgroundResource(R.drawable.FileFrag_Icon_PathSeperator);
                btnContainer.addView(separator,
                        DensityUtil.dpToPx(16.0F), DensityUtil.dpToPx(24.0F));
            }
        }
        // Posted so the scroll runs after the newly added buttons are laid out, leaving the
        // deepest segment in view.
        post(() -> scrollToEnd());
    }

    private void scrollToEnd() {
        scrollView.fullScroll(View.FOCUS_RIGHT);
    }

    @Override
    public void setForbiddenMode(int mode) {
        // Only mode 1 turns forbidden mode on; every other value turns it off.
        setForbiddenModeEnable(mode == 1);
    }

    public FilePathBar setPathListener(PathSelectListener pathListener) {
        this.pathListener = pathListener;
        return this;
    }

    public void setForbiddenModeEnable(boolean forbiddenMode) {
        this.forbiddenMode = forbiddenMode;
    }

    private void showPathMenu(View anchor) {
        final List<File> paths = new ArrayList<>();
        // add HOME
        try {
            paths.add(PathUtil.getHomeDir());
        } catch (Exception e) {
            ErrorLog.log(e);
        }
        // add external file systems
        try {
            for(File file : FileUtil.toFiles(FileUtil.getStorageDirs())) {
                // Keeps only entries that are directories with a length above zero; the rest are
                // left out of the menu.
                if(file.isDirectory() && file.length() > 0) {
                    paths.add(file);
                }
            }
        } catch (Exception e) {
            ErrorLog.log(e);
        }
        final PopupMenu popup = new PopupMenu(getContext(), anchor);
        final Menu menu = popup.getMenu();
        for(int i = 0, len = paths.size(); i < len; i++) {
            // The item id is the list index, which onPathMenuItemClick uses to look the File back
            // up; the order value i + 1 keeps the list order.
            menu.add(Menu.NONE, i, i + 1, PathUtil.getDisplayName(paths.get(i)));
        }
        popup.setOnMenuItemClickListener(item -> onPathMenuItemClick(paths, item));
        popup.show();
        // Shifts the shown popup by minus the anchor's height; the exact effect depends on
        // PopupPositioner.
        PopupPositioner.offset(popup, -anchor.getHeight());
    }

    private boolean onPathMenuItemClick(List<File> paths, MenuItem item) {
        if(pathListener != null) {
            final int pos = item.getItemId();
            final File file = paths.get(pos);
            pathListener.onPathSelected(file);
        }
        // Returns true even with no listener set, marking the click as handled.
        return true;
    }

    public interface PathSelectListener {
        void onPathSelected(File path);
    }

}
