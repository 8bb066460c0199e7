/*
 * Static pass-through wrappers that set an AccessibilityRecord's maximum horizontal and vertical
 * scroll offsets and its source view with a virtual descendant id, each forwarding its arguments
 * unchanged to the record.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityRecord;

/**
 * Static helpers that forward to {@link AccessibilityRecord} setters.
 */
public class AccessibilityRecordHelper {
	@Deprecated
	public static void setRecordMaxScrollX(AccessibilityRecord record, int maxScrollX) {
		record.setMaxScrollX(maxScrollX);
	}

	@Deprecated
	public static void setRecordMaxScrollY(AccessibilityRecord record, int maxScrollY) {
		record.setMaxScrollY(maxScrollY);
	}

	@Deprecated
	public static void setRecordSource(AccessibilityRecord record, View source, int virtualDescendantId) {
		record.setSource(source, virtualDescendantId);
	}
}
