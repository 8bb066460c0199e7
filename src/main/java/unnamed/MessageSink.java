/*
 * Extends ts8 with one method that delivers a message string to a TreeNode.
 */
package unnamed;

public interface MessageSink
    extends ts8
{
    void deliver(TreeNode destination, String message);
}
