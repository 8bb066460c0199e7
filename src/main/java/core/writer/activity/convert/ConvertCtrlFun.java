/*
 * Holds the converted text result for the convert screen and takes it from loading to export.
 * loadResult either restores a saved result or reads the activity's file on a background task,
 * then passes the result to the ConvertResultListener, and refreshTuners replays it to every
 * registered listener. The done menu action covers the screen with a loading overlay, announces
 * the export, and after a short delay renders previewView into a JPEG bitmap that a save task
 * writes to the image directory before opening it in ImageActivity. Load, capture and save
 * failures show a toast and finish the activity.
 */
package core.writer.activity.convert;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import core.writer.R;
import core.writer.activity.ImageActivity;
import core.writer.activity.convert.tuner.HeadMetrics;
import core.writer.activity.convert.tuner.ThemeProvider;
import core.writer.activity.help.HelpDialog;
import core.writer.base.fun.BaseFun;
import core.writer.base.fun.Fun;
import core.writer.task.ReadTextTask;
import core.writer.task.SaveBitmapTask;
import core.writer.util.ResHelper;
import core.writer.util.file.FileDirs;

import java.io.File;

/**
 * ConvertActivity控制器
 * 存放并处理渲染与工具栏额外的逻辑代码
 */

public class ConvertCtrlFun extends BaseFun
  implements ConvertController, Fun.OptionsMenu {
  public static final String LOG_TAG = "ConvertCtrlFun";
  /**
   * Only this one instance exists, so result and the bound previewView live on it and each
   * loadResult overwrites what a previous convert screen left.
   */
  public static final ConvertCtrlFun INSTANCE = new ConvertCtrlFun();
  //当前加载展示的结果
  private ReadTextTask.Result result;
  @BindView
  View previewView;

  private ConvertCtrlFun() {
  }

  @Override
  public ReadTextTask.Result getResult() {
    return result;
  }

  @Override
  public void refreshTuners() {
    // There is nothing to replay before a result is loaded; findAll reaches every listener, while
    // the load path below notifies only the single one returned by provide.
    if (result != null) {
      for (ConvertResultListener listener : getFunManager().findAll(ConvertResultListener.class)) {
        listener.onResultReset(result);
      }
    }
  }

  /**
   * 保存进度
   */
  @Override
  public Parcelable saveState() {
    // The result itself is the saved state, so a restored screen skips reading the file again.
    return result;
  }

  /**
   * 加载结果
   * 根据保存的状态
   * 是否null决定继续渲染还是重新加载文件内容
   */
  @Override
  public void loadResult() {
    super.loadResult();
    ConvertActivity activity = (ConvertActivity) getActivity();
    // The saved state is assigned to result inside the condition, so getResult returns it as soon
    // as the listener is told.
    if ((result = (ReadTextTask.Result) getSavedState()) != null) {
      provide(ConvertResultListener.class).onResultLoaded(result);
    }
    else {
      File file = activity.getFile();
      // The read runs as a task owned by this object; setResult stores and announces the text on
      // success, and onLoadError closes the screen on failure.
      ReadTextTask.FACTORY.create()
        .owner(this)
        .activity((Activity) getActivity())
        .onSuccess(this::setResult)
        .onError(this::onLoadError)
        .execute(new File[]{file});
    }
  }

  private void setResult(ReadTextTask.Result result) {
    this.result = result;
    provide(ConvertResultListener.class).onResultLoaded(this.result);
  }

  private void onLoadError(Throwable e) {
    ResHelper.get().showToast(R.string.failed_to_read_text);
    getActivity().finish();
  }

  /**
   * 加载菜单
   */
  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.convert, menu);
  }

  /**
   * 处理工具栏菜单点击
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.action_convert_done:
        // Done does nothing until a result exists, but the item is still reported as handled.
        if (result != null) {
          ViewGroup group = getActivity().getContentView();
          View view = getActivity().getLayoutInflater()
            .inflate(R.layout.layout_loading_darker, group, false);
          // Making the overlay clickable, focusable and long-clickable lets it absorb touches, so
          // the preview cannot be edited while it is being captured.
          view.setClickable(true);
          view.setFocusable(true);
          view.setLongClickable(true);
          group.addView(view);
          provide(ConvertResultListener.class).onExportStart();
          // The 200 ms delay gives the overlay and the listeners' export-start changes time to
          // take effect before the preview is drawn into the bitmap.
          getHandler().postDelayed(this::exportPreview, 200L);
        }
        return true;
      case R.id.action_convert_help:
        HelpDialog
          .newInstance(R.array.faq_7_how_to_use_convert_feature, true)
          .show(getActivity());
        return true;
      default:
        return false;
    }
  }

  /**
   * 导出预览图Bitmap到文件
   */
  private void exportPreview() {
    // The result can be gone by the time the delayed capture runs, so the screen closes instead of
    // exporting.
    if (result == null) {
      ResHelper.get().showToast(R.string.error_unknown);
      getActivity().finish();
      return;
    }
    File file = FileDirs.getImageDir();
    StringBuilder fileNameSb = new StringBuilder(32);
    if (!TextUtils.isEmpty(result.getTitle())) {
      // Separators in the title become underscores so the title cannot add directory levels; for
      // example, title "a/b" and name "c" give "a_b_c.jpg", and an empty title gives "c.jpg".
      fileNameSb.append(result.getTitle().replace(File.separatorChar, '_'));
      fileNameSb.append("_");
    }
    fileNameSb.append(result.getName()).append(".jpg");
    File exportFile = new File(file, fileNameSb.toString());

    Bitmap bitmap = null;
    try {
      // The bitmap is sized to the preview's current width and height, and RGB_565 has no alpha,
      // so it is filled with white first; if creation throws, bitmap stays null and the error
      // branch below runs.
      bitmap = Bitmap.createBitmap(previewView.getWidth(),
        previewView.getHeight(), Bitmap.Config.RGB_565);
      Canvas canvas = new Canvas(bitmap);
      canvas.drawColor(Color.WHITE);
      previewView.setWillNotDraw(true);
      // The theme background is painted first, offset by the head height, and then the preview's
      // views are drawn over it.
      int notchHeight = provide(HeadMetrics.class).getHeadHeight();
      provide(ThemeProvider.class)
        .getTheme()
        .drawBackground(canvas, canvas.getWidth(), notchHeight);
      previewView.draw(canvas);
      previewView.setWillNotDraw(false);
    }
    catch (Throwable ignored) {
    }
    if (bitmap != null) {
      SaveBitmapTask.FACTORY.create()
        .owner(this)
        .activity((Activity) getActivity())
        .onSuccess(this::openImage)
        .onError(this::onExportError)
        .execute(new SaveBitmapTask.Request[]{
          new SaveBitmapTask.Request(bitmap, Bitmap.CompressFormat.JPEG, 64, exportFile)
        });
    }
    else {
      ResHelper.get().showToast(R.string.error_unknown);
      getActivity().finish();
    }
  }

  /**
   * 跳转至生成图片
   */
  private void openImage(File file) {
    // The new image screen opens first, then the convert screen finishes so back does not return
    // to it.
    ImageActivity.start(this, file);
    getActivity().finish();
  }


  private void onExportError(Throwable e) {
    ResHelper.get().showToast(R.string.error_unknown);
    getActivity().finish();
  }
}
