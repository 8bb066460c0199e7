/*
 * Callback interface for element, comment, processing-instruction and document start/end events,
 * each receiving a LifecycleOwner; every method defaults to a no-op, so implementers override only
 * the events they need.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public interface EventVisitor extends ContentListener {
	default void onStartElement(final LifecycleOwner context) {
	}

	default void onEndElement(final LifecycleOwner context) {
	}

	default void onComment(final LifecycleOwner context) {
	}

	default void onProcessingInstruction(final LifecycleOwner context) {
	}

	default void onStartDocument(final LifecycleOwner context) {
	}

	default void onEndDocument(final LifecycleOwner context) {
	}
}
