/*
 * Sets or clears the asynchronous flag of a Handler Message by calling Message.setAsynchronous.
 */
package unnamed;

import android.os.Message;

public final class MessageUtils {
    public static void setAsync(Message msg, boolean async) {
        msg.setAsynchronous(async);
    }
}
