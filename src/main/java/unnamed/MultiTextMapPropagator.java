/*
 * Combines several propagators into one that acts as a single propagator. The constructor copies
 * the list into an array and precomputes the union of all their field names. inject passes the
 * context through each propagator in list order, each receiving the previous one's result. extract
 * calls each propagator in the same order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class MultiTextMapPropagator implements Composable {

    public final Composable[] propagators;
    public final Collection<String> fields;

    public MultiTextMapPropagator(List<Composable> propagators) {
        super();
        this.propagators = new Composable[propagators.size()];
        propagators.toArray(this.propagators);
        this.fields = Collections.unmodifiableList(collectFields(this.propagators));
    }

    /**
     * A LinkedHashSet drops duplicates but keeps first-seen order, for example [a, b] and [b, c]
     * give [a, b, c].
     */
    public static List<String> collectFields(Composable[] propagators) {
        Set<String> fields = new LinkedHashSet<>();
        for (Composable propagator : propagators) {
            fields.addAll(propagator.names());
        }
        return new ArrayList<>(fields);
    }

    @Override
    public <C> ScopedContext inject(ScopedContext context, C carrier, ValueResolver2<C> setter) {
        if (context == null) {
            // A null context is replaced by the default context, and no propagator runs.
            return ScopedContext.getDefault();
        }
        if (setter == null) {
            return context;
        }

        for (Composable propagator : propagators) {
            // Each propagator sees the context returned by the one before it, so list order
            // decides the final result.
            context = propagator.inject(context, carrier, setter);
        }
        return context;
    }

    @Override
    public <C> void extract(ScopedContext context, C carrier, Handler3<C> getter) {
        // Nothing is extracted when the context or the getter is null.
        if (context == null || getter == null) {
            return;
        }

        for (Composable propagator : propagators) {
            propagator.extract(context, carrier, getter);
        }
    }

    @Override
    public String toString() {
        return "MultiTextMapPropagator{" +
                "textMapPropagators=" + Arrays.toString(propagators) +
                '}';
    }

    @Override
    public Collection<String> names() {
        return fields;
    }
}
