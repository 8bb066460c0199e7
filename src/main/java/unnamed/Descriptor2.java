/*
 * Abstract base holding a public name and a field-type tag, with getters for both.
 */
package unnamed;

public abstract class Descriptor2 {

    public String name;
    public FieldTypes.FieldTag type;

    public FieldTypes.FieldTag getType() {
        return type;
    }
    public String getName() {
        return name;
    }

}
