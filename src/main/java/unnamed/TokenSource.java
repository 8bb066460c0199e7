/*
 * Supplies a token string asynchronously through a Google Play services Task.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public interface TokenSource {
  public Task<String> getToken();
}
