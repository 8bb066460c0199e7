/*
 * Accepts a port between -1 and 65535, where -1 selects the scheme's default port.
 */
package unnamed;

public class PortValidator {
   public static int validatePort(int port) {
      return RangeChecks.checkInRange(port, -1, '\uffff', "Port number(Use -1 to specify the scheme default port)");
   }
}
