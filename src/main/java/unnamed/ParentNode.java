/*
 * Lets a node report and replace the parent it hangs under.
 */
package unnamed;

public interface ParentNode {
    ParentNode getParent();

    void setParent(ParentNode parentNode);
}
