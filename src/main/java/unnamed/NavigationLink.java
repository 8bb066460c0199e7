/*
 * Tree node holding a destination and title, dispatched to the visitor's navigation-link callback.
 */
package unnamed;

public class NavigationLink extends TreeNode3 {
    public String destination;
    public String title;

    public NavigationLink(String destination, String title) {
        this.destination = destination;
        this.title = title;
    }

    @Override
    public String describe() {
        return "destination=" + this.destination + ", title=" + this.title;
    }

    @Override
    public void accept(NodeVisitor visitor) {
        visitor.visitNavigationLink(this);
    }

    public String getDestination() {
        return this.destination;
    }

    /**
     * Leaves both fields null, which describe prints as "null".
     */
    public NavigationLink() {
    }
}
