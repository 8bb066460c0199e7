/*
 * Holds the outcome of a channel operation as a single value: either a plain element, the shared
 * failed marker, or a Closed marker that carries a cause. Closed extends Status, so a value counts
 * as a success only when it is not a Status. The static *_impl helpers take the raw value
 * directly, and the ChannelResult instance is only a wrapper. Companion builds success, closed and
 * failure values through constructor_impl, which returns its argument unchanged.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ChannelResult<T> {
      public static final Companion companion = new Companion(null);
   /**
    * Shared marker for a failed operation, returned by failure$ChannelResult and
    * Companion.failure. Its toString gives "Failed".
    */
   public static final Status failed = new Status();
   public final Object value;

   public ChannelResult(Object value) {
      this.value = value;
   }

   public static boolean equals_impl(Object value, Object other) {
      // Compares the raw value with the unboxed value of the other wrapper. A raw value that is
      // not wrapped in a ChannelResult never counts as equal.
      return other instanceof ChannelResult && KotlinStubsKt.objectsEqual(value, ((ChannelResult)other).unbox_impl());
   }

   public static int hashCode_impl(Object value) {
      return value != null ? value.hashCode() : 0;
   }

   public static final boolean isClosed_impl(Object value) {
      return value instanceof Closed;
   }

   public static final Object getOrNull_impl(Object value) {
      // Both the failed marker and a Closed value give null here, because Closed is also a Status.
      return value instanceof Status ? null : value;
   }

   public static final boolean isSuccess_impl(Object value) {
      // A Closed value is not a success, since it is a Status subclass.
      return !(value instanceof Status);
   }

   public static final Status failure$ChannelResult() {
      return failed;
   }

   public static final ChannelResult box_impl(Object value) {
      return new ChannelResult(value);
   }

   /**
    * Adds no wrapper, so success(x) simply yields x.
    */
   public static <T> Object constructor_impl(Object value) {
      return value;
   }

   @Override
   public String toString() {
      return companion$valueToString_impl(this.value);
   }

   public static final Throwable exceptionOrNull_impl(Object value) {
      Closed closed;
      if (value instanceof Closed) {
         closed = (Closed)value;
      } else {
         closed = null;
      }

      // Gives null for a success, for the failed marker, and for a Closed whose cause is null.
      return closed != null ? closed.cause : null;
   }

   public final Object unbox_impl() {
      return this.value;
   }

   public static String companion$valueToString_impl(Object value) {
      // A Closed value prints as "Closed(cause)", and any other value is wrapped, so 5 prints as
      // "Value(5)". The failed marker therefore prints as "Value(Failed)".
      return value instanceof Closed ? value.toString() : "Value(" + value + ")";
   }

   @Override
   public boolean equals(Object other) {
      return equals_impl(this.value, other);
   }

   @Override
   public int hashCode() {
      return hashCode_impl(this.value);
   }

   /**
    * Two Closed markers are equal when their causes are equal, so two closed results that both
    * have a null cause compare as equal.
    */
   public static final class Closed extends Status {
      public final Throwable cause;

      public Closed(Throwable cause) {
         this.cause = cause;
      }

      @Override
      public boolean equals(Object other) {
         return other instanceof Closed && KotlinStubsKt.objectsEqual(this.cause, ((Closed)other).cause);
      }

      @Override
      public int hashCode() {
         return this.cause != null ? this.cause.hashCode() : 0;
      }

      @Override
      public String toString() {
         return "Closed(" + this.cause + ')';
      }
   }

      public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public Companion() {
      }

      public final <E> Object success(E value) {
         return ChannelResult.constructor_impl(value);
      }

      public final <E> Object closed(Throwable cause) {
         return ChannelResult.constructor_impl(new Closed(cause));
      }

      public final <E> Object failure() {
         return ChannelResult.constructor_impl(ChannelResult.failure$ChannelResult());
      }
   }

   public static class Status {
      @Override
      public String toString() {
         return "Failed";
      }
   }
}
