/*
 * Gathers settings for a file copy: source resolver, copy and move strategies, a result, and a
 * SortOrder state that starts as TERMINATE. execute passes this builder and the destination files
 * into a new FileCopyTask.
 */
package unnamed;

import java.io.File;

public class FileOperationBuilder {
    public FileCopier2.CopyStrategy callback;

    public FileCopyTask.Result result;

    public FileResolver source;

    public FileMover.MoveStrategy listener;
    public SortOrder state;

    public FileOperationBuilder() {
        this.state = SortOrder.TERMINATE;
    }

    public final void setSource(FileResolver source) {
        this.source = source;
    }

    public FileCopyTask.Result getResult() {
        return this.result;
    }

    public void setCallback(FileCopier2.CopyStrategy callback) {
        this.callback = callback;
    }

    public final void setState(SortOrder state) {
        // getClass throws NullPointerException on a null argument, so a null state is never
        // stored.
        state.getClass();
        this.state = state;
    }

    public FileCopier2.CopyStrategy getCallback() {
        return this.callback;
    }

    public FileMover.MoveStrategy getListener() {
        return this.listener;
    }

    public final FileResolver getSource() {
        return this.source;
    }

    public final SortOrder getState() {
        return this.state;
    }

    public FileCopyTask execute(File... dest) {
        File[] declaredFiles = dest;
        // A null destination array fails here with NullPointerException before any task is built;
        // the task then takes the stored result and a null listener.
        dest.getClass();
        FileCopyTask declaredTask = new FileCopyTask(this, declaredFiles);
        FileCopyTask finalTask = declaredTask.withResult(this.getResult());
        this.createListener();
        return finalTask.withListener(null);
    }

    public FileCopyTask.Listener createListener() {
        return null;
    }
}
