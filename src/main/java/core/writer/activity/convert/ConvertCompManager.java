/*
 * Builds the convert screen's component set in its constructor: the control and menu components,
 * then the head, theme and content tuners, each added to the base manager.
 */
package core.writer.activity.convert;

import core.writer.activity.convert.tuner.ContentTuner;
import core.writer.activity.convert.tuner.HeadTuner;
import core.writer.activity.convert.tuner.ThemeTuner;
import core.writer.base.comp.CompManager;

public class ConvertCompManager extends CompManager {
    public ConvertCompManager(){
        super();
        addComp(new ConvertCtrlComp());
        addComp(new ConvertMenuComp());
        addComp(new HeadTuner());
        addComp(new ThemeTuner());
        addComp(new ContentTuner());
    }
}
