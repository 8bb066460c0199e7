/*
 * Shows the current directory as a row of breadcrumb buttons, from a known root directory down to
 * the current one, plus a button that opens a menu of the novel directory and storage directories.
 * onDirChanged rebuilds the buttons, each tagged with its File, then scrolls to the end; onClick
 * and the popup menu both report the chosen directory through OnPathSelectedListener. While
 * forbidden mode is on, set when onModeChanged receives 1, taps on the breadcrumbs and on the
 * path-menu button are ignored.
 */
package core.writer.activity.main.main;

import android.content.Context;
import android.os.Build;
import androidx.appcompat.widget.PopupMenu;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import core.common.util.Colors;
import core.common.util.FileOps;
import core.writer.R;
import core.writer.util.file.AppFiles;
import core.writer.view.PopupHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Stack;

public final class FilePathBar extends LinearLayout
        implements View.OnClickListener, SelectionModeListener {

    @BindView(R.id.scrollView_frag_file_path_btns)
    HorizontalScrollView scrollView;

    @BindView(R.id.linearLayout_frag_file_path_btns)
    LinearLayout btnContainer;

    // listener
    private OnPathSelectedListener listener;

    /**
     * Set through onModeChanged; while true, onClick returns at once.
     */
    private boolean forbiddenMode;

    public FilePathBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // 用于代码new和xml填充
    public FilePathBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding waits until inflation finishes, since the child views only exist from then on.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.imageButton_frag_file_path_paths)
    @Override
    public void onClick(View v) {
        if (forbiddenMode)
            // 当前为禁止模式
            return;

        // One handler serves the annotated path-menu button and every breadcrumb created in
        // onDirChanged; breadcrumbs carry their File as the tag.
        if (v.getId() != R.id.imageButton_frag_file_path_paths) {
            // 不是路径集按钮
            if (listener == null) return;

            File target = (File) v.getTag();
            listener.onPathSelected(target);
        } else {
            // 是路径集按钮
            showPathMenu(v);
        }
    }

    /**
     * 显示目录路径
     *
     * @param file 当前目录
     */
    @Override
    public void onDirChanged(File file) {
        // 清除之前的数据
        btnContainer.removeAllViews();

        // 根据rootDirs对file进行简化
        Map<String, String> rootDirs = AppFiles.getRootDirs();
        // Walks up from the given directory, pushing each level until one whose absolute path is a
        // key of rootDirs is pushed, or until the top of the filesystem when none matches.
        // Example: for /root/books/a with root /root, the pushes are a, books, then /root.
        Stack<File> stack = new Stack<>();
        do {
            if (rootDirs.containsKey(file.getAbsolutePath())) {
                stack.push(file);
                break;
            } else {
                stack.push(file);
                file = file.getParentFile();
            }
        } while (file != null);

        // 显示
        while (!stack.isEmpty()) {
            // Popping reverses the walk, so the root button lands on the left and the current
            // directory on the right.
            File newFile = stack.pop();

            Button button = new Button(getContext(), null, 0, R.style.FileFragPathBarItemStyle);
            // The one-argument setTextAppearance exists from API 23; older versions need the
            // Context overload.
            if (Build.VERSION.SDK_INT >= 23) {
                button.setTextAppearance(R.style.FileFragPathBarItemStyle);
            } else {
                button.setTextAppearance(getContext(), R.style.FileFragPathBarItemStyle);
            }
            button.setText(AppFiles.getDisplayName(newFile));
            // Padding is 8 raw pixels, whereas the separator size below is converted from dp.
            button.setPadding(8, 0, 8, 0);
            button.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);

            // 设置tag
            button.setTag(newFile);
            // 点击事件
            button.setSingleLine(true);
            button.setOnClickListener(this);

            btnContainer.addView(button, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            // 除唯一按钮外，最后一个按钮后不加分割线
            if (btnContainer.getChildCount() > 1 && stack.isEmpty())
                continue;

            // 添加一个分割线
            View seperator = new View(getContext());
            // The child count includes separators, so a three-level path yields button, separator,
            // button, separator, button; a one-level path keeps its trailing separator. Separators
            // are 16 by 24 dp.
            seperator.setBackgroundResource(R.drawable.FileFrag_Icon_PathSeperator);
            btnContainer.addView(seperator, Colors.dp2px(16.0F), Colors.dp2px(24.0F));
        }

        // 滚动到最右边
        post(this::scrollToEnd);
    }

    /**
     * Runs through post from onDirChanged, after the new buttons are laid out, so fullScroll can
     * reach the last one.
     */
    private void scrollToEnd() {
        scrollView.fullScroll(FOCUS_RIGHT);
    }

    @Override
    public void onModeChanged(int mode) {
        // Mode 1 turns forbidden mode on; any other mode turns it off.
        setForbiddenModeEnable(mode == 1);
    }

    /**
     * 设置监听器
     * onPathSelected(File)
     *
     * @param listener 监听
     */
    public FilePathBar setListener(OnPathSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    public void setForbiddenModeEnable(boolean enable) {
        this.forbiddenMode = enable;
    }

    private void showPathMenu(View anchor) {
        // Each menu item's id is its index in this list, which onPathMenuItemClick uses to get the
        // File back.
        List<File> pathList = new ArrayList<>();
        // 添加小说目录
        try {
            // An exception while adding the novel directory is swallowed so the storage
            // directories can still be listed; the storage scan below is guarded the same way.
            pathList.add(AppFiles.getNovelDir());
        } catch (Exception ignored) {
        }

        // 添加存储目录
        try {
            for (File card : FileOps.listStorageDirs(FileOps.getStorageRoot())) {
                if (card.isDirectory() && card.length() > 0L) {
                    pathList.add(card);
                }
            }
        } catch (Exception ignored) {
        }

        // 加入PopupMenu中
        PopupMenu popup = new PopupMenu(getContext(), anchor);
        Menu menu = popup.getMenu();
        for (int idx = 0, size = pathList.size(); idx < size; ++idx) {
            File path = pathList.get(idx);
            // Item order is idx + 1, so the menu keeps the list's order.
            menu.add(Menu.NONE, idx, idx + 1, AppFiles.getDisplayName(path));
        }
        // 设置监听
        popup.setOnMenuItemClickListener(item -> onPathMenuItemClick(pathList,
                item));
        // 显示浮窗
        popup.show();
        // The offset is applied after show(), using the negated anchor height.
        PopupHelper.setOffset(popup, -anchor.getHeight());
    }

    private boolean onPathMenuItemClick(List<File> pathList, MenuItem item) {
        if (listener != null) {
            int position = item.getItemId();
            // The id was set from the list index in showPathMenu, so it addresses the same
            // pathList captured by the lambda.
            File root = pathList.get(position);
            listener.onPathSelected(root);
        }
        return true;
    }

    /**
     * 当路径item选中回调
     * 作用于事件传导
     */
    public interface OnPathSelectedListener {
        void onPathSelected(File file);
    }

}
