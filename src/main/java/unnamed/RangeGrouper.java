package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Groups messages into ranges of contiguous numbers.
 */
public final class RangeGrouper {
    /**
     * Filters messages.
     */
    public interface RangeFilter {

        /**
         * Returns whether the specified message matches the filter.
         */
        boolean matches(Folder folder);
    }
    /**
     * Returns ranges of contiguous sequence numbers of the specified messages.
     *
     * <p>The source messages must be sorted in ascending order of their
     * {@linkplain Folder#getSequenceNumber()}.
     *
     * <p>Seen messages and messages rejected by the filter are skipped.
     *
     * @param items messages to group.
     * @param filter of messages. <p>It is also possible to pass <code>null</code>.
     * @return Array of ranges, or <code>null</code> if there are none.
     */
    public static Range[] groupContiguous(AbstractMessageHandler2[] items, RangeFilter filter) {
        List<Range> values = new ArrayList<>(1);
        // Each outer pass starts a range at the next unseen, matching message. The inner loop then
        // extends it and leaves i on the last message it consumed.
        for (int i = 0; i < items.length; i++) {
            Folder message = (Folder) items[i];
            if (message.isSeen()) {
                // The message is already seen
                continue;
            }
            int value = message.getSequenceNumber();
            if (filter != null && !filter.matches(message)) {
                continue;
            }
            Range range = new Range();
            range.start = value;
            int current = value;
            // Skipped messages do not end a range by themselves, but their numbers leave a gap.
            // For example, 3, 4 (seen), 5 gives 3..3 and 5..5.
            while (++i < items.length) {
                message = (Folder) items[i];
                if (message.isSeen()) {
                    // The message is already seen
                    continue;
                }
                value = message.getSequenceNumber();
                if (filter != null && !filter.matches(message)) {
                    continue;
                }
                if (current + 1 != value) {
                    // The contiguous range is broken by this message
                    i--;
                    break;
                }
                // The range has one message more
                current = value;
            }
            // The current range is over
            range.end = current;
            values.add(range);
        }
        Range[] result;
        // When nothing qualifies, callers get null rather than an empty array.
        if (values.isEmpty()) {
            result = null;
        } else {
            result = values.toArray(new Range[0]);
        }
        return result;
    }

    /**
     * Sorts a copy of the messages by message number and groups them into ranges.
     *
     * <p>See {@linkplain #groupContiguous(AbstractMessageHandler2[], RangeFilter)}.
     *
     * @return Array of ranges, or <code>null</code> if there are none.
     */
    public static Range[] sortAndGroup(AbstractMessageHandler2[] all, RangeFilter filter) {
        // Only the copy is sorted, so the caller's array keeps its order.
        AbstractMessageHandler2[] packed = all.clone();
        Arrays.sort(packed, new Comparator<AbstractMessageHandler2>() {
            public int compare(AbstractMessageHandler2 prev, AbstractMessageHandler2 next) {
                return prev.getMessageNumber() - next.getMessageNumber();
            }
        });
        return groupContiguous(packed, filter);
    }
}
