/*
 * Binds the gap and padding buttons to the fragment's fields and routes their clicks to
 * showNewLineMenu and showPaddingWithMenu, passing the clicked view as the popup anchor. The bound
 * views are also kept here, so unbind can remove their listeners as well as clear the fragment's
 * fields.
 */
package core.writer.activity.edit.panel;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import core.writer.R;

public class ComposePanelFrag_ViewBinding implements Unbinder {
    private ComposePanelFrag target;

    private View gapView;
    private View paddingView;

    public ComposePanelFrag_ViewBinding(final ComposePanelFrag target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.button_frag_fun_compose_newLine, "field 'gapBtn' and method 'showNewLineMenu'");
        target.gapBtn = Utils.castView(view, R.id.button_frag_fun_compose_newLine, "field 'gapBtn'", Button.class);
        gapView = view;
        // DebouncingOnClickListener merges rapid repeated taps into one call, so a fast double tap
        // opens only one menu.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showNewLineMenu(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_frag_fun_compose_paddingWith, "field 'paddingBtn' and method 'showPaddingWithMenu'");
        target.paddingBtn = Utils.castView(view, R.id.button_frag_fun_compose_paddingWith, "field 'paddingBtn'", Button.class);
        paddingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showPaddingWithMenu(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ComposePanelFrag target = this.target;
        // Calling unbind twice throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gapBtn = null;
        target.paddingBtn = null;

        // Listeners are removed so the views no longer call into the fragment after unbind.
        gapView.setOnClickListener(null);
        gapView = null;
        paddingView.setOnClickListener(null);
        paddingView = null;
    }
}
