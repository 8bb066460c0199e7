/*
 * Enumerates two connection kinds, USB and NFC, with USB at ordinal 0 and NFC at ordinal 1.
 */
package unnamed;

public enum ConnectionType2 {
    USB,
    NFC
}
