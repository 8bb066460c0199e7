/*
 * Block nodes accept only block parents, which lets getParent narrow its type.
 */
package unnamed;

public abstract class BlockNode extends TreeNode3 {

    @Override
    public void setParent(TreeNode3 parent) {
        if (parent instanceof BlockNode) {
            super.setParent(parent);
        } else {
            // In this branch super.setParent is never called, so the parent is not stored.
            Errors.fail("Parent of block must also be block (can not be inline)");
        }
    }

    @Override
    public BlockNode getParent() {
        return (BlockNode) super.getParent();
    }
}
