/*
 * Binds FeedbackDlgFrag's state layout, toolbar, email field and message field to views found by
 * id in its layout; each lookup fails if the view is missing or has another type. unbind sets all
 * four fields back to null.
 */
package core.writer.activity.setting;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import core.writer.R;
import core.writer.widget.state.StateLayout;

public class FeedbackDlgFrag_ViewBinding implements Unbinder {
    private FeedbackDlgFrag target;

    public FeedbackDlgFrag_ViewBinding(FeedbackDlgFrag frag, View view) {
        this.target = frag;
        frag.stateLayout = Utils.findRequiredViewAsType(view, R.id.stateLayout_dlg_feedback, "field 'stateLayout'", StateLayout.class);
        frag.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        frag.mailEditTxt = Utils.findRequiredViewAsType(view, R.id.editText_dlg_feedback_mail, "field 'mailEditTxt'", EditText.class);
        frag.msgEditTxt = Utils.findRequiredViewAsType(view, R.id.editText_dlg_feedback_msg, "field 'msgEditTxt'", EditText.class);
    }

    @Override
    public void unbind() {
        FeedbackDlgFrag frag = this.target;
        if (frag == null) return;
        // The target is cleared before the fields, so a second unbind stops at the null check and
        // does nothing.
        this.target = null;
        frag.stateLayout = null;
        frag.toolbar = null;
        frag.mailEditTxt = null;
        frag.msgEditTxt = null;
    }
}
