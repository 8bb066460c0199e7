/*
 * Builds the edit screen's set of functions by passing fourteen newly created instances to the
 * FunManager constructor. The set covers the editor, saving, undo, title, preferences, sharing,
 * the top, find, float and bottom bars, the explorer, the font and color panels, and the style
 * panel presenter. Each EditFunManager therefore owns its own instances, none shared with another
 * manager.
 */
package core.writer.activity.edit;

import core.writer.activity.edit.bar.BottomBarFun;
import core.writer.activity.edit.bar.FindFun;
import core.writer.activity.edit.bar.FloatFun;
import core.writer.activity.edit.bar.TopBarFun;
import core.writer.activity.edit.fun.EditorFun;
import core.writer.activity.edit.fun.ExplorerFun;
import core.writer.activity.edit.fun.PrefFun;
import core.writer.activity.edit.fun.SaveFun;
import core.writer.activity.edit.fun.ShareFun;
import core.writer.activity.edit.fun.TitleFun;
import core.writer.activity.edit.fun.UndoFun;
import core.writer.activity.edit.panel.ColorPanel;
import core.writer.activity.edit.panel.FontPanel;
import core.writer.activity.edit.panel.StylePanelPresenter;
import core.writer.base.fun.FunManager;

public class EditFunManager extends FunManager {

    public EditFunManager() {
        super(new EditorFun(), new SaveFun(), new UndoFun(),
                new TitleFun(), new PrefFun(), new ShareFun(),

                new TopBarFun(), new FindFun(), new FloatFun(), new BottomBarFun(),

                new ExplorerFun(),

                new FontPanel(), new ColorPanel(),

                new StylePanelPresenter());
    }
}
