/*
 * Wraps an Android Context to look up colors, drawables, strings, plurals, dimensions, arrays and
 * animations by resource id, and to show toasts. Some lookups call context.getResources() each
 * time while others go through the lazily created Resources in resources. Every toast path ends in
 * showToast(CharSequence, Throwable, int), which appends any exception details, skips empty text
 * and shows the toast on the main thread, posting a ToastRunnable when called from another thread.
 * Most members after the core ones are aliases or static $default bridges that forward with
 * defaults filled in.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import core.kit.CoreApp;

import java.util.Arrays;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

public final class ResourceToaster {
   public final int getColor(int id) {
      return ContextCompat.getColor(this.context, id);
   }

   public final String getQuantityString(int id, int quantity) {
      // The quantity both selects the plural form and fills its format argument, so quantity 3
      // with a "%d files" form gives "3 files".
      return this.context.getResources().getQuantityString(id, quantity, quantity);
   }

   public final Drawable getDrawable(int id) {
      // A missing drawable goes to Errors3.fail with "Required value was null." and null is
      // returned if that call returns; getColorStateList follows the same pattern.
      Drawable drawable = ContextCompat.getDrawable(this.context, id);
      if (drawable != null) {
         return drawable;
      }
      Errors3.fail("Required value was null.");
      return null;
   }

   public final Animation loadAnimation(int id) {
      return AnimationUtils.loadAnimation(this.context, id);
   }

   /**
    * Uses LENGTH_LONG, whereas the int-id aliases further down pass LENGTH_SHORT.
    */
   public final void showText(CharSequence message) {
      this.showToast(message, null, Toast.LENGTH_LONG);
   }

   public final void showLongMessage(int id) {
      this.showResourceMessage(id, null, Toast.LENGTH_LONG);
   }

   public final String joinResourceArray(int id, String separator) {
      // Joins with no prefix or suffix and no item limit (limit -1, so "..." is never added), e.g.
      // ["a", "b"] with ", " gives "a, b".
      return ArraysKt.joinToString(this.getStringArray2(id), separator, "", "", -1, "...", null);
   }

   public final int getPixelOffset(int id) {
      return this.context.getResources().getDimensionPixelOffset(id);
   }

   public final float getDimension2(int id) {
      return this.context.getResources().getDimension(id);
   }

   public final int getPixelSize(int id) {
      return this.context.getResources().getDimensionPixelSize(id);
   }

   public final String getFormattedString(int id, Object... args) {
      // Arrays.copyOf hands getString a fresh array with the same elements.
      return this.context.getString(id, Arrays.copyOf(args, args.length));
   }

   public final ColorStateList getColorStateList(int id) {
      ColorStateList list = ContextCompat.getColorStateList(this.context, id);
      if (list != null) {
         return list;
      }
      Errors3.fail("Required value was null.");
      return null;
   }

   public final void showResourceMessage(int id, Throwable throwable, int toastLength) {
      // Resolves the id to text first, then follows the same path as a direct message.
      this.showToast(this.getString(id), throwable, toastLength);
   }

   public final String[] getStringArray2(int id) {
      return this.getResources().getStringArray(id);
   }

   public final Resources getResources() {
      // The first access runs resourcesOf(this); later accesses reuse that Resources object.
      return (Resources) this.resources.getValue();
   }

   public final int[] getIntArray2(int id) {
      return this.getResources().getIntArray(id);
   }

   // Appends the exception's class name and message to the text, if there is an exception
   public final CharSequence formatMessage(CharSequence message, Throwable exc) {
      if (exc == null) {
         return message;
      }

      StringBuilder builder = new StringBuilder();
      // A null or empty message adds nothing, so the result then starts with the class name.
      if (message != null && message.length() != 0) {
         builder.append(message);
         builder.append("\n\n");
      }

      // Example: "Save failed" with an IOException whose message is "disk full" gives "Save
      // failed\n\nIOException\ndisk full"; a null exception message appends the text "null".
      return builder.append(exc.getClass().getSimpleName()).append("\n").append(exc.getMessage()).toString();
   }

   public final String getString(int id) {
      return this.context.getString(id);
   }

   public final void showToast(CharSequence message, Throwable throwable, int toastLength) {
      CharSequence text = this.formatMessage(message, throwable);
      // Empty text is treated like null, so nothing is shown for it.
      if (text == null || text.length() == 0) {
         text = null;
      }

      if (text != null) {
         // The duration lives in an IntBox because the same box goes to ToastRunnable, which reads
         // element when it runs on the main thread.
         IntBox duration = new IntBox();
         duration.element = toastLength;
         if (throwable != null) {
            // Any throwable forces LENGTH_LONG, whatever toastLength the caller passed.
            duration.element = Toast.LENGTH_LONG;
         }

         // From a background thread the toast is posted to the main handler, and this call returns
         // before it shows.
         if (!MainThreadPoster.isMainThread()) {
            MainThreadPoster.getMainHandler().post(new ToastRunnable(text, duration));
            return;
         }

         try {
            // Shows with CoreApp's context, not the context held by this instance; any throwable
            // from showing is printed and dropped.
            Toast.makeText(CoreApp.Companion.getContext(), text, duration.element).show();
         } catch (Throwable e) {
            e.printStackTrace();
         }
      }
   }

   public ResourceToaster(Context context) {
      this.context = context;
      Function0 thunk = () -> resourcesOf(this);
      // LazyThreadSafetyMode.NONE uses no locking, so a first access from several threads at once
      // is not guarded.
      this.resources = LazyKt.lazy(LazyThreadSafetyMode.NONE, thunk);
   }

   /**
    * Fills defaults from mask bits: bit 2 clears throwable and bit 4 sets LENGTH_SHORT, so mask 6
    * gives showToast(message, null, LENGTH_SHORT); values whose bit is clear are kept, and other
    * bits and unused are ignored.
    */
   public static void showToast$default(ResourceToaster toaster, CharSequence message, Throwable throwable, int toastLength, int mask, Object unused) {
      if ((mask & 2) != 0) {
         throwable = null;
      }

      if ((mask & 4) != 0) {
         toastLength = Toast.LENGTH_SHORT;
      }

      toaster.showToast(message, throwable, toastLength);
   }

   /**
    * Same mask rules as showToast$default, ending in showResourceMessage with the id.
    */
   public static void showResourceMessage$default(ResourceToaster toaster, int id, Throwable throwable, int toastLength, int mask, Object unused) {
      if ((mask & 2) != 0) {
         throwable = null;
      }

      if ((mask & 4) != 0) {
         toastLength = Toast.LENGTH_SHORT;
      }

      toaster.showResourceMessage(id, throwable, toastLength);
   }

   // The members above under the other names that callers use.
   public final void showToast(int id) {
      // These int-id aliases all pass LENGTH_SHORT, unlike showLongMessage above.
      this.showResourceMessage(id, null, Toast.LENGTH_SHORT);
   }

   public final void showToast(int id, Throwable throwable) {
      this.showResourceMessage(id, throwable, Toast.LENGTH_SHORT);
   }

   public final void toast(int id) {
      this.showResourceMessage(id, null, Toast.LENGTH_SHORT);
   }

   public final void toast(int id, Throwable throwable) {
      this.showResourceMessage(id, throwable, Toast.LENGTH_SHORT);
   }

   public final void showMessage(int id) {
      this.showResourceMessage(id, null, Toast.LENGTH_SHORT);
   }

   public final String loadString(int id) {
      return this.getString(id);
   }

   public final String getLocalizedString(int id) {
      return this.getString(id);
   }

   public final String getStringById(int id) {
      return this.getString(id);
   }

   /**
    * Unlike getString, returns the text with any styling spans kept.
    */
   public final CharSequence getText(int id) {
      return this.context.getText(id);
   }

   public final String formatString(int id, Object... args) {
      return this.getFormattedString(id, args);
   }

   public final String formatText(int id, Object... args) {
      return this.getFormattedString(id, args);
   }

   public final String format(int id, Object... args) {
      return this.getFormattedString(id, args);
   }

   public final int getDimensionPixelSize(int id) {
      return this.getPixelSize(id);
   }

   public final int getDimensionPx(int id) {
      return this.getPixelSize(id);
   }

   public final int getDimensionPixels(int id) {
      return this.getPixelSize(id);
   }

   public final int getDimenPx(int id) {
      return this.getPixelSize(id);
   }

   public final float getDimension(int id) {
      return this.getDimension2(id);
   }

   public final ColorStateList getTintList(int id) {
      return this.getColorStateList(id);
   }

   /**
    * getInt and getInteger read through the lazily held Resources, not context.getResources().
    */
   public final int getInt(int id) {
      return this.getResources().getInteger(id);
   }

   public final int getInteger(int id) {
      return this.getResources().getInteger(id);
   }

   public final String[] getStringArray(int id) {
      return this.getStringArray2(id);
   }

   public final int[] getIntArray(int id) {
      return this.getIntArray2(id);
   }

   // The same default-argument bridges under the other names that callers use: an int is a
   // string resource id, a CharSequence the text itself.
   public static void showToast$default(ResourceToaster toaster, int id, Throwable throwable, int toastLength, int mask, Object unused) {
      showResourceMessage$default(toaster, id, throwable, toastLength, mask, unused);
   }

   public static void showToast(ResourceToaster toaster, int id, Throwable throwable, int toastLength, int mask, Object unused) {
      showResourceMessage$default(toaster, id, throwable, toastLength, mask, unused);
   }

   public static void showToast(ResourceToaster toaster, CharSequence message, Throwable throwable, int toastLength, int mask, Object unused) {
      showToast$default(toaster, message, throwable, toastLength, mask, unused);
   }

   public static void showMessage(ResourceToaster toaster, int id, Throwable throwable, int toastLength, int mask, Object unused) {
      showResourceMessage$default(toaster, id, throwable, toastLength, mask, unused);
   }

   public static void showMessage(ResourceToaster toaster, CharSequence message, Throwable throwable, int toastLength, int mask, Object unused) {
      showToast$default(toaster, message, throwable, toastLength, mask, unused);
   }

   public static void show(ResourceToaster toaster, int id, Throwable throwable, int toastLength, int mask, Object unused) {
      showResourceMessage$default(toaster, id, throwable, toastLength, mask, unused);
   }

   public static void show$default(ResourceToaster toaster, int id, Throwable throwable, int toastLength, int mask, Object unused) {
      showResourceMessage$default(toaster, id, throwable, toastLength, mask, unused);
   }

   public static void showToastDefault(ResourceToaster toaster, int id, Throwable throwable, int toastLength, int mask, Object unused) {
      showResourceMessage$default(toaster, id, throwable, toastLength, mask, unused);
   }

   public static void showToastDefault(ResourceToaster toaster, CharSequence message, Throwable throwable, int toastLength, int mask, Object unused) {
      showToast$default(toaster, message, throwable, toastLength, mask, unused);
   }

   public static void toast(ResourceToaster toaster, int id, Throwable throwable, int toastLength, int mask, Object unused) {
      showResourceMessage$default(toaster, id, throwable, toastLength, mask, unused);
   }

   public static void showResourceToast(ResourceToaster toaster, int id, Throwable throwable, int toastLength, int mask, Object unused) {
      showResourceMessage$default(toaster, id, throwable, toastLength, mask, unused);
   }

   /**
    * Static forms that take the instance explicitly and also use LENGTH_SHORT.
    */
   public static void showToast(ResourceToaster toaster, int id) {
      toaster.showResourceMessage(id, null, Toast.LENGTH_SHORT);
   }

   public static void showToast(ResourceToaster toaster, int id, Throwable throwable) {
      toaster.showResourceMessage(id, throwable, Toast.LENGTH_SHORT);
   }

   public static void showResourceToast(ResourceToaster toaster, int id) {
      toaster.showResourceMessage(id, null, Toast.LENGTH_SHORT);
   }

   public static void showResourceToast(ResourceToaster toaster, int id, Throwable throwable) {
      toaster.showResourceMessage(id, throwable, Toast.LENGTH_SHORT);
   }

   /**
    * Bit 2 of mask replaces separator with a blank line, "\n\n"; otherwise the given separator is
    * kept.
    */
   public static String joinResourceArray$default(ResourceToaster toaster, int id, String separator, int mask, Object unused) {
      if ((mask & 2) != 0) {
         separator = "\n\n";
      }

      return toaster.joinResourceArray(id, separator);
   }

   /**
    * Target of the lazy initializer; reads the resources of the stored context.
    */
   public static Resources resourcesOf(ResourceToaster toaster) {
      return toaster.context.getResources();
   }

   public final Context context;
   /**
    * A Kotlin Lazy holding Resources, cast on read in getResources.
    */
   public final Lazy resources;
}
