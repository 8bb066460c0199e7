package unnamed;

import java.nio.charset.Charset;

public final class DefaultCharsetResolver extends CharsetSupplier {
   public DefaultCharsetResolver() {
      super(null);
   }

   // Uses the configured charset name, falling back to the platform default when it is missing or unusable.
   @Override
   public Charset charset() {
      String value = MmkvConfigStore.getImportValue().getCharsetName();
      if (value != null && value.length() != 0) {
         // Charset.forName throws for illegal or unsupported names; every such failure falls back
         // to the default.
         try {
            Charset charset = Charset.forName(value);
            charset.getClass();
            return charset;
         } catch (Throwable ignored) {
         }
      }

      Charset charset = Charset.defaultCharset();
      charset.getClass();
      return charset;
   }
}
