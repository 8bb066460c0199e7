/*
 * Keeps block parents to block elements: setParent forwards only BlockElement parents, and any
 * other node goes to ArgumentChecks.fail.
 */
package unnamed;

public abstract class BlockElement extends Node2 {

    @Override
    public void setParent(Node2 node) {
        // A null node fails this instanceof test too.
        if (node instanceof BlockElement) {
            super.setParent(node);
        } else {
            ArgumentChecks.fail("Parent of block must also be block (can not be inline)");
        }
    }

    @Override
    public BlockElement getParent() {
        return (BlockElement) super.getParent();
    }
}
