/*
 * Exposes a SessionProvider; the DefaultImpls helper ignores its argument and returns
 * DependencyModule.INSTANCE.
 */
package unnamed;

public interface HasServiceProvider {

    SessionProvider getServiceProvider();

    final class DefaultImpls {
        public static SessionProvider getServiceProvider2(HasServiceProvider provider) {
            return DependencyModule.INSTANCE;
        }
    }
}
