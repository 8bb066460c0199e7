/*
 * Callbacks for cursor moves by line and column, and for selection range changes.
 */
package unnamed;

public interface RangeListener {
	void onCursorMoved(int line, int column);
	void onSelectionChanged(int start, int end);
}
