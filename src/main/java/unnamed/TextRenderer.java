/*
 * Plugin-style contract for text rendering. It has hooks that format raw text, style and render
 * tree nodes, and set or clear a TextView's spanned text, plus registration hooks for processor,
 * component, registry, callback and text-style builders.
 */
package unnamed;

import android.text.Spanned;
import android.widget.TextView;

public interface TextRenderer {

    String formatText(String raw);
    void applyStyle(TreeNode3 styledNode);
    void render(TreeNode3 node, ContentRenderer content);
    void setSpannedText(TextView target, Spanned styled);
    void clearText(TextView target);
    void registerAction(ContentRenderer.ProcessorFactory handler);
    void registerHandler(ComponentSet.Builder builder);
    void registerObserver(MarkwonRegistry.RegistryBuilder builder);
    void registerCallback(CallbackRegistry.Builder callback);
    void dispatchEvent(TextStyle.TextStyleBuilder builder);
    void subscribe(Subscriber subscriber);

    /**
     * Lets a caller name a renderer type by class and supply a handler that accepts instances of
     * that type.
     */
    interface Subscriber {
        <P extends TextRenderer> void subscribeType(Class<P> clazz, EventHandler<? super P> handler);
    }

    interface EventHandler<P extends TextRenderer> {
        void onEvent(P event);
    }
}
