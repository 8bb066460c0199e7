// Stand-in for the WeChat purchase server's product type codes (the int "type" of an offer it
// lists, one per PayType): the server's own codes are lost, so these are the stand-in's. The
// server stand-in (OffersRequest) lists no offer, so no code ever comes from a server.
package unnamed;

public final class ProductTypeCode {
    private ProductTypeCode() {
    }

    /** The code the server gives a product of this kind. */
    public static int of(PayType type) {
        return type == PayType.INAPP ? 1 : 2;
    }
}
