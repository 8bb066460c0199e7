/*
 * Abstract base for an action with a fixed id, title and summary. Subclasses fill in six lifecycle
 * hooks, each given an ActionContext, and build an Option for a given context.
 */
package unnamed;

/**
 * 动作
 */
public abstract class Action4 implements ActionContract {
    public final int actionId;
    public final String title;
    public final String summary;

    public Action4(int actionId, String title, String summary) {
        // The getClass() calls act as null checks. A null title or summary throws
        // NullPointerException before any field is assigned.
        title.getClass();
        summary.getClass();
        this.actionId = actionId;
        this.title = title;
        this.summary = summary;
    }

    public abstract void onStart(ActionContext actionContext);

    public abstract void onStop(ActionContext actionContext);

    public final String getSummary() {
        return this.summary;
    }

    public abstract void onPause(ActionContext actionContext);

    public final String getTitle() {
        return this.title;
    }

    public abstract void onResume(ActionContext actionContext);

    public abstract void onDestroy(ActionContext actionContext);

    public abstract void onCreate(ActionContext actionContext);

    public abstract Action4.Option buildOption(ActionContext actionContext);

    public final int getActionId() {
        return this.actionId;
    }

    /**
     * Option pairs an enabled flag with a label. Nothing here checks the label, so it may be null.
     */
    public static final class Option {

        public final boolean enabled;
        public final String label;

        public Option(boolean enabled, String label) {
            this.enabled = enabled;
            this.label = label;
        }
    }
}
