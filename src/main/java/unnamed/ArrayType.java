/*
 * Wraps a parameterized element as a collection element whose name is the inner element's name
 * followed by "Array".
 */
package unnamed;

public final class ArrayType extends CollectionElement {

    public final String arrayName;

    public ArrayType(final ParameterizedElement inner) {
        super(inner, null);
        // The name is built once, so an inner name "Int" gives "IntArray".
        final StringBuilder sb = new StringBuilder();
        sb.append(inner.getName());
        sb.append("Array");
        this.arrayName = sb.toString();
    }

    @Override
    public String getName() {
        return arrayName;
    }

}
