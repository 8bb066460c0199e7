/*
 * Holds an algorithm identifier with optional parameters, read from a one- or two-element Sequence
 * and written back as a CompositeElement of the same shape. fromObject returns an existing
 * instance as it is, wraps any other non-null object through Sequence.getInstance, and returns
 * null for null.
 */
package unnamed;

public class  OptionalParamSequence extends EncodableKey {

    public Digest2 algorithm;

    public SourceProvider parameters;

    public OptionalParamSequence(Sequence seq) {

        super();

        // Sizes 0 and above 2 are rejected; the first element becomes the algorithm, and a second
        // element, when present, is kept without conversion.
        if (seq.size() >= 1 && seq.size() <= 2) {

            this.algorithm = Digest2.getInstance(seq.get(0));

            if (seq.size() == 2) {

                this.parameters = seq.get(1);
            } else {
                this.parameters = null;
            }

        } else {

            ArgumentErrors7.fail("Bad sequence size: ", seq.size());

            // This is reached only if fail returns normally; throw null then raises a
            // NullPointerException so the constructor never completes.
            throw null;
        }
    }

    public static OptionalParamSequence fromObject(Object o) {

        if (o instanceof OptionalParamSequence) return (OptionalParamSequence) o;
        else if (o != null) return new OptionalParamSequence(Sequence.getInstance(o));
        else return null;
    }

    @Override
    public WireValue getSource() {

        ElementList els = new ElementList(2);
        els.add(this.algorithm);
        SourceProvider parameters = this.parameters;
        // Null parameters are left out, so an instance from the one-argument constructor encodes
        // as a one-element sequence.
        if (parameters != null) {

            els.add(parameters);
        }

        return new CompositeElement(els);
    }

    public SourceProvider getParameters() {
        return this.parameters;
    }

    public Digest2 getAlgorithm() {
        return this.algorithm;
    }

    public OptionalParamSequence(Digest2 algorithm, SourceProvider parameters) {
        this.algorithm = algorithm;
        this.parameters = parameters;
    }

    public OptionalParamSequence(Digest2 algorithm) {
        this.algorithm = algorithm;
    }
}
