package unnamed;

/**
 * What the markdown view renders: the syntax, the images, or both.
 */
public enum RenderRequest {
    FULL(true, true),
    SYNTAX(true, false),
    IMAGE(false, true);

    public final boolean syntax;
    public final boolean images;

    RenderRequest(boolean syntax, boolean images) {
        this.syntax = syntax;
        this.images = images;
    }

    /** Whether this request renders images, whose count the view follows. */
    public boolean isActive() {
        return images;
    }

    /** A rule set for this request, held by the renderer until the request changes. */
    public SpanSet borrowSpanSet() {
        return new SpanSet(this);
    }
}
