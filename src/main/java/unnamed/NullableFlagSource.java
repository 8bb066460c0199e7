/*
 * A ContentResource that also exposes a Boolean flag, which may be null.
 */
package unnamed;

public interface NullableFlagSource extends ContentResource {
   Boolean getNullableFlag();
}
