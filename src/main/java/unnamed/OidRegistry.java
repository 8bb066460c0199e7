/*
 * Interface whose fields are implicitly public static final Digest2 constants, grouped by arc.
 * Roots A and B each derive five children through child. The subtree D children are written out as
 * full strings. The base OIDs re-export fields of OidBase, with deprecated aliases that point at
 * the same objects. The policy OIDs are literal strings that share one prefix. Interface fields
 * initialize in textual order, so a field may only read fields declared above it.
 */
package unnamed;

/** Registry of OIDs */
public interface OidRegistry {

    // region Root A
    Digest2 rootOid = new Digest2("1.3.6.1.4.1.8301.3.1.3.5.3.2");

    /**
     * These children are derived from rootOid through child, so editing the root string changes
     * all five.
     */
    Digest2 rootOidFirst  = rootOid.child("1");
    Digest2 rootOidSecond = rootOid.child("2");
    Digest2 rootOidThird  = rootOid.child("3");
    Digest2 rootOidFourth = rootOid.child("4");
    Digest2 rootOidFifth  = rootOid.child("5");
    // endregion

    // region Root B
    Digest2 oidRootB = new Digest2("1.3.6.1.4.1.8301.3.1.3.3");

    /**
     * These children are derived from oidRootB in the same way as the Root A children.
     */
    Digest2 oidRootBFirst  = oidRootB.child("1");
    Digest2 oidRootBSecond = oidRootB.child("2");
    Digest2 oidRootBThird  = oidRootB.child("3");
    Digest2 oidRootBFourth = oidRootB.child("4");
    Digest2 oidRootBFifth  = oidRootB.child("5");
    // endregion

    // region Subtrees C & D
    Digest2 oidSubtreeC = new Digest2("1.3.6.1.4.1.8301.3.1.3.4.1");
    Digest2 oidSubtreeD = new Digest2("1.3.6.1.4.1.8301.3.1.3.4.2");

    /**
     * Unlike the roots above, these children are full literals rather than oidSubtreeD.child
     * calls, so editing oidSubtreeD does not carry over to them.
     */
    Digest2 oidSubtreeDOne = new Digest2("1.3.6.1.4.1.8301.3.1.3.4.2.1");
    Digest2 oidSubtreeDTwo = new Digest2("1.3.6.1.4.1.8301.3.1.3.4.2.2");
    Digest2 oidSubtreeDThree = new Digest2("1.3.6.1.4.1.8301.3.1.3.4.2.3");

    // endregion

    // region Base OIDs
    Digest2 baseOid1  = OidBase.baseOid1;
    /**
     * Each field holds the value of the matching OidBase field at the time this interface
     * initializes.
     */
    Digest2 baseOid2  = OidBase.baseOid2;
    Digest2 baseOid3  = OidBase.baseOid3;
    Digest2 baseOid4  = OidBase.baseOid4;
    Digest2 baseOid5  = OidBase.baseOid5;
    Digest2 baseOid6  = OidBase.baseOid6;
    Digest2 baseOid7  = OidBase.baseOid7;
    Digest2 baseOid8  = OidBase.baseOid8;
    Digest2 baseOid9  = OidBase.baseOid9;
    Digest2 baseOid10 = OidBase.baseOid10;
    Digest2 baseOid11 = OidBase.baseOid11;
    Digest2 baseOid12 = OidBase.baseOid12;
    Digest2 baseOid13 = OidBase.baseOid13;
    Digest2 baseOid14 = OidBase.baseOid14;
    Digest2 baseOid15 = OidBase.baseOid15;
    Digest2 baseOid16 = OidBase.baseOid16;
    Digest2 baseOid17 = OidBase.baseOid17;
    Digest2 baseOid18 = OidBase.baseOid18;
    Digest2 baseOid19 = OidBase.baseOid19;
    Digest2 baseOid20 = OidBase.baseOid20;
    Digest2 baseOid21 = OidBase.baseOid21;
    Digest2 baseOid22 = OidBase.baseOid22;
    Digest2 baseOid23 = OidBase.baseOid23;
    /**
     * The deprecated names alias the same objects as baseOid7 to 10 and 16 to 19. They are
     * declared after those fields so they read initialized values.
     */
    @Deprecated Digest2 deprecatedBaseOid7  = baseOid7;
    @Deprecated Digest2 deprecatedBaseOid8  = baseOid8;
    @Deprecated Digest2 deprecatedBaseOid9  = baseOid9;
    @Deprecated Digest2 deprecatedBaseOid10 = baseOid10;
    @Deprecated Digest2 deprecatedBaseOid16 = baseOid16;
    @Deprecated Digest2 deprecatedBaseOid17 = baseOid17;
    @Deprecated Digest2 deprecatedBaseOid18 = baseOid18;
    @Deprecated Digest2 deprecatedBaseOid19 = baseOid19;
    Digest2 baseOid24 = OidBase.baseOid24;
    Digest2 baseOid25 = OidBase.baseOid25;
    Digest2 baseOid26 = OidBase.baseOid26;
    // endregion

    // region Policy OIDs
    Digest2 policyOid1  = new Digest2("2.16.840.1.114027.80.5.1.1");
    /**
     * The policy OIDs are built from literal strings, numbered 1 to 10 under one shared arc.
     */
    Digest2 policyOid2  = new Digest2("2.16.840.1.114027.80.5.1.2");
    Digest2 policyOid3  = new Digest2("2.16.840.1.114027.80.5.1.3");
    Digest2 policyOid4  = new Digest2("2.16.840.1.114027.80.5.1.4");
    Digest2 policyOid5  = new Digest2("2.16.840.1.114027.80.5.1.5");
    Digest2 policyOid6  = new Digest2("2.16.840.1.114027.80.5.1.6");
    Digest2 policyOid7  = new Digest2("2.16.840.1.114027.80.5.1.7");
    Digest2 policyOid8  = new Digest2("2.16.840.1.114027.80.5.1.8");
    Digest2 policyOid9  = new Digest2("2.16.840.1.114027.80.5.1.9");
    Digest2 policyOid10 = new Digest2("2.16.840.1.114027.80.5.1.10");
}
