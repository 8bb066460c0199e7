/*
 * Forwards FingerprintManagerCompat authentication callbacks to a replaceable TextSink. Each
 * override calls the superclass first, then passes the failure, help, success or error to the
 * current listener. A null listener, whether set by clear or given at construction, leaves each
 * callback with only the superclass work.
 */
package unnamed;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class DelegatingRecognitionListener extends FingerprintManagerCompat.AuthenticationCallback {

   public TextSink listener;

   @Override
   public void onAuthenticationFailed() {
      super.onAuthenticationFailed();
      // Read into a local once, so the null check and the call use the same reference.
      TextSink textSink = this.listener;
      if (textSink != null) {
         textSink.onFailed();
      }
   }

   public void clear() {
      this.listener = null;
   }

   @Override
   public void onAuthenticationHelp(int id, CharSequence charSequence2) {
      super.onAuthenticationHelp(id, charSequence2);
      TextSink textSink = this.listener;
      if (textSink != null) {
         textSink.onHelp(id, charSequence2);
      }
   }

   @Override
   public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
      // Only the fact of success reaches the listener; the result object is not passed on.
      super.onAuthenticationSucceeded(result);
      TextSink textSink = this.listener;
      if (textSink != null) {
         textSink.onSucceeded();
      }
   }

   public final void setListener(TextSink textSink) {
      this.listener = textSink;
   }

   @Override
   public void onAuthenticationError(int id, CharSequence charSequence2) {
      super.onAuthenticationError(id, charSequence2);
      TextSink textSink = this.listener;
      if (textSink != null) {
         textSink.onError(id, charSequence2);
      }
   }

   public DelegatingRecognitionListener(TextSink textSink2) {
      this.listener = textSink2;
   }

   /**
    * Bit value 1 of i marks the listener as omitted, so it becomes null.
    */
   public DelegatingRecognitionListener(TextSink textSink2, int i, DefaultConstructorMarker defaultConstructorMarker) {
      this((i & 1) != 0 ? null : textSink2);
   }

}
