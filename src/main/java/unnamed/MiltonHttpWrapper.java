/*
 * Keeps an io.milton.http.final_ instance in a final field as a Provider4.
 */
package unnamed;

/**
 * Holds an [io.milton.http.final_] instance.
 */
public class MiltonHttpWrapper implements Provider4 {
   public final io.milton.http.final_ httpManager;

   public MiltonHttpWrapper(io.milton.http.final_ httpManager) {
      this.httpManager = httpManager;
   }
}
