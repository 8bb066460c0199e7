package unnamed;

/**
 * Pairs a name with its work data.
 */
public final class TaskEntry2 {
    public final androidx.work.new_ workData;
    public final String name;
    
    /**
     * Both arguments are required. A null throws NullPointerException before any field is set.
     */
    public TaskEntry2(String name, androidx.work.new_ workData) {
        name.getClass();
        workData.getClass();
        this.name = name;
        this.workData = workData;
    }
    
    public final androidx.work.new_ getWorkData() {
        return this.workData;
    }
    
    public final String getName() {
        return this.name;
    }
}
