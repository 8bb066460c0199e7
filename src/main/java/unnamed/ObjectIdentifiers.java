/*
 * Table of object identifier constants, each built from the root internet constant or from another
 * constant by calling child on it. Interface fields are initialized in textual order, so every
 * parent is declared before the constants derived from it; moving a child above its parent would
 * make child run on a null reference and fail class initialization. Most calls pass a single arc,
 * but pkixAlgorithms passes a dotted string.
 */
package unnamed;

public interface ObjectIdentifiers {
    /**
     * This is the only constant built from a literal string; every other identifier here descends
     * from it through one or more child calls.
     */
    public static final ObjectId internet = new ObjectId("1.3.6.1");

    public static final ObjectId directory = internet.child("1");
    public static final ObjectId management = internet.child("2");
    public static final ObjectId experimental = internet.child("3");
    public static final ObjectId privateEnterprise = internet.child("4");
    public static final ObjectId security = internet.child("5");
    public static final ObjectId snmpV2 = internet.child("6");
    public static final ObjectId mail = internet.child("7");

    /**
     * These two are derived from security rather than from internet, so a change to security also
     * changes both of them and every constant derived from them.
     */
    public static final ObjectId securityMechanisms = security.child("5");
    public static final ObjectId securityAttributes = security.child("6");

    public static final ObjectId pkix = securityMechanisms.child("7");
    public static final ObjectId pkixAlternative = securityMechanisms.child("8");
    /**
     * pkixAlternativeOne is the parent of the next four constants, which differ only in the
     * argument, 1 to 4, passed to child.
     */
    public static final ObjectId pkixAlternativeOne = pkixAlternative.child("1");
    public static final ObjectId pkixAlternativeOneOne = pkixAlternativeOne.child("1");
    public static final ObjectId pkixAlternativeOneTwo = pkixAlternativeOne.child("2");
    public static final ObjectId pkixAlternativeOneThree = pkixAlternativeOne.child("3");
    public static final ObjectId pkixAlternativeOneFour = pkixAlternativeOne.child("4");

    public static final ObjectId pkixAlgorithms = internet.child("5.5.7.6");
    /**
     * The 37 constants from here down repeat one pattern: each calls child on pkixAlgorithms with
     * its own number, 30 through 66, and its field name ends with that same number.
     */
    public static final ObjectId pkixAlgorithmsArc30 = pkixAlgorithms.child("30");
    public static final ObjectId pkixAlgorithmsArc31 = pkixAlgorithms.child("31");
    public static final ObjectId pkixAlgorithmsArc32 = pkixAlgorithms.child("32");
    public static final ObjectId pkixAlgorithmsArc33 = pkixAlgorithms.child("33");
    public static final ObjectId pkixAlgorithmsArc34 = pkixAlgorithms.child("34");
    public static final ObjectId pkixAlgorithmsArc35 = pkixAlgorithms.child("35");
    public static final ObjectId pkixAlgorithmsArc36 = pkixAlgorithms.child("36");
    public static final ObjectId pkixAlgorithmsArc37 = pkixAlgorithms.child("37");
    public static final ObjectId pkixAlgorithmsArc38 = pkixAlgorithms.child("38");
    public static final ObjectId pkixAlgorithmsArc39 = pkixAlgorithms.child("39");
    public static final ObjectId pkixAlgorithmsArc40 = pkixAlgorithms.child("40");
    public static final ObjectId pkixAlgorithmsArc41 = pkixAlgorithms.child("41");
    public static final ObjectId pkixAlgorithmsArc42 = pkixAlgorithms.child("42");
    public static final ObjectId pkixAlgorithmsArc43 = pkixAlgorithms.child("43");
    public static final ObjectId pkixAlgorithmsArc44 = pkixAlgorithms.child("44");
    public static final ObjectId pkixAlgorithmsArc45 = pkixAlgorithms.child("45");
    public static final ObjectId pkixAlgorithmsArc46 = pkixAlgorithms.child("46");
    public static final ObjectId pkixAlgorithmsArc47 = pkixAlgorithms.child("47");
    public static final ObjectId pkixAlgorithmsArc48 = pkixAlgorithms.child("48");
    public static final ObjectId pkixAlgorithmsArc49 = pkixAlgorithms.child("49");
    public static final ObjectId pkixAlgorithmsArc50 = pkixAlgorithms.child("50");
    public static final ObjectId pkixAlgorithmsArc51 = pkixAlgorithms.child("51");
    public static final ObjectId pkixAlgorithmsArc52 = pkixAlgorithms.child("52");
    public static final ObjectId pkixAlgorithmsArc53 = pkixAlgorithms.child("53");
    public static final ObjectId pkixAlgorithmsArc54 = pkixAlgorithms.child("54");
    public static final ObjectId pkixAlgorithmsArc55 = pkixAlgorithms.child("55");
    public static final ObjectId pkixAlgorithmsArc56 = pkixAlgorithms.child("56");
    public static final ObjectId pkixAlgorithmsArc57 = pkixAlgorithms.child("57");
    public static final ObjectId pkixAlgorithmsArc58 = pkixAlgorithms.child("58");
    public static final ObjectId pkixAlgorithmsArc59 = pkixAlgorithms.child("59");
    public static final ObjectId pkixAlgorithmsArc60 = pkixAlgorithms.child("60");
    public static final ObjectId pkixAlgorithmsArc61 = pkixAlgorithms.child("61");
    public static final ObjectId pkixAlgorithmsArc62 = pkixAlgorithms.child("62");
    public static final ObjectId pkixAlgorithmsArc63 = pkixAlgorithms.child("63");
    public static final ObjectId pkixAlgorithmsArc64 = pkixAlgorithms.child("64");
    public static final ObjectId pkixAlgorithmsArc65 = pkixAlgorithms.child("65");
    public static final ObjectId pkixAlgorithmsArc66 = pkixAlgorithms.child("66");
}
