/*
 * Holds the books of one home folder and sorts them lazily by the current ManualSortingMode.
 * setMode only records the wanted order; the next getBooks call sorts when it differs from
 * sortedMode. Name modes compare FileRef keys through KeyComparator and NumericStringComparator,
 * modified-time modes compare root modification values, and MANUALLY hands the list to
 * FileComparators.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;
import java.util.List;
import kotlin.Unit;

public final class BookList
	extends BaseSession
{
	public final File home;

	public final List<FileRef> books;

	// Mode the list was last sorted by
	public ManualSortingMode sortedMode;

	public ManualSortingMode mode;

	public BookList(File home, List<FileRef> books, ManualSortingMode mode) {
		super();
		this.home = home;
		this.books = books;
		this.mode = mode;
	}

	public static File toFile(FileRef it) {
		return it.getRoot();
	}

	public final Object sort(ManualSortingMode mode) {
		Object result;
		switch (mode) {
		case NAME_ASC:
		case NAME_DESC:
			Comparator nameComparator = new NumericStringComparator();
			Comparator keyComparator = new KeyComparator<>(nameComparator);
			// isReversed turns an ascending comparator into the descending one by reversing it.
			if (mode.isReversed()) {
				keyComparator = keyComparator.reversed();
			}

			ListSorter.sort(books, keyComparator);
			result = Unit.INSTANCE;
			break;
		case LAST_MOD_ASC:
		case LAST_MOD_DESC:
			Comparator modifiedComparator = new LastModifiedComparator<>();
			if (mode.isReversed()) {
				modifiedComparator = modifiedComparator.reversed();
			}

			ListSorter.sort(books, modifiedComparator);
			result = Unit.INSTANCE;
			break;
		case MANUALLY:
			// MANUALLY does not sort here; it returns what FileComparators builds, with
			// BookList::toFile mapping each FileRef to its root file.
			result = FileComparators.createListComparator$default(mode, books, (UnaryFunction<FileRef, File>) BookList::toFile, null, 4, null);
			break;
		default:
			throw new kotlin.NoWhenBranchMatchedException();
		}

		return result;
	}

	public final List<FileRef> getBooks() {
		ManualSortingMode current = mode;
		// sortedMode starts null, so the first call sorts whenever mode is set; the same books
		// list is returned, with no copy made here.
		if (sortedMode != current) {
			sort(current);
			sortedMode = current;
		}

		return books;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof BookList)) {
			return false;
		} else {
			BookList that = (BookList)other;
			if (!Objects2.equal(home, that.home)) {
				return false;
			} else if (!Objects2.equal(books, that.books)) {
				return false;
			} else {
				return mode == that.mode;
			}
		}
	}

	public final File getHome() {
		return home;
	}

	@Override
	public int hashCode() {
		// Uses the same three fields as equals; sortedMode is left out of both, so lists differing
		// only in sort state are equal.
		return (home.hashCode() * 31 + books.hashCode()) * 31 + mode.hashCode();
	}

	public final void setMode(ManualSortingMode mode) {
		this.mode = mode;
	}

	@Override
	public String toString() {
		return "BookList(home=" + home + ", list=" + books + ", mode=" + mode + ")";
	}
}
