/*
 * Butter Knife binding that finds the required watermark view by id and assigns it to
 * WatermarkTuner.watermarkView.
 */
package core.writer.activity.convert.tuner;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import core.writer.R;

public class WatermarkTuner_ViewBinding implements Unbinder {
  public WatermarkTuner_ViewBinding(WatermarkTuner target, View source) {
    // Fails with the field name in the message if the layout lacks this view.
    target.watermarkView = Utils.findRequiredView(source, R.id.view_convert_watermark, "field 'watermarkView'");
  }

  @Override
  public void unbind() {
  }
}
