/*
 * Key whose private flag goes to the superclass, holding a public, reassignable parameter set that
 * getParameters returns as is.
 */
package unnamed;

@Deprecated
public class WrappedKeyParameters
    extends AsymmetricKey
{
    public KeyParameterSet  parameters;

    public WrappedKeyParameters(
        boolean isPrivate,
        KeyParameterSet parameters)
    {
        super(isPrivate);
        
        this.parameters = parameters;
    }

    public KeyParameterSet getParameters()
    {
        return parameters;
    }
}
