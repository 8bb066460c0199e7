/*
 * Looks up the Google Play services app set ID once and keeps it in a state holder for later
 * reads. requestAppSetId needs a context from contextSource. It sets idRequested to true, and only
 * a call that saw false starts the lookup. The lookup's success listener stores the ID in
 * appSetId, and getAppSetId returns null until that listener has run.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.appset.AppSet;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Task;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AppSetIdProvider {
   public final ValueHolder8<Boolean> idRequested;
   public final ValueHolder8<String> appSetId;
   public final ContextHolder5 contextSource;

   public AppSetIdProvider(ContextHolder5 contextSource) {
      this.contextSource = contextSource;
      this.idRequested = UtilsKt.MutableStateFlow(Boolean.FALSE);
      this.appSetId = UtilsKt.MutableStateFlow(null);
   }

   public static void invokeCallback(Function1 callback, Object value) {
      callback.invoke(value);
   }

   public static Unit storeAppSetId(AppSetIdProvider provider, AppSetIdInfo info) {
      String id = info.getId();
      provider.appSetId.setValue(id);
      return Unit.INSTANCE;
   }

   public final void requestAppSetId() {
      Context context = this.contextSource.getContext();
      if (context != null) {
         ValueHolder8<Boolean> idRequested = this.idRequested;
         Object current;
         Boolean wasRequested;
         // mark the ID as requested, remembering the previous state
         do {
            Object value;
            current = value = idRequested.getValue();
            wasRequested = (Boolean) value;
         } while (!((ValueHolder8) idRequested).valuesEqual(current, Boolean.TRUE));

         // Only the call that found the flag false gets here, so repeated calls do not start a
         // second lookup. A null context leaves the flag false, so a later call can still try.
         if (!wasRequested) {
            try {
               Task task = AppSet.getClient(context).getAppSetIdInfo();
               Function1 callback = (Function1<AppSetIdInfo, Unit>) info -> storeAppSetId(this, info);
               task.addOnSuccessListener(result -> invokeCallback(callback, result));
            } catch (Throwable error) {
               // the ID stays unset
            }
         }
      }
   }

   public final String getAppSetId() {
      return this.appSetId.getValue();
   }
}
