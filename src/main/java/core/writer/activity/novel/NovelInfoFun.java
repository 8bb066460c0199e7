/*
 * Shows a novel's title, statistics and editable introduction. On restore it sets the toolbar and
 * title, then loads the statistics from the backup database and the intro through IntroTask. The
 * first statistics result registers a file broadcast for the novel directory, so later file
 * changes inside it reload the counts. Tapping the intro opens an edit dialog only after the intro
 * task has finished. The dialog's result comes back through onIntroEdited, and a result with
 * request code 2 reloads the intro.
 */
package core.writer.activity.novel;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import core.lib.util.ArrayUtils;
import core.lib.util.FileOps;
import core.lib.util.StringUtils;
import core.lib.util.callback.Callback;
import core.writer.R;
import core.writer.activity.dlg.EditDlgFrag;
import core.writer.base.fun.Fun;
import core.writer.config.AppConfig;
import core.writer.config.entry.ConfigSection;
import core.writer.db.backup.AmountV1;
import core.writer.db.backup.BackupDatabase;
import core.writer.db.backup.BackupRequest;
import core.writer.model.novel.ContentSource;
import core.writer.task.IntroTask;
import core.writer.util.Toaster;
import core.writer.util.file.FileList;
import core.writer.util.file.FileOptBroadcast;

import java.io.File;
import java.io.IOException;

public class NovelInfoFun extends NovelFun implements EditDlgFrag.Listener, Fun.FunCallback {
  public static final String TAG = "NovelInfoFun";
  @BindView(R.id.textView_novel_info_data) TextView dataTxtView;
  @BindView(R.id.textView_novel_info_intro) TextView introTxtView;
  /**
   * Null until the first statistics result. Its first non-null value makes sure the file broadcast
   * is registered only once.
   */
  private AmountV1 novelInfo;
  /**
   * Stays false until the intro task finishes, which blocks edits based on a missing or
   * half-loaded intro.
   */
  private boolean introEditable;

  @Override
  public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
    if (resultCode == Activity.RESULT_OK && requestCode == 2) {
      loadIntro();
      return true;
    }
    return false;
  }

  @Override
  public void onRestoreState(Parcelable savedState) {
    super.onRestoreState(savedState);
    final ContentSource novel = getNovel();
    getActivity().initToolbar();
    getActivity().setTitle(novel.getName());
    introTxtView.setOnClickListener(v -> onIntroClick(novel, v));
    loadInfo();
    loadIntro();
  }

  private void onIntroClick(ContentSource novel, View v) {
    if (introEditable) {
      File dest = novel.getIntroFile();
      try {
        // The intro file must exist before the editor opens it. If creating it fails, the user
        // sees a toast and no dialog opens.
        FileOps.ensureFile(dest);
      } catch (IOException e) {
        Toaster.getInstance().toast(R.string.failed_to_create_file);
        return;
      }
      EditDlgFrag
        .newInstance(dest, getNovel().getName() + " - " + Toaster.getInstance().getString(R.string.intro), (String) introTxtView.getTag())
        .setListener(this)
        .show(getActivity());
    }
  }

  private void loadInfo() {
    BackupDatabase
      .getInstance()
      .access(new BackupRequest(getNovel().getDir()))
      .create()
      .bind(this)
      .onSuccess(new Callback<AmountV1>() {
        @Override
        public void onCall(AmountV1 novelInfo) {
          showInfo(novelInfo);
        }
      })
      .execute(new Void[0]);
  }

  private void showInfo(AmountV1 novelInfo) {
    // Only the first result registers the broadcast. Later reloads only update the text.
    if (this.novelInfo == null) {
      this.novelInfo = novelInfo;
      File backupDir = getNovel().getDir();
      final String dir = backupDir.getAbsolutePath();
      new FileOptBroadcast(backupDir)
        .setCallback(list -> onFilesChanged(dir, list))
        .register(this);
    }
    ConfigSection config = AppConfig.getUserConfig().getAmountSection();
    // The word count comes from the user's configured counter, applied to the statistics, and is
    // shown with the chapter count.
    String txt = Toaster.getInstance().formatString(R.string.format_novel_info, config.getCounter().count(novelInfo), novelInfo.getChapterCount());
    dataTxtView.setText(txt);
  }

  /**
   * Reloads the statistics once if any changed entry is a file (not a directory) under the novel's
   * directory. It returns after the first match, so a batch with many files still triggers only
   * one reload. An empty list triggers nothing.
   */
  private void onFilesChanged(String dir, FileList fileList) {
    int length = ArrayUtils.length(fileList.items);
    for (int i = 0; i < length; i++) {
      File file = fileList.items[i];
      if (!file.isDirectory() && FileOps.isInDir(dir, file.getAbsolutePath())) {
        loadInfo();
        return;
      }
    }
  }

  private void loadIntro() {
    IntroTask.FACTORY
      .create()
      .bind(this)
      .onSuccess(intro -> showIntro(intro))
      .onFinish(v -> onIntroSaved(v))
      .execute(new ContentSource[] { getNovel() });
  }

  private void showIntro(String intro) {
    // An empty result leaves the current text and tag as they are, so onIntroSaved can show the
    // placeholder.
    if (!TextUtils.isEmpty(intro)) {
      introTxtView.setText(intro);
      introTxtView.setTag(intro);
    }
  }

  /**
   * Runs when the intro task finishes. It turns editing on and shows the click-to-edit hint if no
   * intro text is displayed.
   */
  private void onIntroSaved(Void v) {
    introEditable = true;
    if (StringUtils.isBlank(introTxtView.getText())) {
      introTxtView.setText(R.string.click_to_edit_intro);
    }
  }

  @Override
  public void onIntroEdited(String intro) {
    // Text and tag are updated together, so the next edit starts from the newly saved intro.
    introTxtView.setText(intro);
    introTxtView.setTag(intro);
  }
}
