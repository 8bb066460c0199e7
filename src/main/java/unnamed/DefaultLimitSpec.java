/*
 * Final subclass of AbstractBackupBase that adds no members of its own.
 */
package unnamed;

public final class DefaultLimitSpec extends AbstractBackupBase {
}
