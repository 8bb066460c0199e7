/*
 * Abstract BaseTask subtype that passes its string and Category to the superclass.
 */
package unnamed;

public abstract class BaseTypedTask<Ad> extends BaseTask<Ad> {
    public BaseTypedTask(String str, Category category) {
        super(str, category);
    }
}
