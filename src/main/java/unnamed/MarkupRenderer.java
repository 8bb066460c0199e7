/*
 * Plug-in contract for a markup renderer. It registers its handlers with several builders (list,
 * table, code, image and block), may transform source text, takes part in rendering a node with
 * its syntax tree, and sets up the TextView that shows the spanned result.
 */
package unnamed;

import android.text.Spanned;
import android.widget.TextView;

public interface MarkupRenderer {
   void registerListHandler(MarkupParser.Builder builder);

   void setSpannedText(TextView textView, Spanned text);

   void registerTableHandler(ComponentSet.Builder builder);

   String transformText(String text);

   void registerCodeHandler(MarkdownStyle.Builder builder);

   void registerHandlerType(MarkupRenderer.HandlerRegistry registry);

   void renderDocument(Node2 node, SyntaxTree tree);

   void addRenderer(Node2 node);

   void registerImageHandler(SyntaxTree.Factory factory);

   void registerBlockHandler(ExtensionLookup.Builder builder);

   void setupTextView(TextView textView);

   public interface Handler2<P extends MarkupRenderer> {
      void handle(P renderer);
   }

   /**
    * Registry that pairs a renderer class P with a handler whose type accepts P or a supertype, as
    * the ? super P bound allows.
    */
   public interface HandlerRegistry {
      <P extends MarkupRenderer> void registerTypedHandler(Class<P> type, MarkupRenderer.Handler2<? super P> handler);
   }
}
