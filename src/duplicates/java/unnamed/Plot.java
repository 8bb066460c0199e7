/*
 * Describes one header-delimited section of a text file: the source file, a trace string, the
 * section's index, its heading level lv, the header text with start and end offsets, the body
 * content and a mutable storyline index. getLabel builds a heading-style label from lv, the trace
 * and the header text, then caches it. nextHeaderIndex returns the offset just past this section's
 * header. Equality and hashing cover all nine constructor values but not the cached label.
 */
package unnamed;

import java.io.File;
import java.util.Objects;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Plot {
    public static final Companion COMPANION = new Companion(null);
    public final String content;
    /**
     * Filled on the first getLabel call and left out of equals, hashCode and toString; it depends
     * only on final fields, so it never goes stale.
     */
    public String cachedLabel;
    public final File file;
    public final int lv;
    public final int headerEnd;
    public final int headerStart;
    /**
     * The only mutable value in equals and hashCode, so changing it on a Plot already stored in a
     * hash-based set or used as a map key leaves that entry unreachable.
     */
    public int storylineIdx;
    public final String header;
    public final int plotIndex;
    public final String srcTrace;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }
    }

    public Plot(File file, String srcTrace, int plotIndex, int lv, String header, int headerStart, int headerEnd, String content, int storylineIdx) {
        Objects.requireNonNull(file);
        Objects.requireNonNull(srcTrace);
        Objects.requireNonNull(header);
        Objects.requireNonNull(content);
        this.file = file;
        this.srcTrace = srcTrace;
        this.plotIndex = plotIndex;
        this.lv = lv;
        this.header = header;
        this.headerStart = headerStart;
        this.headerEnd = headerEnd;
        this.content = content;
        this.storylineIdx = storylineIdx;
    }

    public final String getContent() {
        return this.content;
    }

    public final File getFile() {
        return this.file;
    }

    /**
     * Example: lv 2, srcTrace "a.md", header "## Intro" gives "## a.md/Intro"; with lv 0 the
     * result is just "# a.md".
     */
    public final String getLabel() {
        String label = this.cachedLabel;
        if (label == null) {
            StringBuilder sb = new StringBuilder();
            int level = this.lv;
            if (level > 0) {
                int count = 0;
                do {
                    count++;
                    sb.append('#');
                } while (count < level);
                sb.append(" ");
            } else {
                sb.append("# ");
            }
            sb.append(this.srcTrace);
            if (this.lv > 0) {
                sb.append("/");
                // Copying starts at index lv + 1, which skips lv leading characters and one more;
                // if the header is no longer than that, nothing follows the slash.
                int index = this.lv + 1;
                if (this.header.length() > index) {
                    int length = this.header.length();
                    do {
                        sb.append(this.header.charAt(index));
                        index++;
                    } while (index < length);
                }
            }
            label = sb.toString();
            this.cachedLabel = label;
        }
        return label;
    }

    public final int getStorylineIdx() {
        return this.storylineIdx;
    }

    /**
     * Returns null for level 0; otherwise returns headerEnd, plus one when content is non-empty.
     * For example, headerEnd 10 with content "x" gives 11, and empty content gives 10.
     */
    public final Integer nextHeaderIndex() {
        if (this.lv == 0) {
            return null;
        }
        return Integer.valueOf(this.content.length() == 0 ? this.headerEnd : this.headerEnd + 1);
    }

    public final void setStorylineIdx(int storylineIdx) {
        this.storylineIdx = storylineIdx;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Plot)) {
            return false;
        }
        Plot plot = (Plot) obj;
        if (!Intrinsics.areEqual(this.file, plot.file)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.srcTrace, plot.srcTrace)) {
            return false;
        }
        if (this.plotIndex != plot.plotIndex) {
            return false;
        }
        if (this.lv != plot.lv) {
            return false;
        }
        if (!Intrinsics.areEqual(this.header, plot.header)) {
            return false;
        }
        if (this.headerStart != plot.headerStart) {
            return false;
        }
        if (this.headerEnd != plot.headerEnd) {
            return false;
        }
        if (Intrinsics.areEqual(this.content, plot.content)) {
            return this.storylineIdx == plot.storylineIdx;
        }
        return false;
    }

    public int hashCode() {
        // Folds the fields in the same order that equals compares them.
        return (((((((((((((((this.file.hashCode() * 31) + this.srcTrace.hashCode()) * 31) + Integer.hashCode(this.plotIndex)) * 31) + Integer.hashCode(this.lv)) * 31) + this.header.hashCode()) * 31) + Integer.hashCode(this.headerStart)) * 31) + Integer.hashCode(this.headerEnd)) * 31) + this.content.hashCode()) * 31) + Integer.hashCode(this.storylineIdx);
    }

    public String toString() {
        File file = this.file;
        String srcTrace = this.srcTrace;
        int plotIndex = this.plotIndex;
        int lv = this.lv;
        String header = this.header;
        int headerStart = this.headerStart;
        int headerEnd = this.headerEnd;
        String content = this.content;
        int storylineIdx = this.storylineIdx;
        return "Plot(src=" + file + ", srcTrace=" + srcTrace + ", plotIndex=" + plotIndex + ", lv=" + lv + ", header=" + header + ", headerStart=" + headerStart + ", headerEnd=" + headerEnd + ", content=" + content + ", storylineIdx=" + storylineIdx + ")";
    }

    /**
     * When bit 256 of mask is set, storylineIdx becomes -1 and the value passed in is ignored; no
     * other mask bit changes anything.
     */
    public Plot(File file, String srcTrace, int plotIndex, int lv, String header, int headerStart, int headerEnd, String content, int storylineIdx, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(file, srcTrace, plotIndex, lv, header, headerStart, headerEnd, content, (mask & 256) != 0 ? -1 : storylineIdx);
    }
}
