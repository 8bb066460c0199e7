/*
 * Binds ConvertCtrlFun.previewView to the required preview layout view found in the source view,
 * and unbind clears it; a second unbind throws IllegalStateException because the first one nulls
 * target.
 */
package core.writer.activity.convert;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import core.writer.R;

public class ConvertCtrlFun_ViewBinding implements Unbinder {
  private ConvertCtrlFun target;

  public ConvertCtrlFun_ViewBinding(ConvertCtrlFun target, View source) {
    this.target = target;
    target.previewView = Utils
      .findRequiredView(source,
        R.id.linearLayout_convert_preview_all,
        "field 'previewView'");
  }

  @Override
  public void unbind() {
    ConvertCtrlFun target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.previewView = null;
  }
}
