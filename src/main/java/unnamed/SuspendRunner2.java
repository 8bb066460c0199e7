package unnamed;

/**
 * The block receives the NetworkResponse and the continuation; T is the result type.
 */
public interface SuspendRunner2 {
    <T> Object run(PendingRequest request, BinaryFunction<? super NetworkResponse, ? super Continuation<? super T>, ? extends Object> block, Continuation<? super T> continuation);
}
