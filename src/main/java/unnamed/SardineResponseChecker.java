/*
 * A base for Sardine response readers. checkResponse turns an unsuccessful response into a
 * SardineException carrying the request URI, status code and reason phrase, then throws it
 * unchecked through sneakyThrow.
 */
package unnamed;

import com.thegrizzlylabs.sardineandroid.impl.SardineException;

public abstract class SardineResponseChecker<T> implements Reader2<T> {

    public void checkResponse(ReadRequest response) {
        if (!response.isSuccessful()) {
            String message = "Error contacting " + response.getRequest().getUri();
            throw sneakyThrow(new SardineException(message, response.getStatusCode(), response.getReasonPhrase()));
        }
    }

    // throws the checked exception without declaring it
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
