/*
 * Marker subtype of MarkdownSpan that adds no members of its own.
 */
package unnamed;

public interface PlaceholderSpan extends MarkdownSpan {
}
