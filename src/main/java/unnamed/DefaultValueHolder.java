package unnamed;

/**
 * Final LocaleFormatBase subclass that can be built with or without a payload object.
 */
public final class DefaultValueHolder extends LocaleFormatBase {
   public DefaultValueHolder(Object payload) {
      super(payload);
   }

   public DefaultValueHolder() {
   }
}
