/*
 * Describes a source that fetches files for a WebViewConfiguration as a suspending call, checks
 * availability the same way, and exposes the fetched files keyed by string.
 */
package unnamed;

import java.io.File;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface FileProvider {
    Object fetch(WebViewConfiguration config, boolean allowCaching, Continuation<? super Unit> cont);

    Object isAvailable(WebViewConfiguration config, Continuation<? super Boolean> cont);

    Map<String, File> getFiles();

    final class FetchDefaults {
        /**
         * Fills in the omitted allowCaching argument: if bit 2 of mask is set it becomes false,
         * otherwise the passed value is kept; a non-null obj means a super call and throws
         * UnsupportedOperationException.
         */
        public static Object fetch(FileProvider provider, WebViewConfiguration webViewConfiguration, boolean allowCaching, Continuation continuation, int mask, Object obj) {
            if (obj == null) {
                if ((mask & 2) != 0) {
                    allowCaching = false;
                }
                return provider.fetch(webViewConfiguration, allowCaching, continuation);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
        }
    }
}
