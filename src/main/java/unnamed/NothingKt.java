/*
 * Throws KotlinNothingValueException whenever called, never returning normally.
 */
package unnamed;

import kotlin.KotlinNothingValueException;

public final class NothingKt {

    public static void throwNothing() {
        throw new KotlinNothingValueException();
    }
}
