package unnamed;

/** A backup archive sent to one place. */
public final class BackupItem {
    /** How an upload ended: sent, or waiting for a network or for Wi-Fi. */
    public enum Status {
        DONE,
        REQUIRE_NETWORK,
        REQUIRE_WIFI
    }
}
