/*
 * Supplies a SessionSerializer built from the SessionDefaults held by an InstanceProvider.
 */
package unnamed;

public final class ProviderWrapper implements Supplier2<SessionSerializer> {
   public final InstanceProvider<SessionDefaults> sessionOptionsProvider;

   public ProviderWrapper(InstanceProvider<SessionDefaults> sessionOptionsProvider) {
      this.sessionOptionsProvider = sessionOptionsProvider;
   }

   public static ProviderWrapper create(InstanceProvider<SessionDefaults> provider) {
      return new ProviderWrapper(provider);
   }

   public static SessionSerializer wrap(SessionDefaults defaults) {
      return new SessionSerializer(defaults);
   }

   @Override
   public SessionSerializer get() {
      // Every call asks the provider again and builds a new serializer; nothing is cached here.
      return wrap(this.sessionOptionsProvider.get());
   }
}
