/*
 * Immutable value for four integer inset sides. It converts from a Rect or an
 * android.graphics.Insets, converts back to Insets, and combines two values side by side with max
 * or min. Every static factory goes through of(), which hands back the shared EMPTY instance for
 * all-zero input. equals and hashCode cover all four sides, so shared and freshly built instances
 * still compare by value.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;

public final class EdgeInsets {
    /**
     * The one place where toInsets builds the platform Insets object.
     */
    public static class InsetsFactory {
        public static Insets createInsets(int left, int top, int right, int bottom) {
            return Insets.of(left, top, right, bottom);
        }
    }

    public static final EdgeInsets EMPTY = new EdgeInsets(0, 0, 0, 0);
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;

    public EdgeInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static EdgeInsets fromRect(Rect rect) {
        // Copies the rect's four fields directly as side widths. For example, Rect(0,10,100,200)
        // gives right=100 and bottom=200, not a width or height.
        return of(rect.left, rect.top, rect.right, rect.bottom);
    }

    public static EdgeInsets fromInsets(Insets insets) {
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }

    public static EdgeInsets maxOf(EdgeInsets edgeInsets, EdgeInsets edgeInsets2) {
        // Each side is taken on its own. For example, (0,24,0,0) and (0,0,0,48) give (0,24,0,48).
        return of(Math.max(edgeInsets.left, edgeInsets2.left), Math.max(edgeInsets.top, edgeInsets2.top), Math.max(edgeInsets.right, edgeInsets2.right), Math.max(edgeInsets.bottom, edgeInsets2.bottom));
    }

    public static EdgeInsets minOf(EdgeInsets edgeInsets, EdgeInsets edgeInsets2) {
        return of(Math.min(edgeInsets.left, edgeInsets2.left), Math.min(edgeInsets.top, edgeInsets2.top), Math.min(edgeInsets.right, edgeInsets2.right), Math.min(edgeInsets.bottom, edgeInsets2.bottom));
    }

    public static EdgeInsets of(int left, int top, int right, int bottom) {
        // All-zero input reuses EMPTY instead of allocating, so callers may receive the shared
        // instance.
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return EMPTY;
        }
        return new EdgeInsets(left, top, right, bottom);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        EdgeInsets edgeInsets = (EdgeInsets) obj;
        if (this.bottom != edgeInsets.bottom || this.left != edgeInsets.left || this.right != edgeInsets.right || this.top != edgeInsets.top) {
            return false;
        }
        return true;
    }

    public Insets toInsets() {
        return InsetsFactory.createInsets(left, top, right, bottom);
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier fold over left, top, right and bottom. For example,
        // (1,2,3,4) gives ((1*31+2)*31+3)*31+4 = 31810.
        return (((((this.left * 31) + this.top) * 31) + this.right) * 31) + this.bottom;
    }

    @Override
    public String toString() {
        return "Insets{left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + '}';
    }
}
