// Stand-in for the app's ad service: why an ad could not be shown. The stand-in only ever
// reports NO_FILL, as the ad SDK stand-ins fill no request.
package unnamed;

public enum AdErrorCode {
    NO_FILL
}
