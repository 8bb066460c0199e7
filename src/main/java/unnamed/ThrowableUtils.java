package unnamed;

public final class ThrowableUtils {
   // Walks the cause chain looking for a throwable of the given type.
   public static final boolean hasCause(Throwable throwable, Class<? extends Throwable> causeType) {
      boolean result;
      if (throwable == null) {
         result = false;
      } else {
         Class<?> type = throwable.getClass();
         // Subclasses match too; the throwable itself is tested before its causes, and null ends
         // the walk with false.
         if (causeType.isAssignableFrom(type)) {
            result = true;
         } else {
            result = hasCause(throwable.getCause(), causeType);
         }
      }

      return result;
   }
}
