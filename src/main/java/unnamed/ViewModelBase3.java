package unnamed;

/**
 * A named event that its holders fire; each subclass says in execute what firing does.
 * dispatch, trigger and refresh are the names its callers fire it by.
 */
public abstract class ViewModelBase3 {
    public final String tag;

    public ViewModelBase3(String tag) {
        this.tag = tag;
    }

    public abstract void execute();

    public final void dispatch() {
        execute();
    }

    public final void trigger() {
        execute();
    }

    public final void refresh() {
        execute();
    }
}
