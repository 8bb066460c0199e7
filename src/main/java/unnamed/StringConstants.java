/*
 * Holds one String that StringDecoder produces from a byte array once, at class initialisation;
 * getConstantValue returns that same instance.
 */
package unnamed;

import kotlin.text.StringsKt;

public final class StringConstants {

    public static final String constantValue = StringDecoder.decode(new byte[]{100, 111, 99, 95, 117, 114, 108, 115});

    public static final String getConstantValue() {
        return constantValue;
    }
}
