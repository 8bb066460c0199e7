/*
 * Looks up instances by ExecutorKey. Implementations supply observe, getSupplier and
 * getAllSupplier; the default methods either wrap a Class with ExecutorKey.of or call get on the
 * supplier that comes back.
 */
package unnamed;

import java.util.Set;

public interface ObjectProvider {
    <T> DeferredValue<T> observe(ExecutorKey<T> executorKey);

    <T> Provider8<T> getSupplier(ExecutorKey<T> executorKey);

    default <T> DeferredValue<T> observeClass(Class<T> cls) {
        return observe(ExecutorKey.of(cls));
    }

    default <T> T getValue(ExecutorKey<T> executorKey) {
        Provider8<T> supplier = getSupplier(executorKey);
        // A null supplier gives a null result rather than an exception, so an absent entry reads
        // as null.
        return supplier != null ? (T) supplier.get() : null;
    }

    default <T> T getInstance(Class<T> cls) {
        return getValue(ExecutorKey.of(cls));
    }

    default <T> Set<T> getAllSet(ExecutorKey<T> executorKey) {
        return getAllSupplier(executorKey).get();
    }

    <T> Provider8<Set<T>> getAllSupplier(ExecutorKey<T> executorKey);

    default <T> Provider8<T> getSupplierOf(Class<T> cls) {
        return getSupplier(ExecutorKey.of(cls));
    }

    default <T> Set<T> getAll(Class<T> cls) {
        return getAllSet(ExecutorKey.of(cls));
    }
}
