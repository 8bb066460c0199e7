/*
 * Checked exception that pairs a message and cause with an integer error code, fixed at
 * construction, and a payload object that callers may attach later. The four int constants name
 * read, retrieve, open and write failures, but the constructor accepts any int.
 */
package core.kit.arch.io;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DataException extends Exception {

   public static final int ERR_FAILED_TO_READ = 0;

   public static final int ERR_FAILED_TO_RETRIEVE = 1;

   public static final int ERR_FAILED_TO_OPEN = 2;

   public static final int ERR_FAILED_TO_WRITE = 3;

   public static final Companion Companion = new Companion(null);

   public final int errorCode;

   /**
    * Mutable and null until setPayload is called.
    */
   public Object payload;

   public final int getErrorCode() {
      return this.errorCode;
   }

   public final Object getPayload() {
      return this.payload;
   }

   public final void setPayload(Object payload) {
      this.payload = payload;
   }

   public DataException(int errorCode, String message, Throwable cause) {
      super(message, cause);
      this.errorCode = errorCode;
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
