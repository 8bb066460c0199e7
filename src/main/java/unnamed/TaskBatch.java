/*
 * A pooled batch of reader states in which only the first pendingCount entries are live;
 * releaseAll clears them and hands the batch back to its pool.
 */
package unnamed;

public final class TaskBatch extends BaseOptions<TaskBatch> {
    public final ReaderState[] tasks;
    public volatile int pendingCount;
    public TaskBatch(ObjectPool2<TaskBatch> store, ReaderState[] tasks, int pendingCount) {
        super(store);
        this.tasks = tasks;
        this.pendingCount = pendingCount;
    }
    /**
     * The volatile count is read once, so the loop bound stays fixed. It is zeroed before release
     * so that a reused batch starts empty.
     */
    public void releaseAll(){
        int count = this.pendingCount;
        for(int i=0; i<count; i++){
            tasks[i].reset();
        }

        pendingCount = 0;
        ObjectPool2<TaskBatch> br = getStore();
        br.release(this);
    }
}
