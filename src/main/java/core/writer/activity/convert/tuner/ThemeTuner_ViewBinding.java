/*
 * Butter Knife binding that looks up the required header container view in the inflated layout and
 * assigns it to ThemeTuner.headerView.
 */
package core.writer.activity.convert.tuner;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import core.writer.R;

public class ThemeTuner_ViewBinding implements Unbinder {
  public ThemeTuner_ViewBinding(ThemeTuner target, View source) {
    // findRequiredView throws if the id is absent, naming the field in its message.
    target.headerView = Utils.findRequiredView(source, R.id.viewGroup_convert_preview_head_container, "field 'headerView'");
  }

  @Override
  public void unbind() {
  }
}
