// Stand-in for the client of the feedback server, which can't be had: it reaches no server. A
// feedback sent through it fails as if the server could not be reached, and the feedback dialog
// falls back to sending the message by mail.
package unnamed;

import java.io.IOException;
import java.io.UncheckedIOException;

public final class FeedbackClient extends EntryProvider {
    public static final FeedbackClient INSTANCE = new FeedbackClient();

    @Override
    public UseCase<FeedbackParams, String> getEntries() {
        return (params, continuation) -> {
            throw new UncheckedIOException(new IOException("feedback: no server"));
        };
    }
}
