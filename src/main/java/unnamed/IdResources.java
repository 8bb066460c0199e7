/*
 * Holds a single drawable resource id in a reassignable static field.
 */
package unnamed;

public final class IdResources {

    public static int drawableId = 2131363213;
}
