/*
 * Value object for one preview page: a version, the page list it belongs to, its index there, a
 * fixed page width and two mutable margins. Equality and hashing cover all six fields, so changing
 * a margin through its setter changes the hash code; an instance used as a key or set element
 * should not be mutated.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holder for one preview page and its layout values.
 */
public final class PreviewPage {
    public final int version;

    public final PageList pages;
    public final int index;

    public final int pageWidth;
    public int marginStart;
    public int marginEnd;

    /**
     * No argument is checked; pages must be non-null because hashCode dereferences it, while
     * equals compares it null-safely.
     */
    public PreviewPage(int version, PageList pages, int index, int pageW, int marginStart, int marginEnd) {
        this.version = version;
        this.pages = pages;
        this.index = index;
        this.pageWidth = pageW;
        this.marginStart = marginStart;
        this.marginEnd = marginEnd;
    }

    public final int getPageWidth() {
        return pageWidth;
    }

    public final PageList getPages() {
        return pages;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PreviewPage)) {
            return false;
        } else {
            PreviewPage page = (PreviewPage) other;
            // Fields are compared in declaration order and the first mismatch returns false.
            if (this.version != page.version) {
                return false;
            } else if (!Intrinsics.areEqual(this.pages, page.pages)) {
                return false;
            } else if (this.index != page.index) {
                return false;
            } else if (this.pageWidth != page.pageWidth) {
                return false;
            } else if (this.marginStart != page.marginStart) {
                return false;
            } else {
                return this.marginEnd == page.marginEnd;
            }
        }
    }

    public final int getIndex() {
        return index;
    }

    public final void setMarginEnd(int marginEnd) {
        this.marginEnd = marginEnd;
    }

    @Override
    public int hashCode() {
        // Polynomial hash with multiplier 31 over the fields in the same order as equals; int
        // overflow simply wraps.
        return (((((Integer.hashCode(this.version) * 31 + this.pages.hashCode()) * 31 + Integer.hashCode(this.index)) * 31 + Integer.hashCode(this.pageWidth)) * 31 + Integer.hashCode(this.marginStart)) * 31 + Integer.hashCode(this.marginEnd));
    }

    public final int getMarginEnd() {
        return marginEnd;
    }

    public final void setMarginStart(int marginStart) {
       this.marginStart = marginStart;
    }

    @Override
    public String toString() {
        int version = this.version;
        PageList pages = this.pages;
        int index = this.index;
        int pageWidth = this.pageWidth;
        int marginStart = this.marginStart;
        int marginEnd = this.marginEnd;
        // The width is printed under the label pageW, matching the constructor parameter name.
        return "PreviewPage(version=" + version + ", pages=" + pages + ", index=" + index + ", pageW=" + pageWidth + ", marginStart=" + marginStart + ", marginEnd=" + marginEnd + ")";
    }

    public final int getMarginStart() {
        return marginStart;
    }
}
