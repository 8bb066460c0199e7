/*
 * Uses ButterKnife's required lookups to fill FeedbackDlgFrag's four view fields by id from a
 * source view, so a missing view or a view of the wrong type fails at bind time. unbind nulls the
 * same fields again.
 */
package core.writer.activity.help;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import core.writer.R;
import core.writer.widget.StateLayout;

public class FeedbackDlgFrag_ViewBinding implements Unbinder {
  private FeedbackDlgFrag target;

  public FeedbackDlgFrag_ViewBinding(FeedbackDlgFrag target, View source) {
    this.target = target;

    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progressLayout, "field 'progressLayout'", StateLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mailEditTxt = Utils.findRequiredViewAsType(source, R.id.editText_frag_feedback_mail, "field 'mailEditTxt'", EditText.class);
    target.msgEditTxt = Utils.findRequiredViewAsType(source, R.id.editText_frag_feedback_msg, "field 'msgEditTxt'", EditText.class);
  }

  @Override
  public void unbind() {
    FeedbackDlgFrag target = this.target;
    // unbind may run only once: the target reference is cleared first, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressLayout = null;
    target.toolbar = null;
    target.mailEditTxt = null;
    target.msgEditTxt = null;
  }
}
