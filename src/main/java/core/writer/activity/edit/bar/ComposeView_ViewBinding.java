/*
 * Connects ComposeView's four layout buttons to its click methods and keeps each button so unbind
 * can detach it. A null oneLineBtn marks bindings as already cleared, which makes a repeat unbind
 * a no-op.
 */
package core.writer.activity.edit.bar;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import core.writer.R;

public class ComposeView_ViewBinding implements Unbinder {
    public View oneLineBtn;
    public View twoLinesBtn;
    public View noPaddingBtn;
    public View paddingBtn;

    public ComposeView_ViewBinding(final ComposeView target, View source) {
        // findRequiredView fails when the id is absent, so the layout must contain all four
        // buttons.
        View view = Utils.findRequiredView(source, R.id.button_edit_compose_oneLine, "method 'setOneLine'");
        oneLineBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.setOneLine();
            }
        });

        view = Utils.findRequiredView(source, R.id.button_edit_compose_twiLines, "method 'setTwiLines'");
        twoLinesBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.setTwiLines();
            }
        });

        view = Utils.findRequiredView(source, R.id.button_edit_compose_noPadding, "method 'setNoPadding'");
        noPaddingBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.setNoPadding();
            }
        });

        view = Utils.findRequiredView(source, R.id.button_edit_compose_padding, "method 'setPadding'");
        paddingBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.setPadding();
            }
        });
    }

    @Override
    public void unbind() {
        // All four fields are set together in the constructor, so checking one is enough to tell
        // whether unbind already ran.
        if (oneLineBtn == null) return;
        oneLineBtn.setOnClickListener(null);
        oneLineBtn = null;
        twoLinesBtn.setOnClickListener(null);
        twoLinesBtn = null;
        noPaddingBtn.setOnClickListener(null);
        noPaddingBtn = null;
        paddingBtn.setOnClickListener(null);
        paddingBtn = null;
    }
}
