/*
 * Converts a purchase JSON record and its descriptor into a Purchase protobuf. It wraps a fresh
 * builder and copies the product id, order id, converted purchase time and purchase-state enum. It
 * also adds the raw JSON text, the signature, the descriptor and one identifier taken from the
 * supplier on each parse.
 */
package unnamed;

import org.json.JSONException;

import java.util.Objects;

public final class PurchaseMapper implements JsonEntityParser {
    public final MessageProvider idSupplier;

    public PurchaseMapper(MessageProvider idSupplier) {
        this.idSupplier = Objects.requireNonNull(idSupplier);
    }

    @Override
    public Purchase parse(PurchaseReflector json, String descriptor) throws JSONException {
        Objects.requireNonNull(json);
        Objects.requireNonNull(descriptor);
        ProtoBuilder.Factory factory = ProtoBuilder.Companion;
        Purchase.Builder defaultInstance = Purchase.newBuilder();
        Objects.requireNonNull(defaultInstance);
        ProtoBuilder builder = factory.wrap(defaultInstance);
        // JSONObject.get throws JSONException when a key is missing, so productId, orderId,
        // purchaseTime and purchaseState are all required.
        builder.setLabel(json.getJson().get("productId").toString());
        // The supplier is invoked once per parse, so each Purchase gets a fresh value.
        builder.addExtension(this.idSupplier.invoke());
        // purchaseTime must be stored as a Long, and purchaseState below as an Integer, or the
        // casts throw ClassCastException.
        builder.addValue(TimeConverter.fromMillis(((Long) json.getJson().get("purchaseTime")).longValue()));
        builder.addTag(json.getJson().get("orderId").toString());
        builder.setName(descriptor);
        String jSONObject = json.getJson().toString();
        Objects.requireNonNull(jSONObject);
        builder.setSource(jSONObject);
        String signature = json.getSignature();
        Objects.requireNonNull(signature);
        builder.setDescription(signature);
        builder.addItem(PurchaseStates.fromCode(((Integer) json.getJson().get("purchaseState")).intValue()));
        return builder.build();
    }
}
