/*
 * At construction, takes the string form of fifteen entries read from an AuthorityConfig, in
 * order, and stores them in the final fields label1 to label15. It also keeps the source and this
 * class's simple name. Each label is a string fixed at that moment, so it keeps its text whatever
 * the source reports afterwards.
 */
package unnamed;

public final class LabelSnapshot {
    public final AuthorityConfig source;
    public final String simpleName;
    public final String label1;
    public final String label2;
    public final String label3;
    public final String label4;
    public final String label5;
    public final String label6;
    public final String label7;
    public final String label8;
    public final String label9;
    public final String label10;
    public final String label11;
    public final String label12;
    public final String label13;
    public final String label14;
    public final String label15;

    public LabelSnapshot(AuthorityConfig source) {
        this.source = source;
        // The class is final, so this is always the constant name LabelSnapshot.
        this.simpleName = LabelSnapshot.class.getSimpleName();
        // Each entry goes through toString. A null entry throws NullPointerException and aborts
        // the constructor before the later labels are assigned.
        String first = source.firstEntry().toString();
        this.label1 = first;
        String second = source.secondEntry().toString();
        this.label2 = second;
        String third = source.thirdEntry().toString();
        this.label3 = third;
        String fourth = source.fourthEntry().toString();
        this.label4 = fourth;
        String fifth = source.fifthEntry().toString();
        this.label5 = fifth;
        String sixth = source.sixthEntry().toString();
        this.label6 = sixth;
        String seventh = source.seventhEntry().toString();
        this.label7 = seventh;
        String eighth = source.eighthEntry().toString();
        this.label8 = eighth;
        String ninth = source.ninthEntry().toString();
        this.label9 = ninth;
        String tenth = source.tenthEntry().toString();
        this.label10 = tenth;
        String eleventh = source.eleventhEntry().toString();
        this.label11 = eleventh;
        String twelfth = source.twelfthEntry().toString();
        this.label12 = twelfth;
        String thirteenth = source.thirteenthEntry().toString();
        this.label13 = thirteenth;
        String fourteenth = source.fourteenthEntry().toString();
        this.label14 = fourteenth;
        String fifteenth = source.fifteenthEntry().toString();
        this.label15 = fifteenth;
    }
}
