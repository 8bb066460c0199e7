/*
 * Pairs an AuthCredentials and a ChildLinkMap in final public fields, exposed as a Provider4.
 */
package unnamed;

public class DualHolder implements Provider4
{
    public final AuthCredentials primary;

    public final ChildLinkMap secondary;

    public DualHolder(AuthCredentials primary,
                      ChildLinkMap secondary)
    {
        this.primary=primary;
        this.secondary=secondary;
    }
}
