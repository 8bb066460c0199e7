/*
 * Tree node holding a destination and a title; describe formats both, and accept hands this node
 * to the visitor's visitNavigation. The no-argument constructor leaves both fields null.
 */
package unnamed;

public class Navigation extends TreeNode3 {
    public String destination;
    public String title;
    public Navigation(String dest, String title) {
        this.destination = dest;
        this.title = title;
    }

    @Override
    public String describe() {
        return "destination=" + this.destination + ", title=" + this.title;
    }


    @Override
    public void accept(NodeVisitor visitor) {
        visitor.visitNavigation(this);
    }

    public String getDestination() {
        return destination;
    }

    public Navigation() {
    }
}
