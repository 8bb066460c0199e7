/*
 * Records one search hit: the matched text, its start and length, the segment around it and where
 * that segment begins, plus a shift added to positions. A highlighted copy of the segment is built
 * on demand, cached in cachedText and left out of serialization. Equality and hashing cover every
 * field except the cached highlight.
 */
package unnamed;

import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Objects;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TextMatch implements Serializable {
    /**
     * Built lazily by getHighlight. It does not depend on shift, so setShift does not stale it.
     */
    public CharSequence cachedText;
    public final String matched;
    public final int start;
    public final int length;
    public final String segment;
    public final int segmentStart;

    /**
     * shift is part of equals and hashCode, so changing it changes both results.
     */
    public int shift;

    public TextMatch(String matched, int start, int length, String segment, int segmentStart, int shift, int mask, DefaultConstructorMarker marker) {
        // Mask bit 32 selects the default shift of 0 and ignores the value passed in.
        this(matched, start, length, segment, segmentStart, (mask & 32) != 0 ? 0 : shift);
    }

    public TextMatch(String matched, int start, int length, String segment, int segmentStart, int shift) {
        this.matched = matched;
        this.start = start;
        this.length = length;
        this.segment = segment;
        this.segmentStart = segmentStart;
        this.shift = shift;
    }

    public final String getMatched() {
        return matched;
    }

    public final int getLength() {
        return length;
    }

    public final int getShift() {
        return shift;
    }

    public final void setShift(int shift) {
        this.shift = shift;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // The highlight is rebuilt on demand, so it is written as null.
        CharSequence cached = this.cachedText;
        // cachedText is not transient, so it is nulled for defaultWriteObject and restored in
        // finally, even if writing throws.
        this.cachedText = null;
        try {
            out.defaultWriteObject();
        } finally {
            this.cachedText = cached;
        }
    }


    public final int getLocalStart() {
        // Gives the match's offset inside segment; for example, start 120 with segmentStart 100
        // gives 20.
        return start - segmentStart;
    }

    public final int getShiftedStart() {
        return start + shift;
    }

    public final int getEnd() {
        // The end uses the shifted start; for example, start 120, shift 5 and length 4 give 129.
        return getShiftedStart() + length;
    }

    /**
     * The color is used only on the first build; later calls return the cached text whatever
     * int_color is.
     */
    public final CharSequence getHighlight(int int_color) {
        CharSequence value = this.cachedText;
        if (value == null) {
            CharSequence buildHighlight = buildHighlight(int_color);
            this.cachedText = buildHighlight;
            return buildHighlight;
        }
        return value;
    }

    public final CharSequence buildHighlight(int int_color) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(this.segment);
        int localStart = getLocalStart();
        // The end is clamped to the segment length. A negative local start or an empty clamped
        // range leaves the text without a highlight. For example, segment length 25, local start
        // 20 and length 10 give a span from 20 to 25.
        int minInt = Math.min(localStart + this.length, spannable.length());
        if (localStart >= 0 && localStart < minInt) {
            if (minInt > spannable.length()) {
                return spannable;
            }
            // SPAN_EXCLUSIVE_EXCLUSIVE, so typing at either edge does not extend the
            // highlight.
            spannable.setSpan(new BackgroundColorSpan(int_color), localStart, minInt, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    @Override
    public String toString() {
        return "FoundText(matched=" + this.matched + ", start=" + this.start + ", length=" + this.length + ", segment=" + this.segment + ", segmentStart=" + this.segmentStart + ", shift=" + this.shift + ")";
    }

    @Override
    public int hashCode() {
        return (((((((((this.matched.hashCode() * 31) + Integer.hashCode(this.start)) * 31) + Integer.hashCode(this.length)) * 31) + this.segment.hashCode()) * 31) + Integer.hashCode(this.segmentStart)) * 31) + Integer.hashCode(this.shift);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextMatch)) {
            return false;
        }
        TextMatch other = (TextMatch) obj;
        if (!Objects.equals(this.matched, other.matched)) {
            return false;
        }
        if (this.start != other.start) {
            return false;
        }
        if (this.length != other.length) {
            return false;
        }
        if (!Objects.equals(this.segment, other.segment)) {
            return false;
        }
        if (this.segmentStart != other.segmentStart) {
            return false;
        }
        return this.shift == other.shift;
    }
}
