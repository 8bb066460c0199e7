/*
 * Supplies ModuleRegistry4 as the settings page class that BaseWidgetActivity opens in its sheet
 * when this widget setup screen starts.
 */
package core.writer.activity.widget.notes;

import core.writer.activity.widget.BaseWidgetActivity;

import unnamed.ModuleRegistry4;

public final class NoteBoardWidgetActivity extends BaseWidgetActivity {
    public final Class<ModuleRegistry4> noteBoardClass = ModuleRegistry4.class;
    
    @Override
    public Class<ModuleRegistry4> getWidgetDataClass() {
        return this.noteBoardClass;
    }
}
