/*
 * Empty abstract type that adds nothing to BaseComponent; it only names a subtype.
 */
package unnamed;

public abstract class AbstractBackupBase extends BaseComponent {
}
