/*
 * Closed set of theme modes: a book-based mode holding a FileRef, plus day, fixed and night modes.
 * Each of the last three has a shared instance, a constant hashCode and a fixed toString. Equality
 * for those three goes by type, so a separately constructed DayTheme still equals
 * DayTheme.instance.
 */
package unnamed;

public abstract class ThemeMode {

	public static final class BookSelection extends ThemeMode {
        public final FileRef book;

        public BookSelection(FileRef book) {
            this.book = book;
        }

        public final FileRef getBook() {
            return book;
        }

        @Override
        public final boolean equals(Object other) {
            if (this != other) {
                if (other instanceof BookSelection) {
                    BookSelection that = (BookSelection)other;
                    // Two selections are equal when EqualityUtils.equal accepts their
                    // books.
                    if (EqualityUtils.equal(this.book, that.book)) {
                        return true;
                    }

                    return false;
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public final int hashCode() {
			// A null book, which the constructor accepts, makes this throw NullPointerException.
			return book.hashCode();
        }

        @Override
        public final String toString() {
            return "Book(book=" + book + ")";
        }
    }

	public static final class DayTheme extends ThemeMode {
		public static final DayTheme instance;

		public DayTheme() {
		}

		@Override
		public final boolean equals(Object other) {
			// Any DayTheme counts as equal, which the constant hashCode below matches.
			return this == other ? true : other instanceof DayTheme;
		}

		@Override
        public final int hashCode() {
            // A constant rather than identity hashing, so every DayTheme hashes alike, as
            // type-based equals requires.
            return 1779291333;
        }

        @Override
        public final String toString() {
            return "Day";
        }

		static {
			instance = new DayTheme();
		}

    }

	public static final class FixedTheme extends ThemeMode {
		public static final FixedTheme instance;

		public FixedTheme() {
		}

		@Override
		public final boolean equals(Object other) {
			return this == other ? true : other instanceof FixedTheme;
		}

		@Override
		public final int hashCode() {
			return 504074845;
		}

		@Override
		public final String toString() {
			return "Fixed";
		}

		static {
			instance = new FixedTheme();
		}

	}

	public static final class NightTheme extends ThemeMode {
		public static final NightTheme instance;

		public NightTheme() {
		}

		@Override
		public final boolean equals(Object other) {
			return this == other ? true : other instanceof NightTheme;
		}

		@Override
		public final int hashCode() {
			return 511446785;
		}

		@Override
		public final String toString() {
			return "Night";
		}

		static {
			instance = new NightTheme();
		}

	}
}
