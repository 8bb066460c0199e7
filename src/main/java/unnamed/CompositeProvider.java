/*
 * Merges the output of several child providers into one AggregateProto.Batch. buildResult calls
 * each child in list order, joins all their items and adds them to a new Batch builder. The
 * constructor wraps buildResult in a Lazy, and invoke and getResult both return that Lazy's value
 * rather than calling buildResult themselves.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CompositeProvider implements ResultProvider {
    public final List<ChildProvider> providers;
    public final Lazy cachedResult;

    public CompositeProvider(final List<? extends ChildProvider> providers) {
        providers.getClass();
        // The list is kept by reference, not copied.
        this.providers = (List<ChildProvider>) providers;
        // The lambda captures this; buildResult is not called during construction.
        cachedResult = LazyFactory.createLazy(() -> buildResult(this));
    }

    public static AggregateProto.Batch buildResult(final CompositeProvider composite) {
        BatchDsl dsl = BatchDsl.INSTANCE;
        RepeatedBuilder builder = RepeatedBuilder.Companion.wrap(AggregateProto.Batch.newBuilder());
        MessageList messageCollection = builder.buildNonNull();
        Iterable providerList = composite.providers;
        ArrayList items = new ArrayList<>();

        // Flatten the items of every child provider into one list.
        for (ChildProvider child : (Iterable<ChildProvider>) providerList) {
            // A child that returns no items adds nothing; the merged order follows the provider
            // list, then each child's own order.
            CollectionUtils.addAllIterable(items, child.invoke());
        }

        builder.addAllItems(messageCollection, ListUtils.toList(items));
        return builder.build();
    }

    @Override
    public AggregateProto.Batch invoke() {
        return this.getResult();
    }

    public final AggregateProto.Batch getResult() {
        return (AggregateProto.Batch) this.cachedResult.getValue();
    }
}
