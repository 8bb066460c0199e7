/*
 * Adds strikethrough to markdown rendering. It registers the parser extension, maps ExtraBase
 * nodes to a StrikethroughSpan, and, while traversing, gives each node a start position taken from
 * the visitor's length before the node is handled.
 */
package unnamed;

import android.text.style.StrikethroughSpan;

import java.util.Collections;

public class StrikethroughPlugin extends PluginBase {
    public static StrikethroughPlugin create() {
        return new StrikethroughPlugin();
    }

    @Override
    public void registerBlockHandler(ExtensionLookup.Builder builder) {
        builder.addExtension(ExtraBase.class, new Rule() {
            @Override
            public Object create(ComponentSet markwon, KeyValueStore3 theme) {
                // A new span for each node, because one Android span object can cover only one
                // range of a Spannable.
                return new StrikethroughSpan();
            }
        });
    }

    @Override
    public void registerImageHandler(SyntaxTree.Factory factory) {
        factory.createTyped(ExtraBase.class, new SyntaxTree.Callback<ExtraBase>() {
            @Override
            public void onEvent(SyntaxTree visitor, ExtraBase gfm) {
                // Read before remove runs, because replace needs the start position. Swapping the
                // two calls would pass the later length.
                int length = visitor.length();
                visitor.remove(gfm);
                visitor.replace(gfm, length);
            }
        });
    }

    @Override
    public void registerListHandler(NodeParser.Builder builder) {
        builder.extensions(Collections.singleton(StrikeExtension.create()));
    }
}
