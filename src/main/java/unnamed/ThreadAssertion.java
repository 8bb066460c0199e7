package unnamed;

public final class ThreadAssertion {
   public static void fail(Object expectedThread, Object msgBefore, Object msgAfter) {
      String message = "Thread " + expectedThread + msgBefore + msgAfter;
      throw new AssertionError(message);
   }
}
