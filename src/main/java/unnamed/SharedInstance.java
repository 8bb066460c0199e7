/*
 * Stateless class exposing one eagerly created shared instance through INSTANCE.
 */
package unnamed;

public class SharedInstance {
   public static final SharedInstance INSTANCE = new SharedInstance();
}
