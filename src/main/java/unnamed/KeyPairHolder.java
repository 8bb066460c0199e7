/*
 * Breaks an encoded private key into named byte parts, either by expanding a 32-byte input through
 * the engine or by slicing a longer encoding at offsets taken from the engine's sizes. If a public
 * key is passed, its T value must equal matrixA, or Preconditions2.fail is called. The version
 * field records which input form was used.
 */
package unnamed;

/**
 * Holds the decoded parts of a private key, optionally checked against a public key.
 */
@Deprecated
public class KeyPairHolder
    extends KeyParametersBase
{
    public final byte[] rho;
    public final byte[] keyK;
    public final byte[] vectorS1;
    public final byte[] vectorS2;
    public final byte[] vectorT0;
    public final byte[] vectorT1;
    public final byte[] seed;
    public final byte[] matrixA;
    public final int version;

    public KeyPairHolder(KeyParameterSet parameters, byte[] encoded, PublicKeyHolder pub)
    {
        super(true,parameters);

        KeyEngine engine = parameters.getEngine(null);

        // A 32-byte input is split by the engine into parts, where index 7 becomes the seed and
        // index 6 becomes matrixA.
        if (encoded.length == 32)
        {
            byte[][] parts = engine.split(encoded);
            this.rho = parts[0];
            this.keyK = parts[1];
            this.vectorS1 = parts[2];
            this.vectorS2 = parts[3];
            this.vectorT0 = parts[4];
            this.vectorT1 = parts[5];
            this.seed = parts[7];
            this.matrixA =  parts[6];

        }
        else
        {
            this.rho = ByteArrays2.slice(encoded,0,32);
            this.keyK = ByteArrays2.slice(encoded,32, 64);
            this.vectorS1 = ByteArrays2.slice(encoded,64, 64*2);
            // The offsets are rho 0–32, keyK 32–64 and vectorS1 64–128, and then vectorS2 takes
            // rows*cols bytes. For example, with rows*cols = 512, vectorS2 spans 128–640 and
            // vectorT0 starts at 640.
            this.vectorS2 = ByteArrays2.slice(encoded,64*2, (64*2) + (engine.getRows()*engine.getCols()));

            int base = (64*2) + (engine.getRows()*engine.getCols());

            this.vectorT0 = ByteArrays2.slice(encoded,base, base+(engine.getL()*engine.getCols()));

            base = base+(engine.getL()*engine.getCols());

            // vectorT1 takes L*416 bytes right after vectorT0 ends.
            this.vectorT1 = ByteArrays2.slice(encoded,base, base+(engine.getL()*416));

            // matrixA is derived from the six sliced parts, which is why it is assigned after all
            // of them.
            this.matrixA =  engine.assemble(rho, keyK, vectorS1, vectorS2, vectorT0, vectorT1);
            this.seed = null;
        }

        if (pub != null)
        {
            byte[] t = pub.getT();
            if (!ByteArrays2.areEqual(matrixA, t))
            {
                Preconditions2.fail("passed in public key does not match private values");
            }
        }

        // Version 0 marks a key built from the 32-byte input, and version 2 marks one sliced from
        // a full encoding.
        this.version = seed != null? 0: 2;
    }


    public byte[] getSeed()
    {
        return ByteArrays2.copyOf(seed);
    }

    public byte[] getEncoded()
    {
        // Only the six sliced parts are joined, in slice order, so seed and matrixA are not part
        // of the output.
        return ByteArrays2.concatenate(new byte[][]{rho, keyK, vectorS1, vectorS2, vectorT0, vectorT1});
    }

    public int getVersion()
    {
        return version;
    }
}
