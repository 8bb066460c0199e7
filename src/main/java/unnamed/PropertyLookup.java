/*
 * Looks up an SqlConnection by string key; implementations are not deferred unless they override
 * isDeferred.
 */
package unnamed;

public interface PropertyLookup {
   SqlConnection lookup(String key);

   default boolean isDeferred() {
      return false;
   }
}
