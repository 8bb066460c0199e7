package unnamed;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ParagraphSegment {
    public final int hash;
    public final int length;
    public final List<ParagraphMark<?>> marks;
    public final AtomicInteger version;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParagraphSegment)) {
            return false;
        }
        ParagraphSegment paragraphSegment = (ParagraphSegment) obj;
        // AtomicInteger does not override equals, so version compares by identity: segments
        // holding separate counters are never equal, even when the counts match.
        return this.hash == paragraphSegment.hash && this.length == paragraphSegment.length && Intrinsics.areEqual(this.marks, paragraphSegment.marks) && Intrinsics.areEqual(this.version, paragraphSegment.version);
    }

    public int hashCode() {
        // Uses the identity hash of version, which matches how equals treats it.
        return (((((Integer.hashCode(this.hash) * 31) + Integer.hashCode(this.length)) * 31) + this.marks.hashCode()) * 31) + this.version.hashCode();
    }

    public String toString() {
        return "ParagraphSegment(hash=" + this.hash + ", length=" + this.length + ", marks=" + this.marks + ", version=" + this.version + ")";
    }

    public ParagraphSegment(int hash, int length, List<? extends ParagraphMark<?>> marks, AtomicInteger version) {
        this.hash = hash;
        this.length = length;
        this.marks = (List<ParagraphMark<?>>) (List) marks;
        this.version = version;
    }

    public ParagraphSegment(int hash, int length, List marks, AtomicInteger version, int mask, DefaultConstructorMarker marker) {
        // Kotlin default-argument bridge: bit 8 of mask means version was omitted, so a new counter
        // starting at 0 is used.
        this(hash, length, marks, (mask & 8) != 0 ? new AtomicInteger() : version);
    }

    public final List<ParagraphMark<?>> getMarks() {
        return this.marks;
    }

    public AtomicInteger getVersion() {
        return this.version;
    }

    public final boolean coversRange(CharSequence text, int start, int end) {
        // Checks only the length and bounds, not the content or hash. With length 5, start=3 and end=8,
        // a 10-character text gives true and a 7-character text gives false.
        return this.length == end - start && text.length() >= end;
    }
}
