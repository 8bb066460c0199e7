/*
 * Builds Config instances through one static factory and keeps a shared default whose key and id
 * come from the validators' placeholder values, with both flags false. createValidatedConfig swaps
 * rejected input for those same placeholders.
 */
package unnamed;

public abstract class DefaultConfig2 implements Config {

    @Override
    public abstract boolean isValid();

    public static final Config DEFAULT_CONFIG = newConfig(Md5HexValidator.zeroValue(), ZeroIds.getEmptyId(), HexByte.getDefault(), Encoder.getDefault(), false, false);

    public static ConfigImpl newConfig(String key,
                                       String id,
                                       HexByte length,
                                       Encoder encoder,
                                       boolean enabled,
                                       boolean isValid) {
        return new ConfigImpl(key, id, length, encoder, enabled, isValid);
    }

    public static Config createValidatedConfig(
            String key, String id,
            HexByte length, Encoder encoder,
            boolean enabled, boolean isValid) {
        // The fallback applies only when the caller passes isValid false and the id or key fails
        // its check. A caller passing true skips both checks. If both checks pass, the result is
        // still marked valid.
        if (!isValid && (!ZeroIds.isValidId(id) || !Md5HexValidator.isValid(key))) {
            return newConfig(Md5HexValidator.zeroValue(), ZeroIds.getEmptyId(),
                    length, encoder, enabled, /* isValid= */ false);
        }

        return newConfig(key, id, length, encoder, enabled, /* isValid= */ true);
    }
}
