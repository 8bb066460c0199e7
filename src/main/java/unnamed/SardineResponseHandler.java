/*
 * Base for response mappers that turn an unsuccessful HTTP response into a SardineException
 * carrying the URL, status code and message.
 */
package unnamed;

import com.thegrizzlylabs.sardineandroid.impl.SardineException;

public abstract class SardineResponseHandler<T> implements Mapper<T> {
    public void checkResponse(Response2 response) {
        if (!response.isSuccessful()) {
            String message = "Error contacting " + response.getRequest().getUrl();
            // sneakyThrow throws before returning, so this throw only satisfies the compiler.
            throw sneakyThrow(new SardineException(message, response.getCode(), response.getMessage()));
        }
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
