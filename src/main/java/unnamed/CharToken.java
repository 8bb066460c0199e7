/*
 * Parse node that holds a symbol and a repeat count, and hands itself to a visitor through accept.
 */
package unnamed;

public class CharToken extends ParseNode {

    public int count;
    public char symbol;

    @Override
    public void accept(Visitor visitor) {
        // The static type here picks the visitor's CharToken overload.
        visitor.visit(this);
    }

    public char getSymbol() {
        return symbol;
    }

    public int getCount() {
        return count;
    }

    public void setSymbol(char symbol) {
        this.symbol = symbol;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
