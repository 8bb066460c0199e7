/*
 * Holds AuthCredentials together with a name, which getName returns and which is null until
 * assigned.
 */
package unnamed;

public class NamedResource implements Provider4 {
    public final AuthCredentials resource;

    public String name;

    public NamedResource(AuthCredentials resource) {
        this.resource = resource;
    }

    @Override
    public String getName() {
        return this.name;
    }
}
