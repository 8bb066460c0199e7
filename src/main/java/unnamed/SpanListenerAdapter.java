/*
 * No-op base implementation of MarkupRenderer, so a subclass overrides only the hooks it needs.
 * Every registration, setup and render callback does nothing, and transformText passes text
 * through unchanged.
 */
package unnamed;

import android.text.Spanned;
import android.widget.TextView;

public abstract class SpanListenerAdapter implements MarkupRenderer {

    @Override
    public void registerListHandler(ListBlock.ListItem node) {
    }

    @Override
    public void addRenderer(Node2 node) {
    }

    @Override
    public void registerImageHandler(SyntaxTree.Factory factory) {
    }

    @Override
    public void setupTextView(TextView tv) {
    }

    @Override
    public void registerHandlerType(MarkupRenderer.HandlerRegistry reg) {
    }

    @Override
    public void registerTableHandler(ComponentSet.Builder ref) {
    }

    @Override
    public void renderDocument(Node2 node, SyntaxTree tree) {
    }

    @Override
    public void registerBlockHandler(ExtensionLookup.Builder ref) {
    }

    @Override
    public String transformText(String text) {
        // Identity transform, so a subclass that does not override this leaves the text exactly as
        // given.
        return text;
    }

    @Override
    public void setSpannedText(TextView tv, Spanned text) {
    }

    @Override
    public void registerCodeHandler(MarkdownStyle.Builder ref) {
    }
}
