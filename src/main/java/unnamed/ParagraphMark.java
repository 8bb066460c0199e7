/*
 * Immutable value tying a data item to a marker and a maker over the half-open range from
 * relativeStart up to but not including relativeEnd. contains and overlaps test positions against
 * that range, while equals, hashCode and toString compare, hash and print all five fields.
 */
package unnamed;

/**
 * A data class that holds information about a paragraph mark.
 */


public final class ParagraphMark<T> {
    public final SpanChangeListener<T> marker;
    public final ContentFactory<T> maker;
    public final T data;
    public final int relativeStart;
    public final int relativeEnd;


    /**
     * The getClass calls throw NullPointerException for a null marker or maker before any field is
     * set; data may be null, and start is not checked against end.
     */
    public ParagraphMark(SpanChangeListener<T> matchRule, ContentFactory<T> matchListener, T data, int relativeStart, int relativeEnd) {
        matchRule.getClass();
        matchListener.getClass();

        this.marker = matchRule;
        this.maker = matchListener;
        this.data = data;
        this.relativeStart = relativeStart;
        this.relativeEnd = relativeEnd;
    }

    public final SpanChangeListener<T> marker() {
        return marker;
    }
    public final ContentFactory<T> maker() {
        return maker;
    }
    public final T data() {
        return data;
    }
    public final int relativeStart() {
        return relativeStart;
    }
    public final int relativeEnd() {
        return relativeEnd;
    }

    /**
     * The end is exclusive: with start 2 and end 5, positions 2, 3 and 4 are contained and 5 is
     * not.
     */
    public final boolean contains(int position) {
        int relativeStart = relativeStart();
        return position < relativeEnd() && relativeStart <= position;
    }

    public final boolean overlaps(ParagraphMark<?> paragraphMark) {
        paragraphMark.getClass();
        // Checks only the other mark's first and last positions against this range, so the result
        // depends on which mark is the receiver. For example, a 0 to 10 mark overlaps a 3 to 5
        // mark, but the 3 to 5 mark gives false for the 0 to 10 one, because neither 0 nor 9 lies
        // inside it.
        return contains(paragraphMark.relativeStart) || contains(paragraphMark.relativeEnd - 1);
    }

    @Override
    public boolean equals(Object anyRight) {
        if (this == anyRight) {
            return true;
        }
        if (!(anyRight instanceof ParagraphMark)) {
            return false;
        }
        ParagraphMark paragraphMark = (ParagraphMark) anyRight;
        if (!Objects2.objectsEqual(this.marker, paragraphMark.marker) || !Objects2.objectsEqual(this.maker, paragraphMark.maker) || !Objects2.objectsEqual(this.data, paragraphMark.data) || this.relativeStart != paragraphMark.relativeStart || this.relativeEnd != paragraphMark.relativeEnd) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields with multiplier 31 in the same order that equals compares them, with
        // a null data adding 0, so equal marks get equal hashes.
        int hashCode = ((this.marker.hashCode() * 31) + this.maker.hashCode()) * 31;
        T data = this.data;
        return (((hashCode + (data == null ? 0 : data.hashCode())) * 31 + Integer.hashCode(this.relativeStart)) * 31) + Integer.hashCode(this.relativeEnd);
    }

    @Override
    public String toString() {
        SpanChangeListener<T> marker = this.marker;
        ContentFactory<T> maker = this.maker;
        T data = this.data;
        int relativeStart = this.relativeStart;
        int relativeEnd = this.relativeEnd;
        StringBuilder sb = new StringBuilder();
        sb.append("ParagraphMark(marker=");
        sb.append(marker);
        sb.append(", maker=");
        sb.append(maker);
        sb.append(", data=");
        sb.append(data);
        sb.append(", relativeStart=");
        sb.append(relativeStart);
        sb.append(", relativeEnd=");
        sb.append(relativeEnd);
        sb.append(')');
        return sb.toString();
    }
}
