/*
 * Builds a one-line message "src -> dst: error", leaving out the arrow part when dstf is null and
 * the colon part when errorMsg is null. srcf must be non-null. For example, a.txt, null and
 * "denied" give "a.txt: denied".
 */
package unnamed;

import java.io.File;

public final class FileMessages {
    public static final String describe(File srcf, File dstf, String errorMsg) {
        return formatTransfer(srcf, dstf, errorMsg);
    }

    public static final String formatTransfer(File srcf, File dstf, String errorMsg) {
        StringBuilder message = new StringBuilder(srcf.toString());
        if (dstf != null) {
            message.append(" -> ".concat(String.valueOf(dstf)));
        }
        if (errorMsg != null) {
            message.append(": ".concat(String.valueOf(errorMsg)));
        }
        return message.toString();
    }
}
