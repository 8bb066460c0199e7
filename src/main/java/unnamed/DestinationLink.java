/*
 * Holds a link destination and optional title as a node that visitors can dispatch on; describe
 * renders both fields as text.
 */
package unnamed;

public class DestinationLink extends Node2 {

    public String destination;
    public String title;

    public DestinationLink() {
    }

    public DestinationLink(String destination, String title) {
        this.destination = destination;
        this.title = title;
    }

    @Override
    public String describe() {
        // Unset fields print as the text null, so the no-argument constructor gives
        // "destination=null, title=null".
        return "destination=" + destination + ", title=" + title;
    }

    @Override
    public void accept(Visitor visitor) {
        visitor.visit(this);
    }

    public String getDestination() {
        return destination;
    }
}
