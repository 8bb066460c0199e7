/*
 * Butter Knife binding that assigns the toolbar and editor views of EditDlgFrag and clears them
 * again on unbind.
 */
package core.writer.activity.dlg;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import core.writer.R;

public class EditDlgFrag_ViewBinding implements Unbinder {
  private EditDlgFrag target;

  public EditDlgFrag_ViewBinding(EditDlgFrag target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if the view is missing or has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText_dlg_edit, "field 'editText'", EditText.class);
  }

  @Override
  public void unbind() {
    // A second unbind returns early, because target is nulled on the first call.
    EditDlgFrag target = this.target;
    if (target == null) return;
    this.target = null;

    target.toolbar = null;
    target.editText = null;
  }
}
