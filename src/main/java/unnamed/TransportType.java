/*
 * Two transport kinds; allTypes builds a new array on every call.
 */
package unnamed;

public enum TransportType {

    USB,
    NFC;

    public static TransportType[] allTypes() {
        return new TransportType[]{ USB, NFC };
    }

}
