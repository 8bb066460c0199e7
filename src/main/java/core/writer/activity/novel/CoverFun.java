/*
 * Shows a novel's cover image and lets the user pick, view or delete it. A tap starts an image
 * picker with request code 1, and onActivityResult copies the picked image into a new cover file
 * and then reloads the view. A long press lists the possible operations, and the choice runs in
 * handleOperation. A single static ImageLoader is shared, and its cache entry is evicted whenever
 * the cover file changes, so the view shows the new content.
 */
package core.writer.activity.novel;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import core.lib.task.TaskCallback;
import core.lib.util.ShareHelper;
import core.writer.R;
import core.writer.activity.ImageActivity;
import core.writer.activity.dlg.DeleteTask;
import core.writer.activity.dlg.ListDlgFrag;
import core.writer.base.fun.Fun;
import core.writer.task.CopyTask;
import core.writer.util.Toaster;
import core.writer.util.image.ImageLoader;
import core.writer.util.image.ImageLoaderHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CoverFun extends NovelFun implements NovelFunListener, Fun.FunCallback {
  /**
   * Static, so every CoverFun instance uses the same loader and the same cache.
   */
  private static final ImageLoader coverLoader = ImageLoaderHolder.getInstance().getLoader();
  @BindView(R.id.imageView_novel_cover) ImageView coverImgView;
  @BindView(R.id.appBarLayout_novel) View bgView;

  @Override
  public void onRestoreState(Parcelable savedState) {
    super.onRestoreState(savedState);
    File coverFile = getNovel().getCoverFile();
    coverLoader.load(coverImgView, coverFile);
  }

  @Override
  public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
    // Request code 1 is the one used by chooseCover. Any other code or result returns false so the
    // result can go elsewhere.
    if (resultCode == Activity.RESULT_OK && requestCode == 1) {
      Uri uri = data != null ? data.getData() : null;
      if (uri != null) {
        // The picked image is copied to the file that newCoverFile returns, and loadCover runs
        // after the copy succeeds.
        File bg = getNovel().newCoverFile();
        CopyTask.FACTORY.create()
            .bind(this)
            .onSuccess(file -> loadCover(file))
            .onError(e -> onError(e))
            .execute(new CopyTask.Params[] { new CopyTask.Params(uri, bg, true) });
        return true;
      } else {
        // A successful result that carries no URI counts as an error.
        Toaster.getInstance().toast(R.string.error_unknown);
      }
    }
    return false;
  }

  private void loadCover(File file) {
    // Evicting first stops a cached bitmap for the same path from being shown in place of the new
    // file.
    coverLoader.evict(file).load(coverImgView, file);
  }

  private static void onError(Throwable e) {
    Toaster.getInstance().toast(R.string.error_unknown);
  }

  @OnClick(R.id.imageView_novel_cover) void chooseCover() {
    startActivityForResult(ShareHelper.createPickImageIntent(), 1);
  }

  @OnLongClick(R.id.imageView_novel_cover) @Override
  public boolean showCoverOperations() {
    String select = Toaster.getInstance().getString(R.string.select_cover);
    String check = Toaster.getInstance().getString(R.string.check_cover);
    String del = Toaster.getInstance().getString(R.string.del_cover);
    // Select is always offered. Check and delete are added only when an existing cover file is
    // present.
    List<String> items = new ArrayList<>(3);
    items.add(select);
    File cover = getNovel().getCoverFile();
    if (cover != null && cover.isFile()) {
      items.add(check);
      items.add(del);
    }
    new ListDlgFrag()
        .setItems(items)
        .setOnItemClickListener((dlg, which, item) -> handleOperation(select, check, cover, del, dlg, which, item))
        .setTitle(R.string.cover_operations)
        .show(getActivity());
    return true;
  }

  private void handleOperation(String select, String check, File cover, String del, ListDlgFrag dlg, int which, Object item) {
    if (select.equals(item)) {
      chooseCover();
    } else if (check.equals(item)) {
      ImageActivity.start(getActivity(), cover);
    } else if (del.equals(item)) {
      new DeleteTask()
          .setFiles(new File[] { cover }, new TaskCallback<boolean[]>() {
            @Override
            public void onResult(boolean[] result) {
              super.onResult(result);
              // After deletion the cover's cache entry is evicted and the image view is cleared,
              // so the removed image is not shown again.
              coverLoader.evict(cover).clear(coverImgView);
            }
          })
          .show(getActivity());
    }
  }
}
