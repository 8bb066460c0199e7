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
        public static Object fetch(FileProvider provider, WebViewConfiguration webViewConfiguration, boolean z, Continuation continuation, int i, Object obj) {
            if (obj == null) {
                if ((i & 2) != 0) {
                    z = false;
                }
                return provider.fetch(webViewConfiguration, z, continuation);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
        }
    }
}
