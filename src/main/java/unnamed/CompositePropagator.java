/*
 * Merges several os8 propagators into one. attach threads the context through them in list order,
 * and each propagator receives the previous one's result. detach gives the same context to every
 * propagator. The reported names are the union of all propagators' names, fixed at construction,
 * kept in first-seen order with duplicates dropped.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class CompositePropagator implements os8 {
  public final os8[] propagators;
  public final Collection<String> fieldNames;

  public CompositePropagator(List<os8> textMapPropagators) {
    propagators = new os8[textMapPropagators.size()];
    // The elements are copied into an array, so later changes to the list do not change which
    // propagators run.
    textMapPropagators.toArray(propagators);
    fieldNames = Collections.unmodifiableList(collectFields(propagators));
  }

  @Override
  public Collection<String> getNames() {
    return fieldNames;
  }

  @Override
  public <C> ScopedContext attach(ScopedContext context, C carrier, ns8<C> getter) {
    // A null context yields the default context rather than an exception, and a null getter
    // returns the input unchanged without consulting any propagator.
    if (context == null) {
      return ScopedContext.getDefault();
    }
    if (getter == null) {
      return context;
    }
    ScopedContext extractedContext = context;
    for (os8 propagator : propagators) {
      extractedContext = propagator.attach(extractedContext, carrier, getter);
    }
    return extractedContext;
  }

  @Override
  public <C> void detach(ScopedContext context, C carrier, PropertySetter<C> setter) {
    if (context == null || setter == null) {
      return;
    }
    for (os8 propagator : propagators) {
      propagator.detach(context, carrier, setter);
    }
  }

  public static List<String> collectFields(os8[] textMapPropagators) {
    // LinkedHashSet drops a name a second propagator also reports and keeps insertion order.
    Set<String> fields = new LinkedHashSet<>();
    for (os8 propagator : textMapPropagators) {
      fields.addAll(propagator.getNames());
    }
    return new ArrayList<>(fields);
  }

  @Override
  public String toString() {
    return "MultiTextMapPropagator{" + "textMapPropagators=" + Arrays.toString(propagators) + '}';
  }
}
