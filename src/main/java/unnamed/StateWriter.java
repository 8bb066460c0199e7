/*
 * Adds the node, reads the editor length, then removes, replaces at that length and reinserts the
 * node.
 */
package unnamed;

public class StateWriter implements SyntaxTree.Callback<Node2> {
   @Override
   public void write(SyntaxTree editor, Node2 node) {
      editor.add(node);
      int nodeEnd = editor.length();
      editor.remove(node);
      editor.replace(node, nodeEnd);
      editor.insert(node);
   }
}
