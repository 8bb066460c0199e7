package unnamed;

/**
 * Passes both ints unchanged to Sizes.Base and adds no state.
 */
public class Dimensions extends Sizes.Base {
    public Dimensions(int width, int height) {
        super(width, height);
    }

    /** A real selection, widened to whole lines when moved. */
    public static final class Flexible extends Dimensions {
        public Flexible(int start, int end) {
            super(start, end);
        }
    }

    /** A cursor on a blank first line. */
    public static final class Auto extends Dimensions {
        public Auto(int start, int end) {
            super(start, end);
        }
    }

    /** A cursor with nothing movable around it. */
    public static final class Fixed extends Dimensions {
        public Fixed(int start, int end) {
            super(start, end);
        }
    }

    /** A cursor on a blank line, bounded by horizontal and vertical (the newlines around it). */
    public static final class Padding extends Dimensions {
        private final int horizontal;
        private final int vertical;

        public Padding(int start, int end, int horizontal, int vertical) {
            super(start, end);
            this.horizontal = horizontal;
            this.vertical = vertical;
        }

        public int getHorizontal() {
            return horizontal;
        }

        public int getVertical() {
            return vertical;
        }
    }

    /** A cursor inside a line that runs from horizontal to vertical. */
    public static final class Margin extends Dimensions {
        private final int horizontal;
        private final int vertical;

        public Margin(int start, int end, int horizontal, int vertical) {
            super(start, end);
            this.horizontal = horizontal;
            this.vertical = vertical;
        }

        public int getHorizontal() {
            return horizontal;
        }

        public int getVertical() {
            return vertical;
        }
    }
}
