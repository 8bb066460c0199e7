// Stand-in for the app's ad service: why an ad could not be shown. The ad SDK stand-ins fill no
// request, so the one reason is NO_FILL; a load's no fill is reported as its LoadResult.
package unnamed;

public enum AdErrorCode {
    NO_FILL
}
