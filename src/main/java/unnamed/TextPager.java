package unnamed;

/**
 * The layouter of a print bundle's plain text: it lays the text out as it stands, with no Markdown
 * rendering and no page footer.
 */
public final class TextPager {
    public String text;

    public TextPager(String text) {
        this.text = text;
    }

    public final void clear() {
        this.text = null;
    }

    public final boolean isRichTextEnabled() {
        return false;
    }
}
