/*
 * Stateless StringAcceptor that hands each host check to HostNames. Use the shared INSTANCE, since
 * the class holds no state of its own.
 */
package unnamed;

public final class HostValidator
    implements StringAcceptor
{
    public static final HostValidator INSTANCE = new HostValidator();

    /** Accepts exactly the hosts HostNames.isValidHost accepts. */
    @Override
    public boolean accepts(String host)
    {
        return HostNames.isValidHost(host);
    }
}
