/*
 * A tree node holding one text string. describe yields "literal=" plus the text, e.g.
 * "literal=abc" or "literal=null", and accept dispatches to visitor.visitBreak.
 */
package unnamed;

public class LiteralNode extends TreeNode3 {
    public String text;
    @Override
    public String describe() {
        return ("literal=" + text);
    }
    @Override
    public void accept(KeywordVisitor visitor) {
        visitor.visitBreak(this);
    }
    public LiteralNode(String text) {
        super();
        this.text = text;
    }
    public LiteralNode() {
        super();
    }
    public void setText(String text) {
        this.text = text;
    }
    public String getText() {
        return text;
    }
}
