/*
 * A block element that holds a mutable integer count and passes itself to a visitor's visit
 * method.
 */
package unnamed;

public class Counter extends BlockElement {
    public int count;

    @Override
    public void accept(Visitor visitor) {
        visitor.visit(this);
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
