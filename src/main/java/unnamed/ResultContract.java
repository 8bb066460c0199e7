/*
 * Base for a request flow tied to a fixed request code: subclasses supply how params are parsed
 * from a Bundle, the UseCase built from params, and how a Result3 is delivered with a timestamp.
 */
package unnamed;

import android.os.Bundle;
import kotlin.Unit;

public abstract class ResultContract<P, R> {
   public final int requestCode;

   public ResultContract(int requestCode) {
      this.requestCode = requestCode;
   }

   public abstract UseCase<Unit, R> createFlow(P params);

   public abstract void dispatchResult(P params, Result3<? extends R> result, long timestamp);

   public final int getRequestCode() {
      return this.requestCode;
   }

   public abstract P parseResult(Bundle bundle);
}
