/*
 * Value object for an outline paragraph: its text plus start and end values, with equality and
 * hashing over all three. It satisfies Dimensioned by reporting start as width and end as height.
 */
package unnamed;

public final class OutlineParagraphItem implements Dimensioned
{
    /**
     * 文本
     */
    public final String text;
    public final int start;
    public final int end;

    public OutlineParagraphItem(String text, int start, int end)
    {
        this.text = text;
        this.start = start;
        this.end = end;
    }

    @Override
    public boolean equals(Object other)
    {
        if (this == other) {
            return true;
        } else if (!(other instanceof OutlineParagraphItem)) {
            return false;
        } else {
            OutlineParagraphItem item = (OutlineParagraphItem) other;
            if (!Objects2.same(this.text, item.text)) {
                return false;
            } else if (this.start != item.start) {
                return false;
            } else {
                return this.end == item.end;
            }
        }
    }

    /**
     * Width here is the start value rather than a measured size; getHeight likewise returns end.
     */
    @Override
    public int getWidth()
    {
        return this.start;
    }

    @Override
    public int hashCode()
    {
        // Example: text "a" (hash 97), start 1 and end 2 give (97 * 31 + 1) * 31 + 2 = 93250.
        return (this.text.hashCode() * 31 + Integer.hashCode(this.start)) * 31 + Integer.hashCode(this.end);
    }

    @Override
    public int getHeight()
    {
        return this.end;
    }

    @Override
    public String toString()
    {
        return "OutlineParagraphItem(text=" + this.text + ", start=" + this.start + ", end=" + this.end + ")";
    }

    public String getText()
    {
        return text;
    }
}
