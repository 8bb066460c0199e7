/*
 * Never returns normally. It appends the five arguments in order into one IOException message, so
 * a null object shows up as the text "null".
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.IOException;

public final class IoExceptionThrower {
    public static void throwIoException(@NonNull String first, Object second, Object third, Object fourth, Object fifth) throws IOException {
        throw new IOException(new StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString());
    }
}
