/*
 * Block element holding a string value, handed to the visitor's visit overload for this type.
 */
package unnamed;

public class TextElement extends BlockElement {
    public String value;

    @Override
    public void accept(Visitor visitor) {
        visitor.visit(this);
    }

    public void setValue(String value) {
        this.value = value;
    }
}
