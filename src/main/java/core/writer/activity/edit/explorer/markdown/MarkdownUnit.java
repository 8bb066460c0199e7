/*
 * Shows the current document text as rendered Markdown in a scroll view, and redraws only when the
 * text has changed. Page callbacks schedule a delayed refresh through a DelayedRefresher that
 * holds this unit, while onResume calls updateText directly. updateText keeps the length and hash
 * of the last rendered text as a cheap change check. It creates the renderer from the host context
 * on first use and shows a string resource in place of empty text.
 */
package core.writer.activity.edit.explorer.markdown;

import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import core.writer.R;
import core.writer.widget.CoreScrollView;

import app.writer.ui.edit.comp.EditDocument;
import app.writer.ui.edit.unit.EditUnit;
import app.writer.ui.edit.unit.PageCallback;
import app.writer.ui.edit.unit.refresh.DelayedRefresher;
import app.writer.res.ToastUtil;
import app.writer.util.anim.ScrollHintHelper;

import i.b.a.d_2;

public class MarkdownUnit extends EditUnit implements PageCallback {

    @BindView(R.id.scrollView_edit_unit_markdown) public CoreScrollView scrollView;
    @BindView(R.id.textView_edit_unit_markdown) public TextView textView;

    public final DelayedRefresher refreshHandler = new DelayedRefresher(this);

    @Override public int getLayoutId() { return R.layout.activity_edit_unit_markdown; }

    public MarkdownUnit() {
        super(R.string.markdown, R.drawable.svg_md_ic_chrome_reader_mode);
    }

    @Override public void onPageChange(int position, boolean selected) {
        // Nothing happens while the unit is inactive, and position 0 never schedules a refresh
        // here; any other position schedules one 500 ms out.
        if (isActive() && position != 0) refreshHandler.schedule(500L);
    }

    @Override public void onPageSelected(int position) {
        if (isActive()) refreshHandler.schedule(500L);
    }

    @Override public void onResume() {
        super.onResume();
        updateText(false);
    }

    @Override public void onViewCreated(View view) {
        super.onViewCreated(view);
        ScrollHintHelper helper = ScrollHintHelper.INSTANCE;
        helper.attach(scrollView).start();
    }

    public d_2 renderer;

    public int contentHash;

    /**
     * Starting at -1 forces the first call to render, because no string has length -1, not even an
     * empty one.
     */
    public int contentLength = -1;

    /**
     * When refresh is true the call is dropped while the unit is inactive; onResume passes false,
     * so it renders whatever the active state.
     */
    public void updateText(boolean refresh) {
        if (refresh && !isActive()) return;

        String text = host.getModel(EditDocument.class).getState().getTextOpt().get();

        // compare length first
        if (text.length() != contentLength || text.hashCode() != contentHash) {

            if (renderer == null) renderer = d_2.b(host.getContext());

            // Hash and length are taken from the raw text before the empty-text substitution, so
            // an empty document is remembered as length 0 and is not rendered again on each call.
            contentHash = text.hashCode();
            contentLength = text.length();

            if (TextUtils.isEmpty(text))
                text = ToastUtil.getInstance().getString(R.string.markdown);
            Spanned result = renderer.c(text);
            textView.setText(result);

        }
    }

}
