package unnamed;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.List;

/**
 * Renders parsed markup into {@link Spanned} text and delivers the result to a {@link TextView}.
 */
public class SpannedTextRenderer extends TextRenderer {

    public final TextConverter converter;
    public final SourceProvider builderFactory;
    public final ComponentSet spanConfig;
    public final TextView.BufferType bufferType;
    public final List<MarkupRenderer> plugins;
    public final boolean showSourceIfEmpty;

    /**
     * @param bufferType the buffer type used when the text is set on a view
     * @param format not kept by this renderer
     * @param converter the instance used to parse incoming text
     * @param builderFactory provides the builder that collects the rendered spans
     * @param spanConfig the span configuration
     * @param plugins plugins that transform the input and take part in rendering
     * @param showSourceIfEmpty whether the original source is used as the displayed text if
     *                          rendering produces empty output for non-empty input
     */
    public SpannedTextRenderer(
        TextView.BufferType bufferType,
        Type format,
        TextConverter converter,
        SourceProvider builderFactory,
        ComponentSet spanConfig,
        List<MarkupRenderer> plugins,
        boolean showSourceIfEmpty
    ) {
        this.bufferType = bufferType;
        this.converter = converter;
        this.builderFactory = builderFactory;
        this.spanConfig = spanConfig;
        this.plugins = plugins;
        this.showSourceIfEmpty = showSourceIfEmpty;
    }

    /**
     * Renders the provided {@code document} into a {@link Spanned} sequence.
     * @param document the output of the converter used to parse incoming text
     * @return the styled {@link Spanned} text
     */
    public Spanned render(Node2 document) {
        // Plugins see the parsed document in list order before a builder is requested, so anything
        // they add to it is in place when the document is attached below.
        for (MarkupRenderer plugin : plugins) {
            plugin.addRenderer(document);
        }
        // The builder comes from the factory on every call and is attached to the document before
        // any plugin renders into it. The Spanned result is built from that builder.
        final SyntaxTree builder = builderFactory.provide();
        document.attach(builder);
        for (MarkupRenderer plugin : plugins) {
            plugin.renderDocument(document, builder);
        }
        return builder.builder().build();
    }

    /**
     * Binds {@code text} to {@code textView} with the configured buffer type,
     * letting every plugin see the text before and the view after it is set.
     * @param textView The view that will hold the text
     * @param text The {@link Spanned} sequence that {@code textView} will hold
     */
    public void applyText(TextView textView, Spanned text) {
        // Each plugin sees the text before the view receives it and the view after setText, in
        // list order. Moving either loop across setText changes what plugins observe.
        for (MarkupRenderer plugin : plugins) {
            plugin.setSpannedText(textView, text);
        }
        textView.setText(text, bufferType);
        for (MarkupRenderer plugin : plugins) {
            plugin.setupTextView(textView);
        }
    }

    /**
     * Renders {@code sourceText} into styled {@link Spanned}.
     * @return a {@link Spanned} sequence that can be bound to a {@link TextView}
     */
    public Spanned renderText(String sourceText) {
        final Spanned spanned = render(preprocess(sourceText));
        // The plain source is returned only when rendering is empty, the flag is set and the
        // source has text. A null or empty source keeps the empty rendering.
        if (TextUtils.isEmpty(spanned) && showSourceIfEmpty && !TextUtils.isEmpty(sourceText)) {
            return new SpannableStringBuilder(sourceText);
        }
        return spanned;
    }

    /**
     * Renders {@code sourceText} and binds the result to {@code textView}.
     * @param sourceText a text in the markup format that the converter expects
     */
    @Override
    public void setText(TextView textView, String sourceText) {
        applyText(textView, renderText(sourceText));
    }

    /**
     * Each plugin transforms the previous plugin's output, in list order. With no plugins the
     * source is parsed unchanged.
     */
    public Node2 preprocess(String sourceText) {
        String input = sourceText;
        for (MarkupRenderer plugin : plugins) {
            input = plugin.transformText(input);
        }
        return converter.parse(input);
    }
}
