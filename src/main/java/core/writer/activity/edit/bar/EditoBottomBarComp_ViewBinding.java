/*
 * Binds EditoBottomBarComp's bar, panel and move buttons, and routes the move buttons to onClick
 * and the compose button to toggleComposePanel. The three clickable views are kept so unbind can
 * detach their listeners. Unlike some bindings, a second unbind throws.
 */
package core.writer.activity.edit.bar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import core.writer.R;

public class EditoBottomBarComp_ViewBinding implements Unbinder {
    private EditoBottomBarComp target;

    public View moveLeftView;
    public View moveRightView;
    public View composeBtnView;

    public EditoBottomBarComp_ViewBinding(final EditoBottomBarComp target, View source) {
        this.target = target;
        target.bottomBar = Utils.findRequiredView(source, R.id.bottomBar_edit, "field 'bottomBar'");
        target.bottomPanel = Utils.findRequiredViewAsType(source, R.id.container_edit_bottomBar_panel, "field 'bottomPanel'", ViewGroup.class);
        View view = Utils.findRequiredView(source, R.id.imageButton_edit_bottomBar_moveLeft, "field 'moveLeftBtn' and method 'onClick'");
        target.moveLeftBtn = Utils.castView(view,  R.id.imageButton_edit_bottomBar_moveLeft, "field 'moveLeftBtn'",  ImageButton.class);
        moveLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                // Both move buttons call the same onClick, which tells them apart by view id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageButton_edit_bottomBar_moveRight, "field 'moveRightBtn' and method 'onClick'");
        target.moveRightBtn = Utils.castView(view,  R.id.imageButton_edit_bottomBar_moveRight, "field 'moveRightBtn'",  ImageButton.class);
        moveRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The compose button has no field on the target; it exists only as a click target.
        view = Utils.findRequiredView(source, R.id.imageButton_edit_bottomBar_compose, "method 'toggleComposePanel'");
        composeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.toggleComposePanel();
            }
        });
    }

    @Override
    public void unbind() {
        EditoBottomBarComp target = this.target;
        // Calling unbind twice is an error here and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bottomBar = null;
        target.bottomPanel = null;
        target.moveLeftBtn = null;
        target.moveRightBtn = null;

        moveLeftView.setOnClickListener(null);
        moveLeftView = null;
        moveRightView.setOnClickListener(null);
        moveRightView = null;
        composeBtnView.setOnClickListener(null);
        composeBtnView = null;
    }
}
