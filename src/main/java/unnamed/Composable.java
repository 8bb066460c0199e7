/*
 * Merges Composable instances into one: of passes its varargs to compose, which copies the
 * iterable into a list and chooses the result by its size.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public interface Composable {

  static Composable of(Composable... propagators) {
    return compose(Arrays.asList(propagators));
  }

  static Composable compose(Iterable<Composable> propagators) {
    List<Composable> nonNullPropagatorList = new ArrayList<>();
    for (Composable propagator : propagators) {
      nonNullPropagatorList.add(propagator);
    }
    // Zero inputs give the shared EmptyComposable, one gives that element unwrapped, and two or
    // more go to tt6.
    if (nonNullPropagatorList.isEmpty()) {
      return EmptyComposable.getInstance();
    }
    if (nonNullPropagatorList.size() == 1) {
      return nonNullPropagatorList.get(0);
    }
    return new tt6(nonNullPropagatorList);
  }

  <C> ScopedContext transform(ScopedContext context, C carrier, ValueResolver2<C> getter);

  <C> void process(ScopedContext context, C carrier, Handler3<C> setter);

  Collection<String> names();

}
