/*
 * Adapts an OfferwallEvent to MethodInfo. The declaration is always "OFFERWALL", the name comes
 * from the event's name(), and the parameter list is empty.
 */
package unnamed;

public final class OfferwallTypedEvent implements MethodInfo {
   public final String type = "OFFERWALL";
   public final String name;
   public final Object[] parameters;

   @Override
   public String getDeclaration() {
      return this.type;
   }

   @Override
   public String getName() {
      return this.name;
   }

   @Override
   public Object[] getParameters() {
      return this.parameters;
   }

   public OfferwallTypedEvent(OfferwallEvent event) {
      this.name = event.name();
      this.parameters = new Object[0];
   }
}
