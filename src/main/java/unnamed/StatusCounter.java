/*
 * Contract exposing a count and whether the source is ready.
 */
package unnamed;

public interface StatusCounter {

    int getCount();

    boolean isReady();
}
