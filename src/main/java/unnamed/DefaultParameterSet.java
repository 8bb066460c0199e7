/*
 * Fixes the ParameterSet superclass to the constants 1229, 12, 32, 32 and 32.
 */
package unnamed;

public class DefaultParameterSet
    extends ParameterSet
{
    public DefaultParameterSet()
    {
        super(1229, 12, 32, 32, 32);
    }
}
