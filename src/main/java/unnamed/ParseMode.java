/*
 * Three parse modes; ordinals follow declaration order.
 */
package unnamed;

public enum ParseMode {
    LENIENT, LEGACY_STRICT, STRICT
}
