/*
 * Tree node that carries an optional text string; accept hands this node to the visitor's visit
 * method.
 */
package unnamed;

public class TextElement2 extends Node2 {
   public String text;
   
   public TextElement2() {
      super();
   }
   
   public TextElement2(String text) {
      super();

      this.text = text;
   }
   
   @Override
   public void accept(Visitor visitor) {
      visitor.visit(this);
   }
}
