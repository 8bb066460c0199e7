/*
 * Collects renderer plugins and builds a SpannedTextRenderer from them. build orders the plugins
 * with PluginSorter and lets each one, in that order, register handlers with five part builders.
 * It then assembles the built parts into the renderer together with the buffer type and the
 * whitespace-trimming flag. Building with no plugins fails.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds an instance of {@link Markup} for Android systems.
 *
 */
public class MarkdownBuilder implements Markup.Builder {

    public final Context context;

    /**
     * Holds plugins in the order they were added. build uses the order sortPlugins returns
     * instead.
     */
    public final List<MarkupRenderer> plugins = new ArrayList<>(3);

    /**
     * Defaults to a spannable buffer with whitespace trimming on.
     */
    public TextView.BufferType bufferType = TextView.BufferType.SPANNABLE;

    public boolean trimWhitespace = true;

    public MarkdownBuilder(Context context) {
        this.context = context;
    }

    @Override
    public Markup.Builder usePlugin(MarkupRenderer plugin) {
        plugins.add(plugin);
        return this;
    }

    @Override
    public Markup build() {
        if (!plugins.isEmpty()) {
            List<MarkupRenderer> orderedPlugins = sortPlugins(plugins);

            ParserRegistry.Builder markdownParserBuilder = new ParserRegistry.Builder();
            MarkdownStyle.Builder codeVisitorExtBuilder = MarkdownStyle.fromContext(this.context);
            ComponentSet.Builder htmlVisitorExtBuilder = new ComponentSet.Builder();
            AttributeRegistry.Builder imageVisitorExtBuilder = new AttributeRegistry.Builder();
            ExtensionLookup.Builder blockVisitorExtBuilder = new ComponentRegistry3.RegistryBuilder();

            // Each plugin, in sorted order, registers into all five builders before any of them is
            // built.
            for (MarkupRenderer plugin : orderedPlugins) {
                // collect all parts
                plugin.registerListHandler(markdownParserBuilder);
                plugin.registerCodeHandler(codeVisitorExtBuilder);
                plugin.registerTableHandler(htmlVisitorExtBuilder);
                plugin.registerImageHandler(imageVisitorExtBuilder);
                plugin.registerBlockHandler(blockVisitorExtBuilder);
            }

            // The table part is built after the code and block parts because it takes them as
            // inputs. The image source is then created from the image builder and the built table
            // part.
            ComponentSet htmlVisitorExt = htmlVisitorExtBuilder
                .build(codeVisitorExtBuilder.build(),
                    blockVisitorExtBuilder.build());
            SourceProvider imageVisitorExt = SourceProvider.create(imageVisitorExtBuilder, htmlVisitorExt);

            // The sorted plugins are passed on as an unmodifiable view.
            return new SpannedTextRenderer(
                bufferType,
                null,
                markdownParserBuilder.build(),
                imageVisitorExt,
                htmlVisitorExt,
                Collections.unmodifiableList(orderedPlugins),
                trimWhitespace);
        }
        // Reached only when no plugin was added.
        ErrorLog.fail("No plugins were added to this builder. Use #usePlugin method to add them");
        return null;
    }

    public static List<MarkupRenderer> sortPlugins(List<MarkupRenderer> components) {
        final PluginSorter sorter = new PluginSorter(components);
        return sorter.sort();
    }
}
