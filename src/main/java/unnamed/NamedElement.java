/*
 * A node with a settable public name that visitors reach through accept.
 */
package unnamed;

public class NamedElement extends Node2 {
    public String name;

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void accept(Visitor v) {
        v.visit(this);
    }
}
