/*
 * Holds string resource ids as public static int fields that code refers to by name. The fields
 * are not final, so any code can reassign them at run time.
 */
package unnamed;

public final class StringResIds {
    public static int resIdAppName = 2131952039;
    public static int resIdDialogOk = 2131952035;
    public static int resIdDialogRetry = 2131952041;
    public static int resIdDialogNeutral = 2131952108;
    public static int resIdDialogCancel = 2131952109;
    public static int resIdDialogHint = 2131952036;
    public static int resIdDialogTitle = 2131952110;
    public static int resIdDialogMessage = 2131951850;
    public static int resIdNewItem = 2131952037;
    public static int resIdErrorMessage = 2131951908;
    public static int resIdEmptyText = 2131952038;
    public static int resIdLoadingText = 2131952034;
}
