/*
 * Background task that does no work, reports a null result to its callback and returns null.
 */
package unnamed;

public class NoopBackgroundTask extends JsonTask {
   public NoopBackgroundTask(JsonTask.JsonCallback cb) {
      super(cb);
   }

   @Override
   public String doInBackground(Object... params) {
      this.callback.onResult(null);
      return null;
   }
}
