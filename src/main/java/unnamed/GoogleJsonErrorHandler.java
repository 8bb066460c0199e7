/*
 * Abstract Either whose second type is a Google API JSON error container.
 */
package unnamed;

import com.google.api.client.googleapis.json.GoogleJsonErrorContainer;

public abstract class GoogleJsonErrorHandler
<T>
implements Either<T, GoogleJsonErrorContainer>{}
