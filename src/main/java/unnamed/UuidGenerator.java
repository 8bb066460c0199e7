/*
 * Singleton ID generator that returns a new random version-4 UUID on each call.
 */
package unnamed;

import java.util.UUID;

public final class UuidGenerator implements IdGenerator2 {
   public static final UuidGenerator INSTANCE = new UuidGenerator();


   @Override
   public UUID next() {
      return UUID.randomUUID();
   }
}
