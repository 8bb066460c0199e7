/*
 * Binds SaveFun's save button and autosave tip text to their views in the edit screen's top bar,
 * failing at once if either view is missing.
 */
package core.writer.activity.edit.fun;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import core.writer.R;

public class SaveFun_ViewBinding implements Unbinder {
  private SaveFun target;

  public SaveFun_ViewBinding(SaveFun target, View source) {
    this.target = target;

    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.imageButton_edit_topBar_save, "field 'saveBtn'", ImageButton.class);
    target.savedTipTxt = Utils.findRequiredViewAsType(source, R.id.textView_edit_topBar_autoSaved, "field 'savedTipTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    SaveFun target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveBtn = null;
    target.savedTipTxt = null;
  }
}
