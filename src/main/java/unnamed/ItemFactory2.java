/*
 * Builds ClickedItem instances from an fv2 digest. Both factories take the label from try__3() and
 * an offset from this__3() shifted left by two, and keep the callback; IndexedItem also records an
 * index.
 */
package unnamed;

public class ItemFactory2 {
    public static ClickedItem createIndexed(fv2 digest, int index, xc2 callback) {
        // The shift multiplies by four, e.g. this__3() of 5 gives offset 20; values at or above
        // 2^29 overflow into the sign bit.
        return new IndexedItem(digest.this__3() << 2, index, digest.try__3(), callback);
    }

    public static ClickedItem createText(fv2 digest, xc2 callback) {
        return new TextItem(digest.this__3() << 2, digest.try__3(), callback);
    }

    public static class TextItem implements ClickedItem {
        public final xc2 callback;
        public final int offset;
        public final String text;

        public TextItem(int offset, String text, xc2 callback) {
            this.offset = offset;
            this.text = text;
            this.callback = callback;
        }

        @Override
        public String getLabel() {
            return this.text;
        }

    }

    public static class IndexedItem implements ClickedItem {
        public final xc2 callback;
        public final int index;
        public final int offset;
        public final String label;

        public IndexedItem(int offset, int index, String label, xc2 callback) {
            this.offset = offset;
            this.index = index;
            this.label = label;
            this.callback = callback;
        }

        @Override
        public String getLabel() {
            return this.label;
        }
    }
}
