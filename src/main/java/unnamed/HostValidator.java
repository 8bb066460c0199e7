package unnamed;

public final class HostValidator
    implements StringAcceptor
{
    public static final HostValidator INSTANCE = new HostValidator();

    /**
     * Accepts exactly the hosts HostNames.isValidHost accepts, using its default for the omitted
     * argument.
     */
    @Override
    public boolean accepts(String host)
    {
        return HostNames.isValidHost(host, false, 1, null);
    }
}
