// Stand-in for the lost HTTP base's content types of the WeChat purchase server's requests: their
// bodies are JSON.
package unnamed;

import okhttp3.MediaType;

public final class ContentTypes {
    private ContentTypes() {
    }

    public static MediaType json() {
        return MediaType.get("application/json; charset=utf-8");
    }
}
