/*
 * Displays a Markdown file from the app's assets. start passes a title string id and an asset path
 * as extras. onCreate loads the file's text in a task tied to this activity's lifecycle scope. On
 * success Markwon renders the text into the TextView; on failure a generic error toast is shown
 * and the activity closes.
 */
package core.writer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import core.base.arch.activity.BaseActivity;

import core.writer.R;

import io.noties.markwon.Markwon;

import unnamed.ActivityLauncher;
import unnamed.AssetTextLoader;
import unnamed.FlowBuilder;
import unnamed.LifecycleScopes;
import unnamed.LocaleResourceCache;
import unnamed.ResourceToaster;
import unnamed.TaskExtKt;
import unnamed.ToolbarKt;

public class MarkdownActivity extends BaseActivity {
    @BindView(R.id.scrollView_markdown)
    public ScrollView scrollView;
    @BindView(R.id.textView_markdown)
    public TextView textView;

    private void showContent(String source) {
        // A new Markwon instance is created per call and turns the source text into a Spanned.
        Spanned content = Markwon.create(this).toMarkdown(source);
        textView.setText(content);
    }

    private void onLoadFailed(Throwable throwable) {
        ResourceToaster.showToast(LocaleResourceCache.getCurrentResources(), R.string.error_unknown, null, 0, 6, null);
        finish();
    }

    public static void start(ActivityLauncher launcher, int titleEntry, String assetsFilePath) {
        Intent intent = launcher.newIntent(MarkdownActivity.class);
        intent.putExtra("title_ref", titleEntry);
        intent.putExtra("assets_path", assetsFilePath);
        launcher.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound by hand here, before any of them is used.
        new MarkdownActivity_ViewBinding(this, getWindow().getDecorView());
        ToolbarKt.setupDefaultNavigation(this);
        // Without a title_ref extra, the generic Markdown title resource is used.
        setTitle(getIntent().getIntExtra("title_ref", R.string.markdown));
        String assetsFilePath = getIntent().getStringExtra("assets_path");
        // TextUtils.isEmpty covers both a missing extra and an empty string, and in either case
        // nothing is loaded.
        if (TextUtils.isEmpty(assetsFilePath)) {
            finish();
            return;
        }
        // The loader is bound to this activity. Both callbacks are registered before start()
        // starts it.
        FlowBuilder.createTask(TaskExtKt.simplify(new AssetTextLoader(), assetsFilePath), LifecycleScopes.getLifecycleScope(this))
                .onSuccess(text -> { showContent(text); return kotlin.Unit.INSTANCE; })
                .onError(error -> { onLoadFailed(error); return kotlin.Unit.INSTANCE; }).start();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_markdown;
    }
}
