/*
 * Exposes a Play services Task that yields a Window2, along with a getter for a Window2 result.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public interface TaskValueProvider {
  Task<Window2> getTask();

  Window2 getResult();
}
