package unnamed;

/**
 * The kind of a sort option: it gives the option's label, as TextSource2.getLine asks for it.
 */
public interface FileComparatorFactory {
    /** The label for the option; color is the list's colour for it, reversed its direction. */
    CharSequence get(int color, boolean reversed);
}
