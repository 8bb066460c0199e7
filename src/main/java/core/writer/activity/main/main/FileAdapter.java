/*
 * Supplies a RecyclerView with a directory's files, grouped as directories, images, text files and
 * fonts, each group sorted by the configured sort mode. loadFiles replaces the data;
 * onBindViewHolder picks an icon or thumbnail and shows the name and modification time. The
 * display mode set through onModeChanged decides whether each row shows its menu button, its check
 * box or neither. Menu-button taps find their row through the holder stored in the button's tag
 * and pass that file to the registered Callback.
 */
package core.writer.activity.main.main;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import core.common.adapter.AdapterHolder;
import core.common.util.ArrayUtils;
import core.common.util.FileOps;
import core.common.util.callback.Callback;
import core.common.util.callback.CallbackUtils;
import core.writer.R;
import core.writer.base.adapter.BaseRecyclerAdapter;
import core.writer.config.AppConfig;
import core.writer.config.option.FileExtension;
import core.writer.util.TimeUtils;
import core.writer.util.file.FileSortComparator;
import core.writer.util.file.FileType;
import core.writer.util.image.ImageLoader;
import core.writer.util.image.ImageLoaderHolder;
import core.writer.widget.CheckableRelativeLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 文件列表适配器
 */
public class FileAdapter extends BaseRecyclerAdapter<File>
        implements SelectionModeListener {

    private Callback<File> listener;

    /**
     * Indexed by FileType ordinal in onBindViewHolder, so its order must follow the FileType
     * constants; IMG rows use thumbnails instead, and .md text files get their own icon.
     */
    private final int[] iconResIds = {R.drawable.ic_frag_file_filelist_item_dir,
            R.drawable.ic_frag_file_filelist_item_txt,
            R.drawable.ic_frag_file_filelist_item_img,
            R.drawable.ic_frag_file_filelist_item_unknown,
            R.drawable.ic_frag_file_filelist_item_unknown,
            R.drawable.ic_frag_file_filelist_item_unknown};

    /**
     * Shared loader from ImageLoaderHolder; it is attached to the list in onAttachedToRecyclerView
     * and fills image rows.
     */
    private ImageLoader
            /**
             * 缩略图加载器
             */
            thumbnailLoader = ImageLoaderHolder.getInstance()
            .getThumbnailLoader();

    private int
            /**
             * 显示模式
             * 0:显示菜单按钮
             * 1:显示选中标记
             * 3:两者都隐藏
             */
            displayMode = 0;

    public FileAdapter setListener(Callback<File> listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected AdapterHolder onCreateViewHolder(Context context, LayoutInflater inflater, ViewGroup parent, int viewType) {
        View layoutView = inflater.inflate(R.layout.frag_file_filelist_item,
                parent, false);
        // The layout root must be a CheckableRelativeLayout, or this cast throws.
        Holder holder = new Holder((CheckableRelativeLayout) layoutView);

        // 设置点击事件
        holder.menuBtn.setTag(holder);
        // Keeping the holder as the tag lets onMenuClick look up the row when it is clicked rather
        // than when it was created.
        holder.menuBtn.setOnClickListener(v -> onMenuClick(v));

        return holder;
    }

    private void onMenuClick(View v) {
        // The value from the holder's e() is used as an index only when it lies between 0 and
        // getItemCount() - 1; otherwise the tap is dropped.
        int pos = ((Holder) v.getTag()).e();
        if (pos >= 0 && pos < getItemCount()) {
            CallbackUtils.call(listener, getItem(pos));
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        thumbnailLoader.attach(recyclerView);
    }

    @Override
    protected void onBindViewHolder(AdapterHolder src, int position, File item, int type) {
        Holder holder = (Holder) src;

        // icon,主标题
        FileType fileType = FileType.of(item);
        // Markdown files are classified as TXT, so the extension check must come before the
        // general TXT icon from iconResIds.
        if (fileType == FileType.TXT && item.getPath().endsWith(FileExtension.MD.toString())) {
            holder.iconImg.setImageResource(R.drawable.ic_frag_file_filelist_item_md);
        } else if (fileType == FileType.IMG) {
            // 显示缩略图
            thumbnailLoader.load(holder.iconImg, item);
        } else {
            // 其他文件图标
            holder.iconImg.setImageResource(iconResIds[fileType.ordinal()]);
        }

        holder.mainTxt.setText(FileOps.getFileName(item));

        // 副标题
        holder.subTxt.setText(TimeUtils.formatTime(item.lastModified()));

        // 按钮显示
        if (displayMode == 0) {
            // Mode 0 shows the menu button, 1 the check box and 3 neither; any other value leaves
            // the row's buttons as they were last bound.
            holder.showMenuButton();
        } else if (displayMode == 1) {
            holder.showCheckBox();
        } else if (displayMode == 3) {
            holder.hideActions();
        }
    }

    @Override
    protected void setItemChecked(AdapterHolder src, int position, SelectMode mode, boolean checked) {
        Holder holder = (Holder) src;
        // Only the check mark is set here; whether the check box is visible depends on the display
        // mode.
        holder.checkBox.setChecked(checked);
    }

    /**
     * 重新加载文件列表
     *
     * @param dir 在此目录中查找
     */
    void loadFiles(File dir) {
        // The backing list is cleared in place, so each load replaces the data rather than
        // appending to it.
        List<File> data = getData();
        data.clear();

        FileSortComparator comparator = AppConfig.getInstance().getSortMode().getComparator();

        // 分门别类并排序
        File[] files = dir.listFiles();
        // Each filter pass takes one FileType from the same listing, and files of any other type
        // are not shown. Groups are appended as directories, images, text, then fonts, so a folder
        // is placed before every text file whatever the comparator says; the comparator orders
        // entries only within a group.
        List<File> fileList = FileOps.filter(files, FileType.DIR);
        if (!ArrayUtils.isEmpty(fileList)) {
            Collections.sort(fileList, comparator);
            data.addAll(fileList);
        }

        fileList = FileOps.filter(files, FileType.IMG);
        if (!ArrayUtils.isEmpty(fileList)) {
            Collections.sort(fileList, comparator);
            data.addAll(fileList);
        }

        fileList = FileOps.filter(files, FileType.TXT);
        if (!ArrayUtils.isEmpty(fileList)) {
            Collections.sort(fileList, comparator);
            data.addAll(fileList);
        }

        fileList = FileOps.filter(files, FileType.FONT);
        if (!ArrayUtils.isEmpty(fileList)) {
            Collections.sort(fileList, comparator);
            data.addAll(fileList);
        }

        // One notifyDataSetChanged after all groups redraws the whole list.
        notifyDataSetChanged();
    }

    @Override
    public void onModeChanged(int mode) {
        // displayMode keeps any value, but only 0 and 1 change the selection mode: 0 turns
        // selection off and 1 enables multi-select, while 3 leaves the current selection mode as
        // it is.
        displayMode = mode;
        switch (mode) {
            case 0:
                setSelectMode(SelectMode.NONE);
                break;
            case 1:
                setSelectMode(SelectMode.MULTI);
                break;
        }
    }

    /**
     * 返回选中的文件
     *
     * @return 选中的文件，缺省为空List
     */
    public List<File> getCheckedFiles(SparseBooleanArray states) {
        // The array's size only sets the initial capacity; every adapter position is probed, and
        // positions absent from states count as unchecked. Example: with 5 items and states {1:
        // true, 3: false}, only item 1 is returned.
        int len = states.size();
        List<File> fileList = new ArrayList<>(len);

        for (int idx = 0, size = getItemCount(); idx < size; ++idx) {
            if (states.get(idx)) {
                fileList.add(getItem(idx));
            }
        }

        return fileList;
    }

    /**
     * Row holder; each of its three methods sets menuBtn and checkBox visibility together, so at
     * most one of them shows.
     */
    public static class Holder extends AdapterHolder {
        @BindView(R.id.imageView_frag_file_fileList_item_icon)
        ImageView iconImg;
        @BindView(R.id.textView_frag_file_fileList_item_title)
        TextView mainTxt;
        @BindView(R.id.textView_frag_file_fileList_item_sub)
        TextView subTxt;
        // 菜单按钮
        @BindView(R.id.imageButton_frag_file_fileList_item_menu)
        View menuBtn;
        // checkBox
        @BindView(R.id.checkBox_frag_file_fileList_item_check)
        CheckBox checkBox;

        Holder(CheckableRelativeLayout itemView) {
            super(itemView);
            // ButterKnife fills the @BindView fields from the row layout.
            ButterKnife.bind(this, itemView);
        }

        void showCheckBox() {
            menuBtn.setVisibility(View.GONE);
            checkBox.setVisibility(View.VISIBLE);
        }

        void showMenuButton() {
            menuBtn.setVisibility(View.VISIBLE);
            checkBox.setVisibility(View.GONE);
        }

        void hideActions() {
            menuBtn.setVisibility(View.GONE);
            checkBox.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDirChanged(File file) {

    }
}
