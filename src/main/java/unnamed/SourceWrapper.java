/*
 * Implements Provider4 by holding a final AuthCredentials reference given at construction.
 */
package unnamed;

public class SourceWrapper implements Provider4 {

   public final AuthCredentials source;


   public SourceWrapper(AuthCredentials source) {
      this.source = source;
   }
}
