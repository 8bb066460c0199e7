/*
 * Builds the AppGraph from the CoreApp instance through the lazyGraph holder, and inject passes
 * that graph to an EventHandler.
 */
package unnamed;

import core.kit.CoreApp;


public final class GraphHolder {
    public static final GraphHolder INSTANCE = new GraphHolder();
    public static final Lazy lazyGraph = LazyFactory.lazy(GraphHolder::provideGraph);

    public static AppGraph provideGraph() {
        return AppGraph.Companion.create(CoreApp.Companion.getInstance());
    }

    public final AppGraph getGraph() {
        return (AppGraph) lazyGraph.getValue();
    }

    public final void inject(EventHandler handler) {
        handler.handle(this.getGraph());
    }

}
