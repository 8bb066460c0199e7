/*
 * Commits edited text once typing pauses. Each afterTextChanged call schedules the debouncer,
 * whose callback runs save. save consumes the text from the source and dispatches it, but only
 * while the watcher is bound. Unbinding cancels any commit still pending.
 */
package unnamed;

import android.text.Editable;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DebouncingTextWatcher extends TextViewBinding2 {
   public static final DebouncingTextWatcher.Companion Companion = new DebouncingTextWatcher.Companion(null);
   // Commits the text 500 ms after the last edit
   public final DelayedHandler debouncer = new DebouncingTextWatcher.DebounceCallback(this);

   public DebouncingTextWatcher(CharSequenceScanner source) {
      super(source);
   }

   public final void save() {
      if (this.isBound()) {
         this.dispatchText(this.getSource().consumeAll(this.getText()));
      }

   }

   @Override
   public void afterTextChanged(Editable charSequence) {
      super.afterTextChanged(charSequence);
      // Runs after the superclass has handled the edit, so the scheduled save sees the updated
      // text.
      this.debouncer.scheduleAfter(500L);
   }

   @Override
   public void unbind() {
      super.unbind();
      // Cancelling here drops any save still queued from the last edit once the watcher is
      // unbound.
      this.debouncer.cancel();
   }

   /**
    * Static entry point that lets DebounceCallback reach the otherwise instance-only save.
    */
   public static final void access$save(DebouncingTextWatcher watcher) {
      watcher.save();
   }

   /**
    * Wraps the parent watcher through WeakRefTask; onDebounce receives that watcher and saves it.
    */
   public static final class DebounceCallback extends WeakRefTask<DebouncingTextWatcher> {
      @Override
      public void onDebounce(DebouncingTextWatcher watcher) {
         DebouncingTextWatcher.access$save(watcher);
      }

      public DebounceCallback(DebouncingTextWatcher parent) {
         super(parent);
      }
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public Companion() {
      }
   }
}
