/*
 * Always throws an AssertionError whose message joins the thread and the two message parts with no
 * separators.
 */
package unnamed;

public final class ThreadAssertion {
   public static void fail(Object expectedThread, Object msgBefore, Object msgAfter) {
      throw new AssertionError("Thread " + expectedThread + msgBefore + msgAfter);
   }
}
