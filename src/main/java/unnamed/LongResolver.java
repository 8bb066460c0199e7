/*
 * Pair of lookups that derive start and end Long values from credentials.
 */
package unnamed;

public interface LongResolver {
    Long resolveEnd(AuthCredentials authCredentials);

    Long resolveStart(AuthCredentials authCredentials);
}
