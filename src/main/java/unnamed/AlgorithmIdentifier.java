/*
 * Holds an algorithm object id and its optional parameters. They are read from elements 0 and 1 of
 * a Sequence, and getSource writes them back as a two-element composite in that same order.
 */
package unnamed;

public class AlgorithmIdentifier extends EncodableKey {

    public final ObjectId algorithm;
    public final OptionalParamSequence parameters;

    public AlgorithmIdentifier(Sequence sequence) {
        algorithm = ObjectId.of(sequence.getObjectAt(0));
        parameters = OptionalParamSequence.fromObject(sequence.getObjectAt(1));
    }

    /**
     * Returns an existing instance unchanged, returns null for null, and otherwise converts obj
     * with Sequence.getInstance before reading its two elements.
     */
    public static final AlgorithmIdentifier getInstance(Object obj) {
        if (obj instanceof AlgorithmIdentifier) {
            return (AlgorithmIdentifier) obj;
        } else if (obj != null) {
            return new AlgorithmIdentifier(Sequence.getInstance(obj));
        } else {
            return null;
        }
    }

    public AlgorithmIdentifier(OptionalParamSequence parameters) {
        this.algorithm = ObjectId.EMPTY;
        this.parameters = parameters;
    }

    public OptionalParamSequence getParameters() {
        return parameters;
    }

    @Override
    public Asn1Primitive getSource() {
        ElementList elements = new ElementList();
        elements.add(algorithm);
        elements.add(parameters);
        return new CompositeElement(elements);
    }
}
