package unnamed;

import com.dropbox.core.DbxApiException;

import java.io.InputStream;

/**
 * Parse the result of a given endpoint.
 * @param <R> the type result to return.
 * @param <E> the error type returned by the endpoint.
 */
public abstract class ResultParser<R, E, X extends DbxApiException> {
    /**
     * Delegates entirely to getParser(); the stream is neither closed nor wrapped here.
     */
    public R parse(InputStream stream) {
        return getParser().deserialize(stream);
    }

    public abstract Deserializer2<R, E, X> getParser();
}
