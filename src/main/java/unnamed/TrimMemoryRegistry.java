/*
 * Registers and unregisters consumers of Integer trim-memory notifications.
 */
package unnamed;

public interface TrimMemoryRegistry {
    void addOnTrimMemoryListener(ValueConsumer<Integer> l);

    void removeOnTrimMemoryListener(ValueConsumer<Integer> l);
}
