/*
 * Binds LockDlgFrag's title text view and pattern lock view by id, each lookup failing if the view
 * is missing or has another type. unbind nulls both fields and drops the target, so a second call
 * throws IllegalStateException.
 */
package core.writer.activity.dlg;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andrognito.patternlockview.PatternLockView;

import core.writer.R;

public class LockDlgFrag_ViewBinding implements Unbinder {
  private LockDlgFrag target;

  public LockDlgFrag_ViewBinding(LockDlgFrag target, View source) {
    this.target = target;

    target.titleTxtView = Utils.findRequiredViewAsType(source, R.id.textView_dlg_lock, "field 'titleTxtView'", TextView.class);
    target.lockView = Utils.findRequiredViewAsType(source, R.id.lockView_dlg_lock, "field 'lockView'", PatternLockView.class);
  }

  @Override
  public void unbind() {
    LockDlgFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxtView = null;
    target.lockView = null;
  }
}
