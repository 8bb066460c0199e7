package unnamed;

public interface TextSource2 {

	boolean isReversed();

	FileComparatorFactory getLayout();

	/**
	 * Obtains the text for the given line from the layout, honouring {@link #isReversed()}.
	 */
	default CharSequence getLine(int line) {
		return getLayout().get(line, isReversed());
	}
}
