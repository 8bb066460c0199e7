/*
 * Holds the time to wait before the next request. It is either given directly in milliseconds or
 * read from a JSON response. parse scans the top-level object for nextRequestWaitMillis and skips
 * every other field. It raises IOException when that field is missing, and always closes the
 * reader.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.Reader;

public abstract class RetryAfter {
    public static RetryAfter fromMillis(long timeMillis) {
        return new FixedRetryAfter(timeMillis);
    }

    public abstract long getWaitMillis();

    public static RetryAfter parse(Reader response) throws IOException {
        JsonReader reader = new JsonReader(response);
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                if (reader.nextName().equals("nextRequestWaitMillis")) {
                    RetryAfter fromMillis;
                    // Both the number 1500 and the string "1500" yield 1500 ms. A non-numeric
                    // string throws NumberFormatException from Long.parseLong.
                    if (reader.peek() == JsonToken.STRING) {
                        fromMillis = fromMillis(Long.parseLong(reader.nextString()));
                    } else {
                        fromMillis = fromMillis(reader.nextLong());
                    }
                    return fromMillis;
                }
                reader.skipValue();
            }
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            reader.close();
        }
    }
}
