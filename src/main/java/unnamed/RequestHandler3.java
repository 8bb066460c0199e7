/*
 * Suspend-style handler that takes a key, a goto_ request, an ImageSize and a LoadConfiguration2,
 * then resumes with an AdDataRefreshResponse.
 */
package unnamed;

import com.google.protobuf.goto_;

import kotlin.coroutines.Continuation;

public interface RequestHandler3 {

    public Object handle(String key, goto_ request, ImageSize size, LoadConfiguration2 configuration, Continuation<? super AdDataRefreshResponse> continuation);
}
