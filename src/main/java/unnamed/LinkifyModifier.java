/*
 * Adds automatic link detection to markup rendering. When registered, it installs a handler that
 * gives each LinkifyRule an applier chosen by the enabled flag. The applier runs link detection on
 * a copy of the text. It then turns each URL found into the tree's destination-link spans at the
 * matching positions.
 */
package unnamed;

import androidx.core.text.util.LinkifyCompat;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;
import android.text.util.Linkify;

public class LinkifyModifier extends SpanListenerAdapter {
    /**
     * True selects PlainTextLinker, which uses LinkifyCompat, and false selects UrlLinker, which
     * uses Linkify.
     */
    public final boolean enabled;
    /**
     * Linkify mask passed unchanged to addLinks.
     */
    public final int mask;

    public LinkifyModifier(int mask, boolean enabled) {
        this.mask = mask;
        this.enabled = enabled;
    }

    /**
     * Static accessors that the anonymous handler uses to read the outer instance's fields.
     */
    public static boolean isEnabled(LinkifyModifier modifier) {
        return modifier.enabled;
    }

    public static int getMask(LinkifyModifier modifier) {
        return modifier.mask;
    }

    /**
     * create always picks the Linkify path; use the constructor with true to get LinkifyCompat.
     */
    public static LinkifyModifier create(int mask) {
        return new LinkifyModifier(mask, false);
    }

    @Override
    public void registerHandlerType(MarkupRenderer.HandlerRegistry builder) {
        builder.registerTypedHandler(LinkifyRule.class, new MarkupRenderer.Handler2<LinkifyRule>() {
            @Override
            public void handle(LinkifyRule linkifyRule) {
                // When enabled, LinkifyCompat detects links; otherwise Android's Linkify does,
                // with the same mask.
                boolean enabled = LinkifyModifier.isEnabled(LinkifyModifier.this);
                LinkifyModifier modifier = LinkifyModifier.this;
                linkifyRule.setApplier(enabled ? new PlainTextLinker(LinkifyModifier.getMask(modifier)) : new UrlLinker(LinkifyModifier.getMask(modifier)));
            }
        });
    }

    /**
     * Overrides only linkify, so the span mapping in UrlLinker.apply is shared.
     */
    public static class PlainTextLinker extends UrlLinker {
        public PlainTextLinker(int i) {
            super(i);
        }

        @Override
        public boolean linkify(Spannable spannable, int i) {
            return LinkifyCompat.addLinks(spannable, i);
        }
    }

    public static class UrlLinker implements LinkifyRule.Applier {
        public final int mask;

        public UrlLinker(int i) {
            this.mask = i;
        }

        @Override
        public void apply(SyntaxTree tree, String text, int offset) {
            // Without a DestinationLink rule in the tree's root, apply does nothing.
            Rule rule = tree.getRoot().getRules().get(DestinationLink.class);
            if (rule != null) {
                // Linking runs on a copy of text, so span offsets are relative to it and are
                // shifted by offset into the tree.
                SpannableStringBuilder linked = new SpannableStringBuilder(text);
                // Spans are read only when addLinks reports that it added a link.
                if (linkify(linked, this.mask)) {
                    int length = linked.length();
                    URLSpan[] spans = linked.getSpans(0, length, URLSpan.class);
                    if (spans != null && spans.length > 0) {
                        KeyValueStore3 context = tree.getContext();
                        Builder builder = tree.builder();
                        for (URLSpan span : spans) {
                            // The URL is stored in the context before getSpans runs, so the spans
                            // built for each link carry that link's URL. For example, a span at 4
                            // to 9 with offset 100 is set on the tree at 104 to 109.
                            BlockKeys.linkDestination.set(context, span.getURL());
                            Builder.setSpans(builder, rule.getSpans(tree.getRoot(), context), linked.getSpanStart(span) + offset, linked.getSpanEnd(span) + offset);
                        }
                    }
                }
            }
        }

        /**
         * Overridable hook for link detection, and it reports whether any link was added.
         */
        public boolean linkify(Spannable spannable, int linkMask) {
            return Linkify.addLinks(spannable, linkMask);
        }
    }
}
