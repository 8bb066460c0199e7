package unnamed;

/** Why an ad did not load or show (AdUtils.toLoadError reads the ad SDK's error code). */
public enum AdError2 {
    NETWORK,
    NO_FILL,
    TIMEOUT,
    ERR_DEV,
    RES_ERR,
    UNKNOWN
}
