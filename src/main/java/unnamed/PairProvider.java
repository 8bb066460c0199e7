/*
 * Supplies a new SessionSettings on each get by reading the first provider, then the second, and
 * passing both values to the constructor. The static of and create methods perform the same two
 * construction steps without needing an instance.
 */
package unnamed;

public final class PairProvider implements Supplier2<SessionSettings> {
    public final ValueProvider<ValueSource> firstProvider;
    public final ValueProvider<ValueSource> secondProvider;

    public PairProvider(ValueProvider<ValueSource> firstProvider, ValueProvider<ValueSource> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static PairProvider of(ValueProvider<ValueSource> first, ValueProvider<ValueSource> second) {
        return new PairProvider(first, second);
    }

    public static SessionSettings create(ValueSource firstValue, ValueSource secondValue) {
        return new SessionSettings(firstValue, secondValue);
    }

    /**
     * PairProvider caches nothing, so each call queries both providers again.
     */
    @Override
    public SessionSettings get() {
        return create(firstProvider.get(), secondProvider.get());
    }
}
