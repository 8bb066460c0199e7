/*
 * Receives long amounts through add, and updates paired with an OptionsFactory.
 */
package unnamed;

public interface CounterListener {
    void add(long j);

    void onUpdate(long j, OptionsFactory optionsFactory);
}
