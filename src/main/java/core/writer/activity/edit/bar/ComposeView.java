/*
 * Hosts the four layout and padding buttons of the editor's compose panel and passes each click to
 * a ComposeListener.
 */
package core.writer.activity.edit.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import app.writer.ui.edit.bar.ComposeListener;

public class ComposeView extends LinearLayout {
    public ComposeListener listener;

    public ComposeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ComposeView setListener(ComposeListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binding happens once the children are inflated, so the generated binding can find the
        // button ids.
        ButterKnife.bind(this);
    }

    @OnClick
    public void setOneLine() {
        // The listener has no null check, so setListener must run before any button can be
        // clicked.
        listener.onOneLine();
    }

    @OnClick
    public void setTwiLines() {
        listener.onTwoLines();
    }

    @OnClick
    public void setNoPadding() {
        listener.onNoPadding();
    }

    @OnClick
    public void setPadding() {
        listener.onPadding();
    }
}
