/*
 * Wraps one Payload reference, set at construction, exposed through getValue.
 */
package unnamed;

public final class PayloadHolder {

    public final Payload value;

    public PayloadHolder(Payload it) {
        this.value = it;
    }

    public final Payload getValue() {
        return this.value;
    }
}
