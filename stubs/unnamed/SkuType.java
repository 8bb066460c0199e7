// Stand-in for the WeChat purchase server's product type codes (the int "type" of an offer it
// lists): the server's own codes are lost, so these are the stand-in's. The server stand-in
// (OffersRequest) lists no offer, so no code ever comes from a server.
package unnamed;

public enum SkuType {
    INAPP(1),
    SUBS(2);

    private final int value;

    SkuType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
