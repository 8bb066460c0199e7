package unnamed;

/**
 * Port utilities.
 */
public class PortUtils {

    /**
     * Validates a port number.
     * @param port port number to validate, should be -1 or between 0 and 65535
     * @return port number in-range.
     */
    public static int validatePort(int port) {
        // -1 is accepted as the scheme default port marker, alongside 0 to 65535.
        return RangeChecks.checkInRange(
            port,
            -1,
            65535,
            "Port number(Use -1 to specify the scheme default port)"
        );
    }

}
