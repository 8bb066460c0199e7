/*
 * ParseNode holding one mutable char, dispatched to a Visitor via accept.
 */
package unnamed;

public class CharValueNode extends ParseNode {

    public char value;

    @Override
    public void accept(Visitor visitor) {
        visitor.visit(this);
    }

    public char getValue() {
        return this.value;
    }

    public void setValue(final char value) {
        this.value = value;
    }
}
