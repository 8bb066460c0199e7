/*
 * Declares a tree of ASN.1 object identifiers under the root 2.16.840.1.101.3.4, each built by
 * branch on a parent constant, so every value's dotted string is its parent's plus one arc. As
 * interface fields they are implicitly static and are initialized in textual order when the
 * interface is first initialized, which is why each parent is declared before its children.
 * Classes implementing NistOids can use the names unqualified.
 */
package unnamed;

public interface NistOids {
	
	/**
	 * Root of every identifier below; changing it shifts all of them, since none repeats the full
	 * string.
	 */
	public final ObjectId nistAlgorithms = new ObjectId("2.16.840.1.101.3.4");

    /** 2.16.840.1.101.3.4.2 */
    public final ObjectId nistHashAlgs = nistAlgorithms.branch("2");
 
    /** 2.16.840.1.101.3.4.1 */
    public final ObjectId nistAesAlgs = nistAlgorithms.branch("1");

    /**
     * The arc 2.16.840.1.101.3.4.3, parent of the sigArc constants.
     */
    public final ObjectId nistSigAlgs = nistAlgorithms.branch("3");

	/**
	 * Arc 4 under the root, 2.16.840.1.101.3.4.4; it must stay above its three children, which
	 * read it during initialization.
	 */
	public final ObjectId nistArc4 = nistAlgorithms.branch("4");
		/**
		 * Yields 2.16.840.1.101.3.4.4.1; the next two end in .2 and .3.
		 */
		public final ObjectId nistArc4Arc1 = nistArc4.branch("1");
		public final ObjectId nistArc4Arc2 = nistArc4.branch("2");
		public final ObjectId nistArc4Arc3 = nistArc4.branch("3");

    /**
     * Alias, not a new branch: nistSigArcs refers to the same ObjectId as nistSigAlgs, so every
     * sigArc value is 2.16.840.1.101.3.4.3 plus one arc.
     */
    public final ObjectId nistSigArcs = nistSigAlgs;
    /**
     * Worked example: sigArc1 is 2.16.840.1.101.3.4.3.1 and sigArc19 is 2.16.840.1.101.3.4.3.19;
     * each suffix matches the number in the field name.
     */
    public final ObjectId sigArc1 = nistSigArcs.branch("1");
    public final ObjectId sigArc2 = nistSigArcs.branch("2");
 public final ObjectId	sigArc3  = 	nistSigArcs.branch("3");
 public final ObjectId	sigArc4  = 	nistSigArcs.branch("4");
 public final ObjectId	sigArc5  = 	nistSigArcs.branch("5");
 public final ObjectId	sigArc6  = 	nistSigArcs.branch("6");
 public final ObjectId	sigArc7	 = 	nistSigArcs.branch("7");
public final ObjectId	sigArc8  = 	nistSigArcs.branch("8");
public final ObjectId	sigArc9  = 	nistSigArcs.branch("9");
public final ObjectId	sigArc10 =  	nistSigArcs.branch("10");
public final ObjectId	sigArc11 =  	nistSigArcs.branch("11");
public final ObjectId	sigArc12 =  	nistSigArcs.branch("12");
public final ObjectId	sigArc13 =  	nistSigArcs.branch("13");
public final ObjectId	sigArc14 =  	nistSigArcs.branch("14");
public final ObjectId	sigArc15 =  	nistSigArcs.branch("15");
public final ObjectId	sigArc16 =  	nistSigArcs.branch("16");
public final ObjectId	sigArc17 =  	nistSigArcs.branch("17");
public final ObjectId	sigArc18 =  	nistSigArcs.branch("18");
public final ObjectId	sigArc19 =  	nistSigArcs.branch("19");

/**
 * Arcs 32 to 34 are declared before 20 to 31, but that order changes no value, as each reads only
 * nistSigArcs. Together the sigArc fields cover every arc from 1 to 46.
 */
public final ObjectId	sigArc32 =  	nistSigArcs.branch("32");
public final ObjectId	sigArc33 =  	nistSigArcs.branch("33");
public final ObjectId	sigArc34 =  	nistSigArcs.branch("34");
public final ObjectId	sigArc20 =  	nistSigArcs.branch("20");

public final ObjectId	sigArc21 =  	nistSigArcs.branch("21");
public final ObjectId	sigArc22 =  	nistSigArcs.branch("22");
public final ObjectId	sigArc23 =  	nistSigArcs.branch("23");
public final ObjectId	sigArc24 =  	nistSigArcs.branch("24");

public final ObjectId	sigArc25 =  	nistSigArcs.branch("25");

public final ObjectId	sigArc26 =  	nistSigArcs.branch("26");

public final ObjectId	sigArc27 =  	nistSigArcs.branch("27");
public final ObjectId	sigArc28 =  	nistSigArcs.branch("28");
public final ObjectId	sigArc29 =  	nistSigArcs.branch("29");
public final ObjectId	sigArc30 =  	nistSigArcs.branch("30");
public final ObjectId	sigArc31 =  	nistSigArcs.branch("31");
public final ObjectId	sigArc35 =  	nistSigArcs.branch("35");
public final ObjectId	sigArc36 =  	nistSigArcs.branch("36");
public final ObjectId	sigArc37 =  	nistSigArcs.branch("37");
public final ObjectId	sigArc38 =  	nistSigArcs.branch("38");
public final ObjectId	sigArc39 =  	nistSigArcs.branch("39");
public final ObjectId	sigArc40 =  	nistSigArcs.branch("40");
public final ObjectId	sigArc41 =  	nistSigArcs.branch("41");
public final ObjectId	sigArc42 =  	nistSigArcs.branch("42");
public final ObjectId	sigArc43 =  	nistSigArcs.branch("43");
public final ObjectId	sigArc44 =  	nistSigArcs.branch("44");
public final ObjectId	sigArc45 =  	nistSigArcs.branch("45");
public final ObjectId	sigArc46 =  	nistSigArcs.branch("46");

