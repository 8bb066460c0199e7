/*
 * Contract for start and end chars, a size, comparing marks and copying a range.
 */
package unnamed;

public interface Cursor2 {
    char getStart();

    int compare(TextMark first, TextMark second);

    void copyRange(SourceRef from, SourceRef to, int toCapacity);

    char getEnd();

    int size();
}
