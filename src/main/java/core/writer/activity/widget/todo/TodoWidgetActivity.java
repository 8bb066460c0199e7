/*
 * Supplies SwitchSection as the settings page class that BaseWidgetActivity opens in its sheet
 * when this widget setup screen starts.
 */
package core.writer.activity.widget.todo;

import core.writer.activity.widget.BaseWidgetActivity;

import unnamed.SwitchSection;

public final class TodoWidgetActivity extends BaseWidgetActivity {
    public final Class<SwitchSection> todoClass = SwitchSection.class;
    
    @Override
    public Class<SwitchSection> getWidgetDataClass() {
        return this.todoClass;
    }
}
