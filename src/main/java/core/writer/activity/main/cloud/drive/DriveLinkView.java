/*
 * Custom LinearLayout whose toolbar shows the link-to-Drive-folder title and a back arrow, and
 * which passes a back tap to the one listener the host sets.
 */
package core.writer.activity.main.cloud.drive;

import android.content.Context;
import androidx.appcompat.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import core.base.util.callback.Callback;
import core.base.util.callback.CallbackUtils;
import core.writer.R;

public class DriveLinkView extends LinearLayout {
    @BindView
    Toolbar toolbar;

    private Callback<View> listener;

    public DriveLinkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding must run here, after the children are inflated, because it fills the toolbar
        // field that the next lines use.
        ButterKnife.bind(this);
        toolbar.setTitle(R.string.link_novel_to_drive_folder);
        toolbar.setNavigationIcon(R.drawable.md_ic_arrow_back_grey);
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    private void onNavigationClick(View view) {
        // The back listener receives this whole view through CallbackUtils, not the toolbar's
        // clicked view.
        CallbackUtils.call(listener, this);
    }

    /**
     * Returns this so the call can be chained, and a later call replaces the earlier listener.
     */
    public DriveLinkView setBackListener(Callback<View> listener) {
        this.listener = listener;
        return this;
    }
}
