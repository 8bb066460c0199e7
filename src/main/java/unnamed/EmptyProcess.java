/*
 * Registry whose getProcess ignores start, end and name, returning the provider's secondary record
 * on every call.
 */
package unnamed;

public final class EmptyProcess extends LeaseRegistry {
   public final SharedStateHolder provider;

   public EmptyProcess(SharedStateHolder provider) {
      super(provider, -1, "Empty Process");
      this.provider = provider;
   }

   @Override
   public TimedRecord getProcess(long start, long end, String name) {
      return this.provider.getSecondary();
   }
}
