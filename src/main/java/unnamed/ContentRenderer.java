/*
 * Declares a renderer that also visits keywords and manages TreeNode3 items: adding, removing,
 * binding, dispatching and updating by index. It exposes the ComponentSet and KeyValueStore2 it
 * was built from. ProcessorFactory builds renderers from those two, and createBound derives a
 * factory that carries a callback for one node class.
 */
package unnamed;

public interface ContentRenderer extends KeywordVisitor {

    public interface ActionListener {
        void onItemBound(ContentRenderer renderer, TreeNode3 node);

        void onItemUnbound(ContentRenderer renderer, TreeNode3 node);
    }

    public interface ProcessorFactory {
        ContentRenderer create(ComponentSet componentSet, KeyValueStore2 keyValueStore);

        <N extends TreeNode3> ProcessorFactory createBound(Class<N> nodeClass, TypedCallback<? super N> listener);
    }

    /**
     * Receives nodes already typed as the class that createBound pairs it with.
     */
    public interface TypedCallback<N extends TreeNode3> {
        void accept(ContentRenderer renderer, N node);
    }

    void add(TreeNode3 node);

    <N extends TreeNode3> void bindItem(N node, int i);

    <N extends TreeNode3> void bindRange(N node, int i);

    void clearAll();

    boolean canHandle(TreeNode3 node);

    ContentBuilder builder();

    void finish();

    void updateAt(int i, Object obj);

    int length();

    ComponentSet getRenderState();

    KeyValueStore2 getLayoutConfig();

    void remove(TreeNode3 node);

    void dispatch(TreeNode3 node);
}
