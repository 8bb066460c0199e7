/*
 * Block element holding a record's separator, position, title, author and font size with plain
 * accessors; accept passes the record to the visitor's visit method.
 */
package unnamed;

public class VisitableRecord extends BlockElement {
    public char separator;
    public int position;
    public String title;
    public void setAuthor(String val) {
        this.author = val;
    }
    public String author;
    public int fontSize;
    @Override
    public void accept(Visitor v) {
        v.visit(this);
    }
    public int getPosition() { return this.position; }
    public String getTitle() { return this.title; }
    public String getAuthor() { return this.author; }
    public void setSeparator(char val) { this.separator = val; }
    public void setFontSize(int val) { this.fontSize = val; }
    public void setPosition(int val) { this.position = val; }
    public char getSeparator() { return this.separator; }
    public void setTitle(String val) { this.title = val; }
    public int getFontSize() { return this.fontSize; }
}
