/*
 * Result for a discovered service: it stores two non-null strings as a pair and returns that same
 * pair on every buildResult call.
 */
package unnamed;

public final class ServiceResultHolder extends DiscoveredService {
    public final StringPair2 payload;

    public ServiceResultHolder(String first, String second) {
        super();
        first.getClass();
        second.getClass();
        this.payload = new StringPair2(first, second);
    }

    @Override
    public StringPair2 buildResult() {
        return this.payload;
    }
}
