/*
 * Binds NovelInfoFun's statistics and intro text views from the root view and fails if either is
 * missing. unbind only marks the binding as cleared, and a second call fails.
 */
package core.writer.activity.novel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import core.writer.R;

public class NovelInfoFun_ViewBinding implements Unbinder {
  private NovelInfoFun target;

  public NovelInfoFun_ViewBinding(NovelInfoFun target, View source) {
    this.target = target;

    target.dataTxtView = Utils.findRequiredViewAsType(source, R.id.textView_novel_info_data, "field 'dataTxtView'", TextView.class);
    target.introTxtView = Utils.findRequiredViewAsType(source, R.id.textView_novel_info_intro, "field 'introTxtView'", TextView.class);
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
