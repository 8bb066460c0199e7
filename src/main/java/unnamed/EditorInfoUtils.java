/*
 * Assigns the MIME types accepted for rich content directly onto the EditorInfo field, storing the
 * array reference as given.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;

public final class EditorInfoUtils {

    /**
     * EditorInfoクラスのcontentMimeTypesフィールドを設定するためのメソッドです。
     */
    public static void setContentMimeTypes(
            EditorInfo editorInfo, String[] contentMimeTypes) {
        editorInfo.contentMimeTypes = contentMimeTypes;
    }
}
