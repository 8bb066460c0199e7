/*
 * Propagator that carries nothing. It declares no field names, attach hands back the given context
 * or the default one, and detach writes nothing to the carrier.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;

/** Implementation of TextMapPropagator which does not read or write any headers. */
public final class NoopTextMapPropagator implements Composable {

  public static final NoopTextMapPropagator INSTANCE = new NoopTextMapPropagator();

  public NoopTextMapPropagator() {}

  public static Composable getInstance() {
    return INSTANCE;
  }

  @Override
  public Collection<String> getNames() {
    return Collections.emptyList();
  }

  @Override
  public <C> ScopedContext attach(
          ScopedContext context, C carrier, TextMapGetter<C> textMapGetter) {
    // Never returns null: a null context is replaced by ScopedContext.getDefault(), so callers can
    // use the result directly.
    return context == null ? ScopedContext.getDefault() : context;
  }

  @Override
  public <C> void detach(ScopedContext context, C carrier, PropertySetter<C> textMapSetter) {}

  @Override
  public String toString() {
    return "NoopTextMapPropagator";
  }
}
