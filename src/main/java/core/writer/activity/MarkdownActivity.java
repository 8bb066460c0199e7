package core.writer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import core.mate.async.AutoListener;

import app.framework.ui.Launcher;
import app.framework.util.callback.Callback;
import app.writer.base.BaseActivity;
import app.writer.task.MarkdownLoader;
import app.writer.util.ToastUtil;

import core.writer.R;

import io.noties.markwon.Markwon;

import np.Guard;

public class MarkdownActivity extends BaseActivity {
    @BindView
    public ScrollView scrollView;
    @BindView
    public TextView textView;

    private void showContent(String source) {
        Spanned content = Markwon.create(this).toMarkdown(source);
        textView.setText(content);
    }

    /**
     * Any load failure shows a generic error toast and closes the screen.
     */
    private void onLoadFailed(Throwable throwable) {
        ToastUtil.instance().showToast(R.string.error_unknown);
        finish();
    }

    /**
     * The extra keys "title_ref" and "assets_path" must match the ones read in onCreate.
     */
    public static void start(Launcher launcher, int titleEntry, String assetsFilePath) {
        Intent intent = new Intent(launcher.getContext(), MarkdownActivity.class);
        intent.putExtra("title_ref", titleEntry);
        intent.putExtra("assets_path", assetsFilePath);
        launcher.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Guard.show();
        super.onCreate(savedInstanceState);
        setupToolbar();
        // Falls back to the generic markdown title when no title extra was passed.
        setTitle(getIntent().getIntExtra("title_ref", R.string.markdown));
        String assetsFilePath = getIntent().getStringExtra("assets_path");
        // A missing or empty path leaves nothing to load, so the activity closes at once.
        if (TextUtils.isEmpty(assetsFilePath)) {
            finish();
            return;
        }
        // The loader is bound to this activity. Both callbacks are registered before execute()
        // starts it.
        AutoListener listener = new MarkdownLoader().create().bindTo(this);
        listener.onSuccess((Callback<String>) this::showContent);
        listener.onFailure((Callback<Throwable>) this::onLoadFailed);
        listener.execute(new String[]{assetsFilePath});
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_markdown;
    }
}
