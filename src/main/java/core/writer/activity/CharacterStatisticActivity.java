/*
 * Shows running character statistics for the app's directory. onCreate starts a CounterTask bound
 * to this activity, and its progress, error and finish callbacks update the screen. Each progress
 * report is added to four running totals, which refreshCounts writes into their text views. The
 * finish callback fills the bar and shows how many files were counted.
 */
package core.writer.activity;

import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import app.framework.async.AsyncTask;
import app.framework.util.callback.Callback;
import app.framework.util.text.Formatter;
import app.writer.base.BaseActivity;
import app.writer.task.CounterTask;
import app.writer.util.StringUtil;
import app.writer.util.ToastUtil;
import app.writer.util.file.root.AppContext;

import core.writer.R;

import java.io.File;

import np.Guard;

public class CharacterStatisticActivity extends BaseActivity {
    @BindView
    public TextView processingTxt;
    @BindView
    public ProgressBar progressBar;
    @BindView
    public TextView totalCountTxt;
    @BindView
    public TextView cjkCountTxt;
    @BindView
    public TextView langWordCountTxt;
    @BindView
    public TextView signCountTxt;

    public int totalCount = 0;
    public int cjkCount = 0;
    public int langWordCount = 0;
    public int signCount = 0;

    /**
     * Reports are treated as increments, not totals: two reports of 120 and 80 characters show
     * 200. percent is a fraction, so 0.425 becomes bar value 42 after truncation.
     */
    private void updateProgress(CounterTask.Progress progress) {
        totalCount += progress.characters;
        cjkCount += progress.cjk;
        langWordCount += progress.words;
        signCount += progress.signs;
        refreshCounts();
        progressBar.setProgress((int) (progress.percent * 100f));
        processingTxt.setText(Formatter.format(progress.file));
    }

    private void showFinished(CounterTask.Result result) {
        progressBar.setProgress(100);
        processingTxt.setText(StringUtil.format(R.string.counted_file, true, String.valueOf(result.files.size())));
    }

    public final void refreshCounts() {
        totalCountTxt.setText(StringUtil.format(R.string.all_character, true, String.valueOf(totalCount)));
        cjkCountTxt.setText(StringUtil.format(R.string.cjk_characters, true, String.valueOf(cjkCount)));
        langWordCountTxt.setText(StringUtil.format(R.string.lang_words, true, String.valueOf(langWordCount)));
        signCountTxt.setText(StringUtil.format(R.string.punctuations, true, String.valueOf(signCount)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Guard.show();
        super.onCreate(savedInstanceState);
        setupToolbar();
        AsyncTask task = new CounterTask().count();
        task.bindTo(this);
        // Totals are reset and drawn as zero before execute, so the first progress report starts
        // from a clean count.
        totalCount = 0;
        cjkCount = 0;
        langWordCount = 0;
        signCount = 0;
        refreshCounts();
        progressBar.setProgress(0);
        processingTxt.setText(R.string.loading_dots);
        // An error only shows a generic toast; counts reached so far stay on screen.
        task.onError((Callback<Throwable>) e -> ToastUtil.instance().showToast(R.string.error_unknown));
        task.onProgress((Callback<CounterTask.Progress>) this::updateProgress);
        task.onFinished((Callback<CounterTask.Result>) this::showFinished);
        // The only input is the app directory taken from AppContext.
        task.execute(new File[]{AppContext.instance().getDirectory()});
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_characterstatistic;
    }
}
