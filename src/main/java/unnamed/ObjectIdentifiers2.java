/*
 * Defines a tree of AlgorithmId constants, with each group rooted at a full dotted string and its
 * children derived through branch, some of them also passed through intern. As interface fields,
 * they are implicitly public static final. They are initialized once, in textual order, when the
 * interface is first initialized. Several deprecated names either repeat a branch call or alias an
 * existing constant.
 */
package unnamed;

public interface ObjectIdentifiers2 {
	/**
	 * Each root is built from a complete dotted string, and the constants below it are derived by
	 * calling branch with the next arc as a string.
	 */
	public AlgorithmId pkcs1 = new AlgorithmId("1.2.840.113549.1.1");
	/**
	 * An initializer may only name constants declared above it, so a parent such as pkcs1 must
	 * stay ahead of its branches or the interface no longer compiles.
	 */
	public AlgorithmId pkcs1Arc1 = pkcs1.branch("1");
	public AlgorithmId pkcs1Arc2 = pkcs1.branch("2");
	public AlgorithmId pkcs1Arc3 = pkcs1.branch("3");
	public AlgorithmId pkcs1Arc4 = pkcs1.branch("4");
	public AlgorithmId pkcs1Arc5 = pkcs1.branch("5");
	public AlgorithmId pkcs1Arc6 = pkcs1.branch("6");
	public AlgorithmId pkcs1Arc7 = pkcs1.branch("7");
	public AlgorithmId pkcs1Arc8 = pkcs1.branch("8");
	public AlgorithmId pkcs1Arc9 = pkcs1.branch("9");
	public AlgorithmId pkcs1Arc10 = pkcs1.branch("10");
	public AlgorithmId pkcs1Arc11 = pkcs1.branch("11");
	public AlgorithmId pkcs1Arc12 = pkcs1.branch("12");
	public AlgorithmId pkcs1Arc13 = pkcs1.branch("13");
	public AlgorithmId pkcs1Arc14 = pkcs1.branch("14");
	public AlgorithmId pkcs1Arc15 = pkcs1.branch("15");
	public AlgorithmId pkcs1Arc16 = pkcs1.branch("16");
	public AlgorithmId pkcs3 = new AlgorithmId("1.2.840.113549.1.3");
	public AlgorithmId pkcs3Arc1 = pkcs3.branch("1");
	/**
	 * The branches of pkcs5 are declared in the order 1, 4, 3, 6; only the parent-before-child
	 * order matters here, not numeric order.
	 */
	public AlgorithmId pkcs5 = new AlgorithmId("1.2.840.113549.1.5");
	public AlgorithmId pkcs5Arc1 = pkcs5.branch("1");
	public AlgorithmId pkcs5Arc4 = pkcs5.branch("4");
	public AlgorithmId pkcs5Arc3 = pkcs5.branch("3");
	public AlgorithmId pkcs5Arc6 = pkcs5.branch("6");
	public AlgorithmId pkcs5Arc10 = pkcs5.branch("10");
	public AlgorithmId pkcs5Arc11 = pkcs5.branch("11");
	public AlgorithmId pkcs5Arc12 = pkcs5.branch("12");
	public AlgorithmId pkcs5Arc13 = pkcs5.branch("13");
	public AlgorithmId pkcs5Arc14 = pkcs5.branch("14");
	public AlgorithmId arc3 = new AlgorithmId("1.2.840.113549.3");
	public AlgorithmId arc3Arc7 = arc3.branch("7");
	public AlgorithmId arc3Arc2 = arc3.branch("2");
	public AlgorithmId arc3Arc4 = arc3.branch("4");
	public AlgorithmId arc2 = new AlgorithmId("1.2.840.113549.2");
	public AlgorithmId arc2Arc2 = arc2.branch("2");
	public AlgorithmId arc2Arc4 = arc2.branch("4");
	public AlgorithmId arc2Arc5 = arc2.branch("5");
	/**
	 * From here on, some results of branch are passed through intern and the interned value is
	 * stored, while others keep the plain branch result.
	 */
	public AlgorithmId arc2Arc7 = arc2.branch("7").intern();
	public AlgorithmId arc2Arc8 = arc2.branch("8").intern();
	public AlgorithmId arc2Arc9 = arc2.branch("9").intern();
	public AlgorithmId arc2Arc10 = arc2.branch("10").intern();
	public AlgorithmId arc2Arc11 = arc2.branch("11").intern();
	public AlgorithmId arc2Arc12 = arc2.branch("12").intern();
	public AlgorithmId arc2Arc13 = arc2.branch("13").intern();
	/**
	 * The pkcs7 group is spelled out as full strings, where each child's text is pkcs7's text with
	 * one more dotted arc, instead of being derived through branch.
	 */
	public AlgorithmId pkcs7 = (new AlgorithmId("1.2.840.113549.1.7")).intern();
	public AlgorithmId pkcs7Arc1 = (new AlgorithmId("1.2.840.113549.1.7.1")).intern();
	public AlgorithmId pkcs7Arc2 = (new AlgorithmId("1.2.840.113549.1.7.2")).intern();
	public AlgorithmId pkcs7Arc3 = (new AlgorithmId("1.2.840.113549.1.7.3")).intern();
	public AlgorithmId pkcs7Arc4 = (new AlgorithmId("1.2.840.113549.1.7.4")).intern();
	public AlgorithmId pkcs7Arc5 = (new AlgorithmId("1.2.840.113549.1.7.5")).intern();
	public AlgorithmId pkcs7Arc6 = (new AlgorithmId("1.2.840.113549.1.7.6")).intern();
	public AlgorithmId pkcs9 = new AlgorithmId("1.2.840.113549.1.9");
	public AlgorithmId pkcs9Arc1 = pkcs9.branch("1").intern();
	public AlgorithmId pkcs9Arc2 = pkcs9.branch("2").intern();
	public AlgorithmId pkcs9Arc3 = pkcs9.branch("3").intern();
	public AlgorithmId pkcs9Arc4 = pkcs9.branch("4").intern();
	public AlgorithmId pkcs9Arc5 = pkcs9.branch("5").intern();
	public AlgorithmId pkcs9Arc6 = pkcs9.branch("6").intern();
	public AlgorithmId pkcs9Arc7 = pkcs9.branch("7").intern();
	public AlgorithmId pkcs9Arc8 = pkcs9.branch("8").intern();
	public AlgorithmId pkcs9Arc9 = pkcs9.branch("9").intern();
	public AlgorithmId pkcs9Arc13 = pkcs9.branch("13").intern();
	public AlgorithmId pkcs9Arc14 = pkcs9.branch("14").intern();
	public AlgorithmId pkcs9Arc15 = pkcs9.branch("15").intern();
	/**
	 * pkcs9Arc16 is declared here, above every pkcs9Arc16 subtree below, which depends on it.
	 */
	public AlgorithmId pkcs9Arc16 = pkcs9.branch("16").intern();
	public AlgorithmId pkcs9Arc20 = pkcs9.branch("20").intern();
	public AlgorithmId pkcs9Arc21 = pkcs9.branch("21").intern();
	@Deprecated
	public AlgorithmId pkcs9Arc22Deprecated = pkcs9.branch("22.1");
	public AlgorithmId pkcs9Arc22 = pkcs9.branch("22");
	public AlgorithmId pkcs9Arc22Arc1 = pkcs9Arc22.branch("1").intern();
	public AlgorithmId pkcs9Arc22Arc2 = pkcs9Arc22.branch("2").intern();
	public AlgorithmId pkcs9Arc23 = pkcs9.branch("23");
	public AlgorithmId pkcs9Arc23Arc1 = pkcs9Arc23.branch("1").intern();
	public AlgorithmId pkcs9Arc52 = pkcs9.branch("52").intern();
	/**
	 * These three also pass a multi-arc suffix to a single branch call.
	 */
	public AlgorithmId pkcs9Arc15_1 = pkcs9.branch("15.1");
	public AlgorithmId pkcs9Arc15_2 = pkcs9.branch("15.2");
	public AlgorithmId pkcs9Arc15_3 = pkcs9.branch("15.3");
	/**
	 * These identifiers are written as complete strings; no pkcs9Arc16Arc0 parent constant exists,
	 * so they are not derived from pkcs9Arc16.
	 */
	public AlgorithmId pkcs9Arc16Arc0Arc24 = new AlgorithmId("1.2.840.113549.1.9.16.0.24");
	public AlgorithmId pkcs9Arc16Arc0Arc64 = new AlgorithmId("1.2.840.113549.1.9.16.0.64");
	public AlgorithmId pkcs9Arc16Arc0Arc66 = new AlgorithmId("1.2.840.113549.1.9.16.0.66");
	public AlgorithmId pkcs9Arc16Arc1 = pkcs9Arc16.branch("1");
	/**
	 * The chain pkcs9, pkcs9Arc16, pkcs9Arc16Arc1 and pkcs9Arc16Arc1Arc2 passes "16", "1" and "2"
	 * to branch in turn, each step starting from the constant above it.
	 */
	public AlgorithmId pkcs9Arc16Arc1Arc2 = pkcs9Arc16Arc1.branch("2");
	public AlgorithmId pkcs9Arc16Arc1Arc4 = pkcs9Arc16Arc1.branch("4");
	public AlgorithmId pkcs9Arc16Arc1Arc9 = pkcs9Arc16Arc1.branch("9");
	public AlgorithmId pkcs9Arc16Arc1Arc23 = pkcs9Arc16Arc1.branch("23");
	public AlgorithmId pkcs9Arc16Arc1Arc31 = pkcs9Arc16Arc1.branch("31");
	public AlgorithmId pkcs9Arc16Arc3 = pkcs9Arc16.branch("3");
	@Deprecated
	public AlgorithmId pkcs9Arc16Arc3Deprecated = pkcs9Arc16.branch("3");
	public AlgorithmId pkcs9Arc16Arc3Arc5 = pkcs9Arc16Arc3.branch("5");
	public AlgorithmId pkcs9Arc16Arc3Arc6 = pkcs9Arc16Arc3.branch("6");
	public AlgorithmId pkcs9Arc16Arc3Arc7 = pkcs9Arc16Arc3.branch("7");
	public AlgorithmId pkcs9Arc16Arc3Arc8 = pkcs9Arc16Arc3.branch("8");
	public AlgorithmId pkcs9Arc16Arc3Arc9 = pkcs9Arc16Arc3.branch("9");
	public AlgorithmId pkcs9Arc16Arc3Arc10 = pkcs9Arc16Arc3.branch("10");
	public AlgorithmId pkcs9Arc16Arc3Arc14 = pkcs9Arc16Arc3.branch("14");
	public AlgorithmId pkcs9Arc16Arc3Arc17 = pkcs9Arc16Arc3.branch("17");
	public AlgorithmId pkcs9Arc16Arc3Arc18 = pkcs9Arc16Arc3.branch("18");
	public AlgorithmId pkcs9Arc16Arc3Arc19 = pkcs9Arc16Arc3.branch("19");
	public AlgorithmId pkcs9Arc16Arc3Arc20 = pkcs9Arc16Arc3.branch("20");
	public AlgorithmId pkcs9Arc16Arc3Arc21 = pkcs9Arc16Arc3.branch("21");
	public AlgorithmId pkcs9Arc16Arc3Arc28 = pkcs9Arc16Arc3.branch("28");
	public AlgorithmId pkcs9Arc16Arc3Arc29 = pkcs9Arc16Arc3.branch("29");
	public AlgorithmId pkcs9Arc16Arc3Arc30 = pkcs9Arc16Arc3.branch("30");
	public AlgorithmId pkcs9Arc16Arc6 = pkcs9Arc16.branch("6");
	public AlgorithmId pkcs9Arc16Arc6Arc1 = pkcs9Arc16Arc6.branch("1");
	public AlgorithmId pkcs9Arc16Arc6Arc2 = pkcs9Arc16Arc6.branch("2");
	public AlgorithmId pkcs9Arc16Arc6Arc3 = pkcs9Arc16Arc6.branch("3");
	public AlgorithmId pkcs9Arc16Arc6Arc4 = pkcs9Arc16Arc6.branch("4");
	public AlgorithmId pkcs9Arc16Arc6Arc5 = pkcs9Arc16Arc6.branch("5");
	public AlgorithmId pkcs9Arc16Arc6Arc6 = pkcs9Arc16Arc6.branch("6");
	public AlgorithmId pkcs9Arc16Arc2 = pkcs9Arc16.branch("2");
	/**
	 * Arc46 is declared before Arc1 in this subtree and is the only one of these children passed
	 * through intern.
	 */
	public AlgorithmId pkcs9Arc16Arc2Arc46 = pkcs9Arc16Arc2.branch("46").intern();
	public AlgorithmId pkcs9Arc16Arc2Arc1 = pkcs9Arc16Arc2.branch("1");
	public AlgorithmId pkcs9Arc16Arc2Arc4 = pkcs9Arc16Arc2.branch("4");
	public AlgorithmId pkcs9Arc16Arc2Arc5 = pkcs9Arc16Arc2.branch("5");
	public AlgorithmId pkcs9Arc16Arc2Arc10 = pkcs9Arc16Arc2.branch("10");
	public AlgorithmId pkcs9Arc16Arc2Arc11 = pkcs9Arc16Arc2.branch("11");
	public AlgorithmId pkcs9Arc16Arc2Arc12 = pkcs9Arc16Arc2.branch("12");
	public AlgorithmId pkcs9Arc16Arc2Arc47 = pkcs9Arc16Arc2.branch("47");
	public AlgorithmId pkcs9Arc16Arc2Arc7 = pkcs9Arc16Arc2.branch("7");
	public AlgorithmId pkcs9Arc16Arc2Arc14 = pkcs9Arc16Arc2.branch("14");
	public AlgorithmId pkcs9Arc16Arc2Arc15 = pkcs9Arc16Arc2.branch("15");
	public AlgorithmId pkcs9Arc16Arc2Arc16 = pkcs9Arc16Arc2.branch("16");
	public AlgorithmId pkcs9Arc16Arc2Arc17 = pkcs9Arc16Arc2.branch("17");
	public AlgorithmId pkcs9Arc16Arc2Arc18 = pkcs9Arc16Arc2.branch("18");
	public AlgorithmId pkcs9Arc16Arc2Arc19 = pkcs9Arc16Arc2.branch("19");
	public AlgorithmId pkcs9Arc16Arc2Arc20 = pkcs9Arc16Arc2.branch("20");
	public AlgorithmId pkcs9Arc16Arc2Arc21 = pkcs9Arc16Arc2.branch("21");
	public AlgorithmId pkcs9Arc16Arc2Arc22 = pkcs9Arc16Arc2.branch("22");
	public AlgorithmId pkcs9Arc16Arc2Arc23 = pkcs9Arc16Arc2.branch("23");
	public AlgorithmId pkcs9Arc16Arc2Arc24 = pkcs9Arc16Arc2.branch("24");
	public AlgorithmId pkcs9Arc16Arc2Arc25 = pkcs9Arc16Arc2.branch("25");
	public AlgorithmId pkcs9Arc16Arc2Arc26 = pkcs9Arc16Arc2.branch("26");
	public AlgorithmId pkcs9Arc16Arc2Arc27 = pkcs9Arc16Arc2.branch("27");
	public AlgorithmId pkcs9Arc16Arc2Arc37 = pkcs9Arc16Arc2.branch("37");
	public AlgorithmId pkcs9Arc16Arc2Arc38 = pkcs9Arc16Arc2.branch("38");
	public AlgorithmId pkcs9Arc16Arc2Arc54 = pkcs9Arc16Arc2.branch("54");
	public AlgorithmId pkcs9Arc16Arc2Arc43 = pkcs9Arc16Arc2.branch("43");
	public AlgorithmId pkcs9Arc16Arc2Arc40 = pkcs9Arc16Arc2.branch("40");
	public AlgorithmId pkcs9Arc16Arc2Arc56 = pkcs9Arc16Arc2.branch("56");
	public AlgorithmId pkcs9Arc16Arc2Arc57 = pkcs9Arc16Arc2.branch("57");
	public AlgorithmId pkcs9Arc16Arc2Arc58 = pkcs9Arc16Arc2.branch("58");
	public AlgorithmId pkcs9Arc16Arc2Arc60 = pkcs9Arc16Arc2.branch("60");
	@Deprecated
	public AlgorithmId pkcs9Arc16Arc2Arc15Deprecated = pkcs9Arc16Arc2Arc15;
	@Deprecated
	public AlgorithmId pkcs9Arc16Arc2Arc16Deprecated = pkcs9Arc16Arc2Arc16;
	@Deprecated
	public AlgorithmId pkcs9Arc16Arc2Arc17Deprecated = pkcs9Arc16Arc2Arc17;
	@Deprecated
	public AlgorithmId pkcs9Arc16Arc2Arc19Deprecated = pkcs9Arc16Arc2Arc19;
	public AlgorithmId pkcs9Arc16Arc5 = pkcs9Arc16.branch("5");
	public AlgorithmId pkcs9Arc16Arc5Arc1 = pkcs9Arc16Arc5.branch("1");
	public AlgorithmId pkcs9Arc16Arc5Arc2 = pkcs9Arc16Arc5.branch("2");
	public AlgorithmId pkcs12 = new AlgorithmId("1.2.840.113549.1.12");
	/**
	 * The two-arc suffix "10.1" makes an intermediate node whose own branches follow.
	 */
	public AlgorithmId pkcs12Arc10_1 = pkcs12.branch("10.1");
	public AlgorithmId pkcs12Arc10_1Arc1 = pkcs12Arc10_1.branch("1");
	public AlgorithmId pkcs12Arc10_1Arc2 = pkcs12Arc10_1.branch("2");
	public AlgorithmId pkcs12Arc10_1Arc3 = pkcs12Arc10_1.branch("3");
	public AlgorithmId pkcs12Arc10_1Arc4 = pkcs12Arc10_1.branch("4");
	public AlgorithmId pkcs12Arc10_1Arc5 = pkcs12Arc10_1.branch("5");
	public AlgorithmId pkcs12Arc10_1Arc6 = pkcs12Arc10_1.branch("6");
	public AlgorithmId pkcs12Arc1 = pkcs12.branch("1");
	public AlgorithmId pkcs12Arc1Arc1 = pkcs12Arc1.branch("1");
	public AlgorithmId pkcs12Arc1Arc2 = pkcs12Arc1.branch("2");
	public AlgorithmId pkcs12Arc1Arc3 = pkcs12Arc1.branch("3");
	public AlgorithmId pkcs12Arc1Arc4 = pkcs12Arc1.branch("4");
	public AlgorithmId pkcs12Arc1Arc5 = pkcs12Arc1.branch("5");
	public AlgorithmId pkcs12Arc1Arc6 = pkcs12Arc1.branch("6");
	@Deprecated
	public AlgorithmId pkcs12Arc1Arc6Deprecated = pkcs12Arc1.branch("6");
}
