/*
 * Defines host-name lookup returning a list of addresses, with SYSTEM as a shared resolver backed
 * by InetAddress.getAllByName. Lookup failures still surface as UnknownHostException even though
 * lookup declares no checked exception, because sneakyThrow hides the checked type from the
 * compiler.
 */
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;
import kotlin.collections.ArraysKt;

public interface DnsResolver {
    final class Defaults {
        public static final Defaults INSTANCE;

        static {
            INSTANCE = new Defaults();
        }

        // Resolves host names through the platform's InetAddress lookup.
        public static final class SystemResolver implements DnsResolver {
            @Override
            public List<InetAddress> lookup(String hostname) {
                try {
                    return ArraysKt.toList(InetAddress.getAllByName(hostname));
                } catch (NullPointerException e) {
                    UnknownHostException error = new UnknownHostException("Broken system behaviour for dns lookup of " + hostname);
                    error.initCause(e);
                    throw sneakyThrow(error);
                } catch (UnknownHostException e) {
                    throw sneakyThrow(e);
                }
            }

            // Rethrows a checked exception without declaring it.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    Defaults DEFAULTS = Defaults.INSTANCE;
    List<InetAddress> lookup(String hostname);

    DnsResolver SYSTEM = new Defaults.SystemResolver();
}
