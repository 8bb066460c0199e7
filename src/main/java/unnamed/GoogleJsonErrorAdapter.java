/*
 * Abstract base that binds a value type to Google JSON error containers through Holder.
 */
package unnamed;

import com.google.api.client.googleapis.json.GoogleJsonErrorContainer;

public abstract class GoogleJsonErrorAdapter<T>
    implements Holder<T, GoogleJsonErrorContainer> {}
