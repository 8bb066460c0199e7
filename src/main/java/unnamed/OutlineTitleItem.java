/*
 * Immutable value holding a title's text, start, end and level, with equals, hashCode and toString
 * over all four fields. Through Dimensioned it reports start as its width and end as its height.
 */
package unnamed;

public final class OutlineTitleItem implements Dimensioned {

    public final String text;
    public final int start;
    public final int end;
    public final int level;
    
    public OutlineTitleItem(final String text, final int start, final int end, final int level) {
        super();
        this.text = text;
        this.start = start;
        this.end = end;
        this.level = level;
    }

    public String getText() {
        return this.text;
    }

    @Override
    public int getWidth() {
        // Width is start itself, not a span computed from start and end.
        return this.start;
    }

    @Override
    public int getHeight() {
        return this.end;
    }

    /**
     * Identity returns true at once; otherwise only another OutlineTitleItem with equal text and
     * the same start, end and level matches.
     */
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof OutlineTitleItem) {
                final OutlineTitleItem other = (OutlineTitleItem)o;
                if (Objects2.equals(this.text, other.text) && this.start == other.start && this.end == other.end && this.level == other.level) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the fields in declaration order with the multiplier 31, so equal items hash alike;
        // text must be non-null here or this throws NullPointerException.
        return ((this.text.hashCode() * 31 + Integer.hashCode(this.start)) * 31 + Integer.hashCode(this.end)) * 31 + Integer.hashCode(this.level);
    }

    public String toString() {
        return "OutlineTitleItem(text=" + this.text + ", start=" + this.start + ", end=" + this.end + ", level=" + this.level + ')';
    }
}
