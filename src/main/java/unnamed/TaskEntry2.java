/*
 * Holds a name together with WorkManager Data. Both must be non-null when constructed, and neither
 * reference changes afterwards.
 */
package unnamed;

import androidx.work.Data;

/**
 * Pairs a name with its work data.
 */
public final class TaskEntry2 {
    public final Data workData;
    public final String name;
    
    public TaskEntry2(String name, Data workData) {
        name.getClass();
        workData.getClass();
        this.name = name;
        this.workData = workData;
    }
    
    public final Data getWorkData() {
        return this.workData;
    }
    
    public final String getName() {
        return this.name;
    }
}
