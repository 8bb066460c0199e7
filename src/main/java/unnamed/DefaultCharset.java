/*
 * Supplies the JVM's default charset, passing null to the CharsetSupplier base constructor.
 */
package unnamed;

import java.nio.charset.Charset;

public final class DefaultCharset extends CharsetSupplier
{
    @Override
    public Charset charset()
    {
        Charset result = Charset.defaultCharset();
        result.getClass();
        return result;
    }

    public DefaultCharset()
    {
        super( null );
    }
}
