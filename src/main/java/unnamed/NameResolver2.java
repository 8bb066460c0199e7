/*
 * Resolver that answers with the element's own name, taken unchanged from getName.
 */
package unnamed;

public class NameResolver2 implements Resolver {

    public NameResolver2() {
    }

    @Override
    public String resolveName(Named2 elem) {
        return elem.getName();
    }

}
