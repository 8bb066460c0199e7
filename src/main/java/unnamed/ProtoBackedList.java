/*
 * A raw List that also offers a snapshot, a protobuf merge and indexed reads.
 */
package unnamed;

import java.util.List;

public interface ProtoBackedList extends List {
	List<?> snapshot();

	void mergeFrom(com.google.protobuf.goto_ value);

	Object getAt(int i);
}
