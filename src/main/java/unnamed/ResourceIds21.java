/*
 * Holds public, non-final static int resource ids; ten are fixed literals and the last is copied
 * from the generated R class.
 */
package unnamed;

import core.writer.R;

public final class ResourceIds21 {
    public static int resourceIdBreak = 2131951722;
    public static int resourceIdCase = 2131951718;
    public static int resourceIdCatch = 2131951723;
    public static int resourceIdClass = 2131951724;
    public static int resourceIdElse = 2131951719;
    public static int resourceIdFor = 2131951714;
    public static int resourceIdGoto = 2131951720;
    public static int resourceIdNew = 2131951716;
    public static int resourceIdThis = 2131951721;
    public static int resourceIdTry = 2131951717;
    /**
     * Read from R when this class initializes, so it follows the resource table rather than a
     * hard-coded value.
     */
    public static int foregroundNoticeText = R.string.foregroundNoticeText;
}
