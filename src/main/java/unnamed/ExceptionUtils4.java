/*
 * Throws a checked IOException whose message is msg with the code appended, and Lombok's
 * SneakyThrows spares callers from declaring it.
 */
package unnamed;

import java.io.IOException;

import lombok.SneakyThrows;

public final class ExceptionUtils4 {

    @SneakyThrows
    public static void throwWithMessage(String msg, int code) {
        StringBuilder sb = new StringBuilder(msg);
        sb.append(code);
        throw new IOException(sb.toString());
    }
}
