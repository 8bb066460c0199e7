package unnamed;

import core.writer.R;

/**
 * The history screen's layout: the search field over the state layout that holds the list. It is
 * registered first, so the other parts find their views in it.
 */
public final class TaskPlugin extends LayoutFragment2 {
    public TaskPlugin() {
        this.layoutRes = R.layout.activity_history;
    }
}
