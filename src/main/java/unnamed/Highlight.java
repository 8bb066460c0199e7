/*
 * Holder for a SpannableStringBuilder and the BackgroundColorSpan list tied to it, with equality
 * and hashing over both fields. The no-argument constructor passes through the mask constructor so
 * that both fields start as new empty objects; the two-argument constructor rejects null for
 * either field.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Highlighted text together with the background spans applied to it.
 */
public final class Highlight {
    public final SpannableStringBuilder builder;
    public final List<BackgroundColorSpan> spans;

    public Highlight() {
        // Mask 3 sets bit 1 (builder) and bit 2 (spans), so both nulls passed here are replaced by
        // a new SpannableStringBuilder and a new ArrayList.
        this(null, null, 3, null);
    }

    public Highlight(SpannableStringBuilder spannableStringBuilder, List<BackgroundColorSpan> list) {
        // getClass() throws NullPointerException for a null builder or list.
        spannableStringBuilder.getClass();
        list.getClass();
        this.builder = spannableStringBuilder;
        this.spans = list;
    }

    // Arguments whose bit is set in the mask are replaced by empty defaults.
    public Highlight(SpannableStringBuilder spannableStringBuilder, List list, int mask, DefaultConstructorMarker marker) {
        // For example, mask 2 keeps the given builder and replaces only the list with a new
        // ArrayList.
        this((mask & 1) != 0 ? new SpannableStringBuilder() : spannableStringBuilder,
                (mask & 2) != 0 ? new ArrayList() : list);
    }

    
    public final SpannableStringBuilder getBuilder() {
        return this.builder;
    }

    
    public final List<BackgroundColorSpan> getSpans() {
        return this.spans;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Highlight)) {
            return false;
        }
        Highlight otherHighlight = (Highlight) other;
        
        if (!KotlinStubsKt.objectsEqual(this.builder, otherHighlight.builder)) {
            return false;
        }
        
        if (!KotlinStubsKt.objectsEqual(this.spans, otherHighlight.spans)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, as 31 * builder hash + spans hash, so
        // equal highlights hash alike.
        return (this.builder.hashCode() * 31) + this.spans.hashCode();
    }

    @Override
    public String toString() {
        
        return "Highlight(builder=" + this.builder + ", spans=" + this.spans + ")";
    }
}
