/*
 * Holds two public mutable tallies, retries and attempts, both starting at zero.
 */
package unnamed;

public class Counters {
    public int retries = 0;
    public int attempts = 0;
}
