/*
 * Named ML-KEM parameter sets. Each wraps an MlKemParameters built from k, and the three constants
 * use k = 2, 3 and 4.
 */
package unnamed;

@Deprecated
public class MLKemParameters
    implements KemParameterSpec
{
    public static final MLKemParameters ML_KEM_512 = new MLKemParameters("ML-KEM-512", 2);
    public static final MLKemParameters ML_KEM_768 = new MLKemParameters("ML-KEM-768", 3);
    public static final MLKemParameters ML_KEM_1024 = new MLKemParameters("ML-KEM-1024", 4);

    public final String name;
    public final MlKemParameters kemParams;

    public MLKemParameters(String name, int k)
    {
        if (name == null)
        {
            // A null name is reported, and then throw null raises a NullPointerException.
            NullGuard.reportNull("'name' cannot be null");
            throw null;
        }
        this.name = name;
        this.kemParams = new MlKemParameters(k);
    }

    public MlKemParameters getKemParams()
    {
        return kemParams;
    }

    public String getName()
    {
        return name;
    }
}
