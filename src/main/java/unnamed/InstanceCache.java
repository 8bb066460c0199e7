/*
 * Per-type cache of State2 instances. get returns the stored instance for a class. Otherwise it
 * asks the provider, falls back to ClassNames.newInstanceOf, initializes the result with the
 * holder and then stores it. Each instance is therefore initialized once, before it is cached.
 */
package unnamed;

import java.util.Map;

public final class InstanceCache<T extends State2> implements InstanceResolver<T> {
    public final InstanceProvider<T> provider;
    public final Map<Class<T>, T> instances;

    public InstanceCache(InstanceProvider<T> provider) {
        this.provider = provider;
        instances = new CompactMap<>();
    }

    @Override
    public void initialize(State2 instance, PlayerHolder<T> holder) {
        InstanceResolver.super.initialize(instance, holder);
    }

    @Override
    public T get(Class<T> type, PlayerHolder<T> holder) {
        T instance = instances.get(type);

        if (instance == null) {
            // InstanceProvider có thể null
            if (provider != null) {
                instance = provider.getInstance(type);

                // Nếu provider không tạo được instance thì dùng fallback
                if (instance == null) {
                    // A provider that returns null is treated like a missing provider.
                    instance = ClassNames.newInstanceOf(type);
                }
            } else {
                instance = ClassNames.newInstanceOf(type);
            }

            // When both sources give null, StateUtils.fail is called and null is returned. Nothing
            // is cached, so the next call tries again.
            if (instance == null) {
                StateUtils.fail("Required value was null.");
                return null;
            }
            initialize(instance, holder);

            instances.put(type, instance);
        }

        return instance;
    }
}
