/*
 * Node holding a char symbol and an int count, both zero until set; accept dispatches to the
 * visitor's visitCase with this token.
 */
package unnamed;

public class Token2 extends Node {

    // constructors
    public Token2()
    {

    }


    // methods
    @Override
    public void accept(KeywordVisitor v) {
        v.visitCase(this);
    }

    // accesses to members
    public char getSymbol()
    { return symbol; }

    public int getCount()
    { return count; }

    public void setSymbol(char c)
    { symbol = c; }

    public void setCount(int i)
    { count = i; }

    // member variables
    public char symbol = 0;
    public int count = 0;
}
