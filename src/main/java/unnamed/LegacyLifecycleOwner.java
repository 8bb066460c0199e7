/*
 * Redeclares the inherited getLifecycle to return the AndroidX Lifecycle type.
 */
package unnamed;

@Deprecated
public interface LegacyLifecycleOwner extends LifecycleProvider {

    @Override
    androidx.lifecycle.Lifecycle getLifecycle();
}
