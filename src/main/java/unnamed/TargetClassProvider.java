/*
 * Supplies no target activity class; getTargetClass always returns null.
 */
package unnamed;

public class TargetClassProvider {
    
    public Class<? extends ActivityAwareBase> getTargetClass() {
        return null;
    }
}
