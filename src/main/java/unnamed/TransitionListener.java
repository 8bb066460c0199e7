/*
 * On bind it finishes and clears the renderer only if the renderer can handle the item; on unbind
 * it always finishes it.
 */
package unnamed;

public class TransitionListener implements ContentRenderer.ActionListener {
    @Override
    public void onItemBound(ContentRenderer r, TreeNode3 item) {
        if (r.canHandle(item)) {
            r.finish();
            r.clearRenderer();
        }
    }

    @Override
    public void onItemUnbound(ContentRenderer r, TreeNode3 item) {
        r.finish();
    }
}
