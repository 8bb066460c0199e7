/*
 * Decides whether two requests merge, receives responses, and supplies a Context2.
 */
package unnamed;

public interface ScopedCallback<R> {

  boolean canMerge(Object request1, Object request2);

  void onResult(Object response);

  Context2 getContext();
}
