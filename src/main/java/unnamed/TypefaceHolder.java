/*
 * Passes the outcome of a font request to a Callback unless the request was cancelled. On failure,
 * the fallback typeface given at construction is delivered instead.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceHolder extends FontRequestCallback {
   public final Typeface typeface;
   public final Callback listener;
   /**
    * Once set by cancel, neither success nor failure reaches the listener.
    */
   public boolean cancelled;

   public TypefaceHolder(Callback listener, Typeface typeface) {
      this.typeface = typeface;
      this.listener = listener;
   }

   public final void deliver(Typeface result) {
      if (!this.cancelled) {
         this.listener.onTypefaceLoaded(result);
      }
   }

   @Override
   public void onFontRequestFailed(int reason) {
      // Failure delivers the fallback typeface, so the listener always receives a typeface unless
      // the request was cancelled.
      this.deliver(this.typeface);
   }

   @Override
   public void onFontRetrieved(Typeface typeface, boolean fromLoader) {
      this.deliver(typeface);
   }

   public void cancel() {
      this.cancelled = true;
   }

      public interface Callback {
      void onTypefaceLoaded(Typeface typeface);
   }
}
