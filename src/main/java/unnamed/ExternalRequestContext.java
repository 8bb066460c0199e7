/*
 * Wraps an optional product id as an Item3 value whose code is that id; the Builder stores the id
 * through setCode, and build creates the instance from it.
 */
package unnamed;

public final class ExternalRequestContext extends Item3 {

    public final Integer productId;

    public ExternalRequestContext(Integer productId) {
        this.productId = productId;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }

        // Any Item3 with an equal code counts as equal, not only this class; a null id matches
        // only a null code.
        if (!(other instanceof Item3)) {
            return false;
        }

        Item3 that = (Item3) other;

        if (this.productId == null) {
            return that.getCode() == null;
        }

        return this.productId.equals(that.getCode());
    }

    @Override
    public int hashCode() {
        int hash = 0xF4243;
        // A null id leaves the hash as the base constant, because XOR with 0 changes nothing.
        hash = hash ^ (productId == null ? 0 : productId.hashCode());
        return hash;
    }

    @Override
    public Integer getCode() {
        return productId;
    }

    @Override
    public String toString() {
        return "ExternalPRequestContext{" + "originAssociatedProductId=" + productId + '}';
    }

    public static final class Builder extends Item3.Builder {
        public Integer productId;

        @Override
        public Item3 build() {
            return new ExternalRequestContext(productId);
        }

        @Override
        public Item3.Builder setCode(Integer productId) {
            this.productId = productId;
            return this;
        }
    }
}
