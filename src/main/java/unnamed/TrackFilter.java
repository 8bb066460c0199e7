/*
 * Contract for filtering Message6 values through accepts and matches, and for building a
 * ConstraintResult stream from a ConstraintSet.
 */
package unnamed;

public interface TrackFilter {
    ResultStream<ConstraintResult> createRequest(ConstraintSet constraints);

    boolean accepts(Message6 message);

    boolean matches(Message6 message);
}
