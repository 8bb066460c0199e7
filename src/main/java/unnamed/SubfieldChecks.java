/*
 * Always throws an IllegalStateException; for subfield 2 and value x the message reads "Source
 * subfield 2 is present but null: x".
 */
package unnamed;

public final class SubfieldChecks {
    public static void throwSubfieldNull(int capacity, int subfield, Object value) {
        // capacity only sizes the builder's initial buffer and does not limit the message.
        StringBuilder sb = new StringBuilder(capacity);
        sb.append("Source subfield ");
        sb.append(subfield);
        sb.append(" is present but null: ");
        sb.append(value);
        throw new IllegalStateException(sb.toString());
    }
}
