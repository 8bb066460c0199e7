/*
 * Registers the parts of the convert screen with the base manager: the shared controller, the
 * tuner menu panel, and the head, theme and content tuners.
 */
package core.writer.activity.convert;

import core.writer.activity.convert.tuner.ContentTuner;
import core.writer.activity.convert.tuner.HeadTuner;
import core.writer.activity.convert.tuner.ThemeTuner;
import core.writer.base.fun.FunManager;

/**
 * 文件转换管理器
 */

public class ConvertFunManager extends FunManager {
  public ConvertFunManager() {
    super(ConvertCtrlFun.INSTANCE,
      new ConvertMenuFun(),
      new HeadTuner(), new ThemeTuner(), new ContentTuner());
  }
}
