/*
 * Base for models whose superclass state starts as false, 0L and null.
 */
package unnamed;

public class BaseModel extends NamedRecord {

    protected BaseModel() {
        super(false, 0L, null);
    }
}
