/*
 * Discovers ReflectiveFactory implementations through java.util.ServiceLoader and builds one
 * ServiceProvider from the factory with the highest priority. This runs once in the static
 * initializer, and the result is kept in fastService. A missing factory, a null provider or any
 * Throwable thrown while loading is logged and leaves fastService null.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class FastServiceLoader {
    public static final FastServiceLoader INSTANCE= new FastServiceLoader();

    public static final ServiceProvider fastService;

    public final ServiceProvider loadFastService() {
        try {
            ServiceLoader<ReflectiveFactory> serviceLoader = ServiceLoader.load(ReflectiveFactory.class, ReflectiveFactory.class.getClassLoader());
            Sequence<ReflectiveFactory> services = SequencesKt.asSequence(serviceLoader.iterator());
            List<ReflectiveFactory> factories = SequencesKt2.toList(services);
            ReflectiveFactory maxByOrNull = null;
            Iterator<ReflectiveFactory> iterator = factories.iterator();
            if (iterator.hasNext()) {
                maxByOrNull = iterator.next();
                if (iterator.hasNext()) {
                    int maxValue = maxByOrNull.getPriority();
                    do {
                        ReflectiveFactory next = iterator.next();
                        int nextPriority = next.getPriority();
                        // The strict comparison keeps the earliest factory among equal priorities:
                        // for priorities 1, 3, 3 the second factory wins.
                        if (maxValue < nextPriority) {
                            maxByOrNull = next;
                            maxValue = nextPriority;
                        }
                    } while (iterator.hasNext());
                }
            }

            ReflectiveFactory factory = maxByOrNull;
            if (factory != null) {
                ServiceProvider result = ServiceFactories.createService(factory, factories);
                if (result != null) {
                    return result;
                }
            }
            // Reached when no factory was found or createService returned null; only the catch
            // path passes a throwable to the log.
            ServiceFactories.logFailure(null, null, 3, null);
            return null;
        } catch (Throwable t) {
            ServiceFactories.logFailure(t, null, 2, null);
            return null;
        }

    }

    static {
        // The property is set before the load so that it is already in place while loadFastService
        // runs.
        StringUtils5.setBooleanProperty("kotlinx.coroutines.fast.service.loader", true);
        fastService = INSTANCE.loadFastService();
    }
}
