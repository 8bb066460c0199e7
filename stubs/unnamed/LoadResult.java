// Stand-in for the app's ad service: the outcome of an ad load. The ad SDK stand-ins fill no
// request, so every result carries the SDK's no-fill error.
package unnamed;

public final class LoadResult {
    public final int code;
    public final String message;

    public LoadResult(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
