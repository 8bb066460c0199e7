/*
 * Looks up a query or a node in an AbstractStore. If the store returns null, it reports the key or
 * the value's class along with the store's source, then calls FlowUtil.fail.
 */
package unnamed;

public final class ServiceLookup {
    public static final <T> Transformer8<T> requireService(AbstractStore<T> store, ElementDecoder decoder, String key) {
        // These getClass() calls throw NullPointerException on null arguments before the lookup
        // runs.
        store.getClass();
        decoder.getClass();
        Transformer8<T> price = store.createQuery(decoder, key);
        if (price != null) {
            return price;
        } else {
            ErrorReporter3.report(key, store.createSource());
            FlowUtil.fail();
            return null;
        }
    }

    public static final <T> Node<T> requireProvider(AbstractStore<T> store, ValueSink sink, T t) {
        store.getClass();
        sink.getClass();
        t.getClass();
        Node<T> pool = store.createNode(sink, t);
        if (pool != null) {
            return pool;
        } else {
            ErrorReporter3.report(ReflectionHolder.kotlinClass(t.getClass()), store.createSource());
            FlowUtil.fail();
            return null;
        }
    }
}
