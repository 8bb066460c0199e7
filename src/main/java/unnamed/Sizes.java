package unnamed;

/**
 * Holds a pair of ints as a width and a height (Dimensions: the selection's start and end that
 * EditTextController moves lines by).
 */
public final class Sizes {
    private Sizes() {
    }

    public static class Base {
        private final int width;
        private final int height;

        public Base(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public final int getWidth() {
            return width;
        }

        public final int getHeight() {
            return height;
        }
    }
}
