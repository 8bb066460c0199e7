/*
 * Watches one EditText, stamps the time of each text change, and reports id-and-text packs to an
 * EditTextWatcherRegistry. getValidId gates both afterTextChanged and buildEvent: it yields the
 * view id only while the watcher is not detached, is enabled, and the id is not View.NO_ID. detach
 * is one-way: it sets detached, disables the watcher, unhooks it from the view and the registry,
 * and drops both references.
 */
package unnamed;

import android.view.View;
import android.os.SystemClock;
import android.text.Editable;
import android.widget.EditText;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ValidatingTextWatcher extends TextChangeWatcher {
   public EditTextWatcherRegistry listener;
   /**
    * The id is captured once in the constructor and is null when no EditText was given. Being
    * final, it never follows a later change to the view's id.
    */
   public final Integer viewId;
   public boolean enabled;
   public Long lastChangeTime;
   public EditText editText;
   public boolean detached;
   public static final ConstructorMarker MARKER = new ConstructorMarker(null);

   public ValidatingTextWatcher(EditTextWatcherRegistry listener, EditText editText) {
      super();
      this.listener = listener;
      this.editText = editText;
      int id;
      Integer boxedId;
      if (editText != null) {
         id = editText.getId();
         boxedId = id;
      } else {
         boxedId = null;
      }

      this.viewId = boxedId;
      this.enabled = true;
   }

   @Override
   public void afterTextChanged(Editable editable) {
      super.afterTextChanged(editable);
      // elapsedRealtime is a monotonic clock unaffected by wall-clock changes. The time is stamped
      // on every change, even when no pack is sent.
      this.lastChangeTime = SystemClock.elapsedRealtime();
      // Passing true also requires the registry to report the id as unused; otherwise no pack is
      // built.
      Integer id = this.getValidId(true);
      if (id != null) {
         EditTextWatcherRegistry.ViewPack pack = new EditTextWatcherRegistry.ViewPack(id, editable.toString());
         EditTextWatcherRegistry listener = this.listener;
         if (listener != null) {
            listener.removeFocusPackIfSet(pack);
         }
      }

   }

   // Returns the view id while attached and enabled; -1 counts as no id.
   public final Integer getValidId(boolean checkListener) {
      if (this.detached) {
         return null;
      } else if (!this.enabled) {
         return null;
      } else {
         Integer storedId = this.viewId;
         Integer id;
         // storedId is unboxed for the comparison, so an id of View.NO_ID (-1) is treated like a
         // missing id.
         if (storedId != null && storedId == View.NO_ID) {
            id = null;
         } else {
            id = storedId;
         }

         if (id == null) {
            return null;
         } else {
            if (checkListener) {
               EditTextWatcherRegistry listener = this.listener;
               Boolean isUnused;
               if (listener != null) {
                  isUnused = listener.isUnusedFocusId(id);
               } else {
                  isUnused = null;
               }

               // A missing listener also gives null here, which blocks the id.
               if (isUnused == null) {
                  return null;
               }

               if (!isUnused) {
                  return null;
               }
            }

            return id;
         }
      }
   }

   public final boolean detach() {
      boolean wasDetached = this.detached;
      // The flags are set before unhooking, so any callback that runs in between gets null from
      // getValidId.
      this.detached = true;
      this.enabled = false;
      EditText view = this.editText;
      if (view != null) {
         view.removeTextChangedListener(this);
      }

      view = this.editText;
      if (view != null) {
         EditTextTags.setTextWatcher(view, null);
      }

      EditTextWatcherRegistry listener = this.listener;
      if (listener != null) {
         listener.removeTextWatcher(this);
      }

      this.listener = null;
      this.editText = null;
      // Returns true only on the first call. Later calls find both references null, do no further
      // work, and return false.
      return !wasDetached;
   }

   public final EditTextWatcherRegistry.ViewPack buildEvent() {
      // Unlike afterTextChanged, this does not consult the registry. A missing view or missing
      // text yields null.
      Integer id = this.getValidId(false);
      if (id == null) {
         return null;
      } else {
         EditText view = this.editText;
         String text;
         if (view != null) {
            Editable editable = view.getText();
            if (editable != null) {
               text = editable.toString();
            } else {
               text = null;
            }
         } else {
            text = null;
         }

         if (text == null) {
            return null;
         } else {
            return new EditTextWatcherRegistry.ViewPack(id, text);
         }
      }
   }

   public final Long getLastChangeTime() {
      return this.lastChangeTime;
   }

   public final void setEnabled(boolean enabled) {
      // Only toggles reporting. Unlike detach, a watcher disabled here works again once set back
      // to true.
      this.enabled = enabled;
   }

   public final Integer getViewId() {
      return this.viewId;
   }

   public static final class ConstructorMarker {
      public ConstructorMarker() {
         super();
      }

      public ConstructorMarker(DefaultConstructorMarker marker) {
         this();
      }
   }
}
