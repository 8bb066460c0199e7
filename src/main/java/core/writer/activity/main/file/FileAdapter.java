/*
 * Lists the files of one directory for a RecyclerView. Each row shows an icon, the file name, its
 * modification date, and either a menu button or a check box. loadDir refills the adapter's data
 * as directories, then images, then text files, then fonts, with each group sorted by the
 * comparator from the app settings, and then refreshes. Image rows get thumbnails from a
 * ThumbLoader bound to the attached recycler. setDisplayMode chooses which action each row shows
 * and switches the selection mode. A tap on a row's menu button passes that row's file to the item
 * callback.
 */
package core.writer.activity.main.file;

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

import core.lib.adapter.BaseHolder;
import core.lib.util.CharsetUtil;
import core.lib.util.FileUtil;
import core.lib.util.callback.Callback;
import core.lib.util.callback.CallbackUtil;
import core.writer.R;
import core.writer.base.adapter.BaseAdapter;
import core.writer.config.AppConfig;
import core.writer.config.format.TextExtMode;
import core.writer.util.ResUtil;
import core.writer.util.image.Injector;
import core.writer.util.image.ThumbLoader;
import core.writer.util.image.ThumbLoaderImpl;
import core.writer.util.file.FileComparator;
import core.writer.util.file.FileType;
import core.writer.widget.CheckableRelativeLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FileAdapter extends BaseAdapter<File> implements ForbiddenModeListener {
  /**
   * This array is indexed by FileType ordinal in onBindItem for rows that are neither images nor
   * markdown text, so its entries must follow the order of the enum constants.
   */
  private final int[] iconResIds = {
      R.drawable.ic_frag_file_filelist_item_dir,
      R.drawable.ic_frag_file_filelist_item_txt,
      R.drawable.ic_frag_file_filelist_item_img,
      R.drawable.ic_frag_file_filelist_item_unknown,
      R.drawable.ic_frag_file_filelist_item_unknown,
      R.drawable.ic_frag_file_filelist_item_unknown};

  private Callback<File> itemCallback;
  private ThumbLoader thumbLoader = Injector.getInstance().get(ThumbLoaderImpl.class);
  // 0: menu button, 1: multi select, 3: no actions
  private int displayMode = 0;

  public FileAdapter setItemCallback(Callback<File> itemCallback) {
    this.itemCallback = itemCallback;
    return this;
  }

  @Override
  protected BaseHolder onCreateHolder(Context context,
                                      LayoutInflater inflater,
                                      ViewGroup parent,
                                      int viewType) {
    CheckableRelativeLayout root
        = (CheckableRelativeLayout)
        inflater.inflate(R.layout.frag_file_filelist_item, parent, false);
    Holder holder = new Holder(root);
    // The holder is stored in the button's tag so that onMenuClick can find which row was tapped.
    holder.menuBtn.setTag(holder);
    holder.menuBtn.setOnClickListener(this::onMenuClick);
    return holder;
  }

  private void onMenuClick(View view) {
    Holder holder = (Holder) view.getTag();
    // The position is checked against the current item count, so a holder reporting -1 or a
    // position past the end invokes no callback.
    int position = holder.getPosition();
    if (position >= 0 && position < getItemCount()) {
      CallbackUtil.invoke(itemCallback, getItem(position));
    }
  }

  @Override
  public void onRecyclerAttached(RecyclerView recyclerView) {
    super.onRecyclerAttached(recyclerView);
    thumbLoader.bindRecycler(recyclerView);
  }

  @Override
  protected void onBindItem(BaseHolder holder,
                            int position,
                            File file,
                            int stringRes) {
    Holder h = (Holder) holder;
    FileType type = FileType.from(file);
    // Markdown files are text files recognized by a path ending in the MD extension string, and
    // they get their own icon.
    if (type == FileType.TXT && file.getPath().endsWith(TextExtMode.MD.toString())) {
      h.iconImg.setImageResource(R.drawable.ic_frag_file_filelist_item_md);
    } else if (type == FileType.IMG) {
      thumbLoader.loadImage(h.iconImg, file);
    } else {
      h.iconImg.setImageResource(iconResIds[type.ordinal()]);
    }
    h.mainTxt.setText(FileUtil.getName(file));
    h.subTxt.setText(ResUtil.formatDate(file.lastModified()));

    // Display modes other than 0, 1 and 3 leave the row's visibility as it was.
    if (displayMode == 0) {
      h.showMenuButton();
    } else if (displayMode == 1) {
      h.showCheckBox();
    } else if (displayMode == 3) {
      h.hideActions();
    }
  }

  @Override
  protected void onBindSelect(BaseHolder rawHolder,
                              int index,
                              Mode mode,
                              boolean selected) {
    Holder holder = (Holder) rawHolder;
    // Selection appears in a row only through its check box state.
    holder.checkBox.setChecked(selected);
  }

  void loadDir(File dir) {
    // The adapter's own list is cleared and refilled in place.
    List<File> data = getData();
    data.clear();
    FileComparator comparator = AppConfig.getInstance().getSettings().getComparator();

    // One directory listing is reused for all four type filters. For example, a folder holding
    // b.txt, a/ and c.png yields a/, c.png, b.txt.
    File[] files = dir.listFiles();
    List<File> temp = FileUtil.filter(files, FileType.DIR);
    // Empty groups are skipped, and files of any type outside these four are not listed.
    if (!CharsetUtil.isEmpty(temp)) {
      Collections.sort(temp, comparator);
      data.addAll(temp);
    }

    temp = FileUtil.filter(files, FileType.IMG);
    if (!CharsetUtil.isEmpty(temp)) {
      Collections.sort(temp, comparator);
      data.addAll(temp);
    }

    temp = FileUtil.filter(files, FileType.TXT);
    if (!CharsetUtil.isEmpty(temp)) {
      Collections.sort(temp, comparator);
      data.addAll(temp);
    }

    temp = FileUtil.filter(files, FileType.FONT);
    if (!CharsetUtil.isEmpty(temp)) {
      Collections.sort(temp, comparator);
      data.addAll(temp);
    }

    refresh();
  }

  @Override
  public void setDisplayMode(int mode) {
    this.displayMode = mode;
    switch (mode) {
      case 0:
        setMode(Mode.NONE);
        break;

      case 1:
        setMode(Mode.MULTI);
        break;

      default:
        break;
    }
  }

  /**
   * Walks every current position and keeps, in position order, the files marked true in the array;
   * the array's size only presizes the result list. For example, with 5 items and positions 1 and
   * 3 marked true, the result holds items 1 and 3.
   */
  public List<File> getSelectedFiles(SparseBooleanArray selectedArray) {
    int count = selectedArray.size();
    List<File> files = new ArrayList<>(count);
    int maxCount = getItemCount();
    for (int i = 0; i < maxCount; ++i) {
      if (selectedArray.get(i)) {
        files.add(getItem(i));
      }
    }

    return files;
  }

  @Override
  public void onItemForbidden(File item) {

  }

  /**
   * Row holder whose three helpers decide which of the menu button and the check box is visible.
   */
  public static class Holder extends BaseHolder {
    @BindView(R.id.imageView_frag_file_fileList_item_icon)
    ImageView iconImg;

    @BindView(R.id.textView_frag_file_fileList_item_title)
    TextView mainTxt;

    @BindView(R.id.textView_frag_file_fileList_item_sub)
    TextView subTxt;

    @BindView(R.id.imageButton_frag_file_fileList_item_menu)
    View menuBtn;

    @BindView(R.id.checkBox_frag_file_fileList_item_check)
    CheckBox checkBox;

    Holder(CheckableRelativeLayout itemView) {
      super(itemView);
      // The annotated fields are filled from the row view at construction.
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
}
