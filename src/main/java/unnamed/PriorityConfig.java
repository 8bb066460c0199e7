/*
 * Checkbox preference fragment that shows its checkbox and takes its title from
 * ResourceIds10.priorityTitle.
 */
package unnamed;

public class PriorityConfig extends BaseCheckBoxPreferenceFragment {
    public final int priority = ResourceIds10.priorityTitle;
    
    @Override
    public int getTitleRes() {
        return priority;
    }
    
    public final boolean nativeFlag = true;
    
    @Override
    public boolean isCheckBoxVisible() {
        return nativeFlag;
    }
}