   /**
    * Children of nistHashAlgs: nistHashArcN is 2.16.840.1.101.3.4.2.N for N from 1 to 22, e.g.
    * nistHashArc10 is 2.16.840.1.101.3.4.2.10.
    */
   public final  ObjectId nistHashArc1   =nistHashAlgs.branch("1") ;
   public final  ObjectId nistHashArc2   =nistHashAlgs.branch("2") ;
   public final  ObjectId nistHashArc3   =nistHashAlgs.branch("3") ;
   public final  ObjectId nistHashArc4   =nistHashAlgs.branch("4") ;
   public final  ObjectId nistHashArc5   =nistHashAlgs.branch("5") ;
   public final  ObjectId nistHashArc6   =nistHashAlgs.branch("6") ;
   public final  ObjectId nistHashArc7   =nistHashAlgs.branch("7") ;
   public final  ObjectId nistHashArc8   =nistHashAlgs.branch("8") ;
   public final  ObjectId nistHashArc9   =nistHashAlgs.branch("9") ;
   public final  ObjectId nistHashArc10   =nistHashAlgs.branch("10") ;
   public final  ObjectId nistHashArc11   =nistHashAlgs.branch("11") ;
   public final  ObjectId nistHashArc12   =nistHashAlgs.branch("12") ;
   public final  ObjectId nistHashArc13   =nistHashAlgs.branch("13") ;
   public final  ObjectId nistHashArc14   =nistHashAlgs.branch("14") ;
   public final  ObjectId nistHashArc15   =nistHashAlgs.branch("15") ;
   public final  ObjectId nistHashArc16   =nistHashAlgs.branch("16") ;
   public final  ObjectId nistHashArc17   =nistHashAlgs.branch("17") ;
   public final  ObjectId nistHashArc18   =nistHashAlgs.branch("18") ;
   public final  ObjectId nistHashArc19   =nistHashAlgs.branch("19") ;
   public final  ObjectId nistHashArc20   =nistHashAlgs.branch("20") ;
   public final  ObjectId nistHashArc21   =nistHashAlgs.branch("21") ;
   public final  ObjectId nistHashArc22   =nistHashAlgs.branch("22") ;
  
  
    /** 2.16.840.1.101.3.4.1.1 */
    public final ObjectId   aesArc1        = nistAesAlgs.branch("1");
    /**
     * Continues the arcs under nistAesAlgs after aesArc1; aesArc2 is 2.16.840.1.101.3.4.1.2.
     */
    public final ObjectId   aesArc2        = nistAesAlgs.branch("2");
    public final ObjectId   aesArc3        = nistAesAlgs.branch("3");
    public final ObjectId   aesArc4        = nistAesAlgs.branch("4");
    public final ObjectId   aesArc5        = nistAesAlgs.branch("5");
    public final ObjectId   aesArc6        = nistAesAlgs.branch("6");
    public final ObjectId   aesArc7        = nistAesAlgs.branch("7");
    public final ObjectId   aesArc8        = nistAesAlgs.branch("8");
    public final ObjectId   aesArc9        = nistAesAlgs.branch("9");
       /**
        * The aesArc constants form three runs, 1 to 9, 21 to 29 and 41 to 49; arcs 10 to 20 and 30
        * to 40 are not declared in this interface.
        */
       public final ObjectId aesArc21 =  	nistAesAlgs.branch("21");
    public final ObjectId aesArc22 =  	nistAesAlgs.branch("22");
    public final ObjectId aesArc23 =  	nistAesAlgs.branch("23");
    public final ObjectId aesArc24 =  	nistAesAlgs.branch("24");
    public final ObjectId aesArc25 =  	nistAesAlgs.branch("25");
    public final ObjectId aesArc26 =  	nistAesAlgs.branch("26");
    public final ObjectId aesArc27 =  	nistAesAlgs.branch("27");
       public final ObjectId   aesArc28        = nistAesAlgs.branch("28");
       public final ObjectId   aesArc29        = nistAesAlgs.branch("29");

       /**
        * Example: aesArc41 is 2.16.840.1.101.3.4.1.41; the arc number again equals the field
        * name's suffix.
        */
       public final ObjectId aesArc41 =  	nistAesAlgs.branch("41");
       public final ObjectId aesArc42 =  	nistAesAlgs.branch("42");
       public final ObjectId aesArc43 =  	nistAesAlgs.branch("43");
       public final ObjectId aesArc44 =  	nistAesAlgs.branch("44");
       public final ObjectId aesArc45 =  	nistAesAlgs.branch("45");
       public final ObjectId aesArc46 =  	nistAesAlgs.branch("46");
       public final ObjectId aesArc47 =  	nistAesAlgs.branch("47");
       public final ObjectId aesArc48 =  	nistAesAlgs.branch("48");
       public final ObjectId aesArc49 =  	nistAesAlgs.branch("49");

}
