/*
 * Abstract step that merges a list of WorkManager Data objects into one.
 */
package unnamed;

import androidx.work.Data;

import java.util.List;

public abstract class WorkCombiner {

  public abstract Data combine(List<Data> work);
}
