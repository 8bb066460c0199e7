/*
 * Named parameter sets for three SQIsign security levels, each holding a name and three integer
 * sizes fixed at construction. Only the name, sizeA and sizeB have getters; sizeC is read through
 * its public field.
 */
package unnamed;

public class SqisignParams {

    public static final SqisignParams LEVEL_1 = new SqisignParams("sqisign_lvl1", 65, 353, 148);
    public static final SqisignParams LEVEL_3 = new SqisignParams("sqisign_lvl3", 97, 529, 224);
    public static final SqisignParams LEVEL_5 = new SqisignParams("sqisign_lvl5", 129, 701, 292);

    public final String name;
    public final int sizeA, sizeB, sizeC;

    public SqisignParams(
            String name,
            int sizeA,
            int sizeB,
            int sizeC
    ) {
        this.name = name;
        this.sizeA = sizeA;
        this.sizeB = sizeB;
        this.sizeC = sizeC;
    }

    public String getName() {
        return name;
    }

    public int getSizeB() {
        return sizeB;
    }

    public int getSizeA() {
        return sizeA;
    }
}
