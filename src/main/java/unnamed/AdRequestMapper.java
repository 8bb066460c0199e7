/*
 * Converts an ad-revenue DTO into a protobuf message through a ProtoBuilder3 wrapper around a
 * fresh builder. The event UUID is always added as bytes. Revenue, country code, network name, ad
 * unit id and placement id are each copied only when non-null, so absent values stay unset in the
 * message rather than being written as defaults. The ad format is always added, falling back to
 * AD_FORMAT_UNSPECIFIED.
 */
package unnamed;

public final class AdRequestMapper implements RevenueConverter {

    @Override
    public ProtoMessage convert(AdRevenueData2 dto) {
        ProtoBuilder3.Companion companion = ProtoBuilder3.companion;
        ProtoMessage.Builder builder = ProtoMessage.newBuilder();
        ProtoBuilder3 wrapper = companion.wrap(builder);
        wrapper.addItem(ByteStringUuids.fromUuid(
                dto.getEventId()
        ));
        // The revenue arrives as a Number of any boxed type and is widened to a double, so an
        // Integer 5 becomes 5.0.
        Number revenue = dto.getRevenue();

        if (revenue != null) {
            wrapper.setRatio(
                    revenue.doubleValue()
            );
        }
        String code = dto.getCountryCode();

        if (code != null) {
            wrapper.setUrl(code);
        }
        String network = dto.getNetworkName();

        if (network != null) {
            wrapper.setPath(network);
        }
        String unitId = dto.getAdUnitId();

        if (unitId != null) {
            wrapper.setId(unitId);
        }
        String placement = dto.getThirdPartyAdPlacementId();

        if (placement != null) {
            wrapper.setName(placement);
        }
        AdFormat3 format = dto.getAdFormat();
        // Two cases reach the fallback below: a null format, and a mapping that returns null.
        ProtoAdFormat proto = format != null
                ? AdFormatMapperKt.toAdFormat(format)
                : null;
        if (proto == null) {
            proto = ProtoAdFormat.AD_FORMAT_UNSPECIFIED;
        }
        wrapper.addAction(proto);
        return wrapper.build();
    }
}
