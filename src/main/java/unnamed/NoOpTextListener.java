/*
 * A TextRenderer base where every hook has an empty body and formatText returns its input
 * unchanged, so subclasses override only the callbacks they need.
 */
package unnamed;

import android.text.Spanned;
import android.widget.TextView;

/**
 * The class is abstract, so it cannot be instantiated directly, and the empty bodies serve as
 * defaults.
 */
public abstract class NoOpTextListener implements TextRenderer {
    @Override
    public void registerAction(ContentRenderer.ProcessorFactory processorFactory) {

    }

    @Override
    public void registerCallback(Registry.Callback callback) {

    }

    @Override
    public void registerHandler(ComponentSet.Builder builder) {

    }

    @Override
    public void registerObserver(ObserverRegistry.Builder registryBuilder) {

    }

    /**
     * The text is passed through as given, null included.
     */
    @Override
    public String formatText(String s) {
        return s;
    }

    @Override
    public void clearText(TextView textView) {

    }

    @Override
    public void setSpannedText(TextView textView, Spanned markdown) {

    }

    @Override
    public void applyStyle(TreeNode3 node) {

    }

    @Override
    public void render(TreeNode3 node, ContentRenderer renderer) {

    }

    @Override
    public void subscribe(TextRenderer.Subscriber subscriber) {

    }

    @Override
    public void dispatchEvent(TextStyle.Builder builder) {

    }
}
