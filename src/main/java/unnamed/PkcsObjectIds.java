/*
 * Declares object identifiers under 1.2.840.113549 as interface constants. Most are built by
 * calling branch on a parent constant, which appends the given arc text after a dot:
 * pkcs1.branch("11") stands for 1.2.840.113549.1.1.11, and an argument such as "10.1" adds two
 * levels at once. Because interface fields are initialised in declaration order and cannot name a
 * later field, each parent has to appear above the constants branched from it. Some results are
 * passed through intern() and others are not.
 */
package unnamed;

/**
 * Object identifiers below 1.2.840.113549.
 * <p>
 * PKCS#1: 1.2.840.113549.1.1
 * <p>
 * PKCS#3: 1.2.840.113549.1.3
 * <p>
 * PKCS#5: 1.2.840.113549.1.5
 * <p>
 * PKCS#7: 1.2.840.113549.1.7
 * <p>
 * PKCS#9: 1.2.840.113549.1.9
 * <p>
 * PKCS#12: 1.2.840.113549.1.12
 */
public interface PkcsObjectIds {

		// PKCS1
		ObjectId pkcs1 = new ObjectId(
				"1.2.840.113549.1.1");

		/**
		 * rsaEncryption is 1.2.840.113549.1.1.1; the entries below continue the pkcs1 numbering up
		 * to arc 16.
		 */
		ObjectId rsaEncryption = pkcs1.branch("1");

		ObjectId md2WithRSAEncryption = pkcs1.branch("2");
		ObjectId pkcs1_3 = pkcs1.branch("3");
		ObjectId md5WithRSAEncryption = pkcs1.branch("4");
		ObjectId sha1WithRSAEncryption = pkcs1.branch("5");

		ObjectId srsaOAEPEncryptionSET = pkcs1.branch("6");

		ObjectId idRSAESOAEP = pkcs1.branch("7");
		ObjectId idMGF1 = pkcs1.branch("8");
		ObjectId idPSpecified = pkcs1.branch("9");
		ObjectId idRSASSAPSS = pkcs1.branch("10");

		ObjectId sha256WithRSAEncryption = pkcs1.branch("11");
		ObjectId sha384WithRSAEncryption = pkcs1.branch("12");
		ObjectId sha512WithRSAEncryption = pkcs1.branch("13");
		ObjectId sha224WithRSAEncryption = pkcs1.branch("14");

		ObjectId sha512_224WithRSAEncryption = pkcs1.branch("15");
		ObjectId sha512_256WithRSAEncryption = pkcs1.branch("16");

		// PKCS3
		ObjectId pkcs3 = new ObjectId(
				"1.2.840.113549.1.3");

		ObjectId dhKeyAgreement = pkcs3.branch("1");

		// PKCS5
		ObjectId pkcs5 = new ObjectId(
				"1.2.840.113549.1.5");

		/**
		 * Declared out of numeric order (1, 4, 3, 6, 10, 11); only the arc passed to branch sets
		 * the value, so reordering these lines changes nothing while pkcs5 stays above them.
		 */
		ObjectId pbeWithMD2AndDES_CBC = pkcs5.branch("1");
		ObjectId pbeWithMD2AndRC2_CBC = pkcs5.branch("4");
		ObjectId pbeWithMD5AndDES_CBC = pkcs5.branch("3");
		ObjectId pbeWithMD5AndRC2_CBC = pkcs5.branch("6");
		ObjectId pbeWithSHA1AndDES_CBC = pkcs5.branch("10");
		ObjectId pbeWithSHA1AndRC2_CBC = pkcs5.branch("11");


		ObjectId id_PBKDF2 = pkcs5.branch("12");
		ObjectId id_PBES2 = pkcs5.branch("13");
		ObjectId id_PBMAC1 = pkcs5.branch("14");

		// OID Arc 3
		ObjectId oidArc3 = new ObjectId(
				"1.2.840.113549.3");

		/**
		 * oidArc3 and oidArc2 hang directly off 1.2.840.113549 rather than under arc 1 like the
		 * pkcs subtrees, so desCBC is 1.2.840.113549.3.7.
		 */
		ObjectId desCBC = oidArc3.branch("7");

		ObjectId rc2CBC = oidArc3.branch("2");

		ObjectId des_EDE3_CBC = oidArc3.branch("4");


		// OID Arc 2
		ObjectId oidArc2 = new ObjectId(
				"1.2.840.113549.2");

		ObjectId digestAlgorithm_md2 = oidArc2.branch("2");
		ObjectId digestAlgorithm_md5 = oidArc2.branch("5"); // 1.2.840.113549.2.5
		ObjectId desMAC = oidArc2.branch("4");
		/**
		 * From here the oidArc2 constants are interned, while the three entries above them are
		 * not; hmacWithSHA1 sits at arc 7 although it is declared last.
		 */
		ObjectId hmacWithSHA224 = oidArc2.branch("8").intern();
		ObjectId hmacWithSHA256 = oidArc2.branch("9").intern();
		ObjectId hmacWithSHA384 = oidArc2.branch("10").intern();
		ObjectId hmacWithSHA512 = oidArc2.branch("11").intern();
		ObjectId id_hmacWithSHA512_224 = oidArc2.branch("12").intern();
		ObjectId id_hmacWithSHA512_256 = oidArc2.branch("13").intern();

		ObjectId hmacWithSHA1 = oidArc2.branch("7").intern();

		// PKCS7
		ObjectId pkcs7 = new ObjectId(
				"1.2.840.113549.1.7").intern();

		/**
		 * These are written out in full rather than branched from pkcs7; data through
		 * encryptedData carry the values pkcs7.branch("1") to branch("6") would give.
		 */
		ObjectId data = new ObjectId(
				"1.2.840.113549.1.7.1").intern();
		ObjectId signedData = new ObjectId(
				"1.2.840.113549.1.7.2").intern();
		ObjectId envelopedData = new ObjectId(
				"1.2.840.113549.1.7.3").intern();
		ObjectId signedAndEnvelopedData = new ObjectId(
				"1.2.840.113549.1.7.4").intern();
		ObjectId digestedData = new ObjectId(
				"1.2.840.113549.1.7.5").intern();
		ObjectId encryptedData = new ObjectId(
				"1.2.840.113549.1.7.6").intern();

		// PKCS9
		ObjectId pkcs9 = new ObjectId(
				"1.2.840.113549.1.9");

		/**
		 * Each pkcs9 attribute from here to pkcs9_at_localKeyId is interned, using arcs 1 to 9, 13
		 * to 15, 20 and 21.
		 */
		ObjectId pkcs9_at_emailAddress = pkcs9.branch("1").intern();
		ObjectId pkcs9_at_unstructuredName = pkcs9.branch("2").intern();
		ObjectId pkcs9_at_contentType = pkcs9.branch("3").intern();
		ObjectId pkcs9_at_messageDigest = pkcs9.branch("4").intern();
		ObjectId pkcs9_at_signingTime = pkcs9.branch("5").intern();
		ObjectId pkcs9_at_counterSignature = pkcs9.branch("6").intern();

		ObjectId pkcs9_at_challengePassword = pkcs9.branch("7").intern();
		ObjectId pkcs9_at_unstructuredAddress = pkcs9.branch("8").intern();
		ObjectId pkcs9_at_extendedCertificateAttributes = pkcs9.branch("9").intern();

		ObjectId pkcs9_at_signingDescription = pkcs9.branch("13").intern();
		ObjectId pkcs9_at_extensionRequest = pkcs9.branch("14").intern();
		ObjectId pkcs9_at_smimeCapabilities = pkcs9.branch("15").intern();

		ObjectId pkcs9_at_friendlyName = pkcs9.branch("20").intern();
		ObjectId pkcs9_at_localKeyId = pkcs9.branch("21").intern();

		/**
		 * Has the value 1.2.840.113549.1.9.22.1, the same as pkcs9_at_pkcs9String below; it is
		 * declared before pkcs9_at_pkcs7PDU, so it takes both arcs in one branch call.
		 */
		@Deprecated
		ObjectId x509certType = pkcs9.branch("22.1");


		ObjectId pkcs9_at_pkcs7PDU = pkcs9.branch("22");
		ObjectId pkcs9_at_pkcs9String = pkcs9_at_pkcs7PDU.branch("1").intern();
		ObjectId pkcs9_at_pkcs7PDU_2 = pkcs9_at_pkcs7PDU.branch("2").intern();

		/**
		 * The parent at arc 23 is left uninterned; only its child at arc 1 is interned.
		 */
		ObjectId pkcs9_at_pkcs15Token = pkcs9.branch("23");
		ObjectId pkcs9_at_privateKeyUsagePeriod = pkcs9_at_pkcs15Token.branch("1").intern();

		ObjectId pkcs9_at_encryptedPrivateKeyInfo = pkcs9.branch("52").intern();


		/**
		 * Each of these takes two arcs at once and so sits beneath arc 15 of pkcs9, the arc also
		 * used by pkcs9_at_smimeCapabilities.
		 */
		ObjectId id_aa_cmsAlgorithmProtection = pkcs9.branch("15.1");
		ObjectId id_smime_aa_SMIMEEncryptionKeyPreference = pkcs9.branch("15.2");
		ObjectId id_smime_aa_msgSigDigest = pkcs9.branch("15.3");


		/**
		 * Spelled out in full because they lie under 1.2.840.113549.1.9.16.0, arc 0 of id_smime,
		 * which is declared further down and cannot be branched from here.
		 */
		ObjectId oidCtSub24 = new ObjectId("1.2.840.113549.1.9.16.0.24");
		ObjectId oidCtSub64 = new ObjectId("1.2.840.113549.1.9.16.0.64");

		ObjectId oidCtSub66 = new ObjectId("1.2.840.113549.1.9.16.0.66");


		/**
		 * id_smime is 1.2.840.113549.1.9.16 and is the parent of id_ct, id_aa, smime_3, id_spq and
		 * id_cti at arcs 1, 2, 3, 5 and 6.
		 */
		ObjectId id_smime = pkcs9.branch("16").intern();


		ObjectId id_ct = id_smime.branch("1");
		ObjectId id_aa = id_smime.branch("2");
		ObjectId id_spq = id_smime.branch("5");
		ObjectId id_cti = id_smime.branch("6");

		ObjectId id_ct_authData = id_ct.branch("2");
		ObjectId id_ct_TSTInfo = id_ct.branch("4");
		ObjectId id_ct_compressedData = id_ct.branch("9");
		ObjectId id_ct_authEnvelopedData = id_ct.branch("23");
		ObjectId id_ct_timestampedData = id_ct.branch("31");

		ObjectId smime_3 = id_smime.branch("3");
		/**
		 * A second, separately built constant with the same value as smime_3; the smime_3_*
		 * entries below branch from smime_3 only.
		 */
		@Deprecated
		ObjectId smime_3_legacy = id_smime.branch("3");

		ObjectId smime_3_5 = smime_3.branch("5");
		ObjectId smime_3_6 = smime_3.branch("6");
		ObjectId smime_3_7 = smime_3.branch("7");
		ObjectId smime_3_8 = smime_3.branch("8");
		ObjectId smime_3_9 = smime_3.branch("9");
		ObjectId smime_3_10 = smime_3.branch("10");
		ObjectId smime_3_14 = smime_3.branch("14");
		ObjectId smime_3_17 = smime_3.branch("17");
		ObjectId smime_3_18 = smime_3.branch("18");
		ObjectId smime_3_19 = smime_3.branch("19");
		ObjectId smime_3_20 = smime_3.branch("20");
		ObjectId smime_3_21 = smime_3.branch("21");
		ObjectId smime_3_28 = smime_3.branch("28");
		ObjectId smime_3_29 = smime_3.branch("29");
		ObjectId smime_3_30 = smime_3.branch("30");

		/**
		 * The id_cti children take arcs 1 to 6 in declaration order.
		 */
		ObjectId dvCertRequest = id_cti.branch("1");
		ObjectId dvCertResponse = id_cti.branch("2");
		ObjectId dvOCSPRequest = id_cti.branch("3");
		ObjectId dvOCSPReplies = id_cti.branch("4");
		ObjectId ctEncryptedKein = id_cti.branch("5");
		ObjectId ctLconcludeContent = id_cti.branch("6");

		/**
		 * Of the id_aa entries only id_aa_46 is interned. The list is not in arc order (54 comes
		 * before 43), and each name ending in a number carries that number as its arc.
		 */
		ObjectId id_aa_46 = id_aa.branch("46").intern();
		ObjectId id_aa_1 = id_aa.branch("1");
		ObjectId id_aa_macValue = id_aa.branch("4");
		ObjectId id_aa_5 = id_aa.branch("5");
		ObjectId id_aa_contentReference = id_aa.branch("10");
		ObjectId id_aa_encrypKeyPref = id_aa.branch("11");
		ObjectId id_aa_signingCertificate = id_aa.branch("12");
		ObjectId id_aa_signingCertificateV2 = id_aa.branch("47");
		ObjectId id_aa_7 = id_aa.branch("7");
		ObjectId id_aa_14 = id_aa.branch("14");
		ObjectId id_aa_15 = id_aa.branch("15");
		ObjectId id_aa_firmwarePackageID = id_aa.branch("16");
		ObjectId id_aa_firmwareID = id_aa.branch("17");
		ObjectId id_aa_targetHardwareIDs = id_aa.branch("18");
		ObjectId id_aa_decryptKeyID = id_aa.branch("19");
		ObjectId id_aa_implCryptoAlgs = id_aa.branch("20");
		ObjectId id_aa_wrappedFirmwareKey = id_aa.branch("21");
		ObjectId id_aa_implCompressAlgs = id_aa.branch("22");
		ObjectId id_aa_communityIdentifiers = id_aa.branch("23");
		ObjectId id_aa_secureHeaderFieldIdentifiers = id_aa.branch("24");
		ObjectId id_aa_25 = id_aa.branch("25");
		ObjectId id_aa_dvoRequest = id_aa.branch("26");
		ObjectId id_aa_dvoResponse = id_aa.branch("27");
		ObjectId id_aa_37 = id_aa.branch("37");
		ObjectId id_aa_38 = id_aa.branch("38");
		ObjectId id_aa_54 = id_aa.branch("54");
		ObjectId id_aa_43 = id_aa.branch("43");
		ObjectId id_aa_40 = id_aa.branch("40");
		ObjectId id_aa_56 = id_aa.branch("56");
		ObjectId id_aa_57 = id_aa.branch("57");
		ObjectId id_aa_58 = id_aa.branch("58");
		ObjectId id_aa_60 = id_aa.branch("60");

		/**
		 * These aliases reuse the very objects of the fields they name instead of branching again,
		 * so they are identical to them, not just equal in value.
		 */
		@Deprecated
		ObjectId id_aa_15_legacy = id_aa_15;
		@Deprecated
		ObjectId id_aa_firmwarePackageID_legacy = id_aa_firmwarePackageID;
		@Deprecated
		ObjectId id_aa_firmwareID_legacy = id_aa_firmwareID;
		@Deprecated
		ObjectId id_aa_decryptKeyID_legacy = id_aa_decryptKeyID;

		ObjectId id_spq_ets_uri = id_spq.branch("1");
		ObjectId id_spq_ets_unotice = id_spq.branch("2");

		// PKCS12
		ObjectId pkcs12 = new ObjectId(
				"1.2.840.113549.1.12");

		/**
		 * pkcs12_10_1 adds arcs 10 and 1 to pkcs12 in one call; its six children take arcs 1 to 6
		 * beneath it.
		 */
		ObjectId pkcs12_10_1 = pkcs12.branch("10.1");
		ObjectId pkcs12_10_1_1 = pkcs12_10_1.branch("1");
		ObjectId pkcs12_10_1_2 = pkcs12_10_1.branch("2");
		ObjectId pkcs12_10_1_3 = pkcs12_10_1.branch("3");
		ObjectId pkcs12_10_1_4 = pkcs12_10_1.branch("4");
		ObjectId pkcs12_10_1_5 = pkcs12_10_1.branch("5");
		ObjectId pkcs12_10_1_6 = pkcs12_10_1.branch("6");

		/**
		 * The PBE identifiers below sit at 1.2.840.113549.1.12.1.x, with x from 1 to 6.
		 */
		ObjectId pkcs12PbeIds = pkcs12.branch("1");

		ObjectId pbeWithSHAAnd128BitRC4 = pkcs12PbeIds.branch("1");
		ObjectId pbeWithSHAAnd40BitRC4 = pkcs12PbeIds.branch("2");
		ObjectId pbeWithSHAAnd3_KeyTripleDES_CBC = pkcs12PbeIds.branch("3");
		ObjectId pbeWithSHAAnd2_KeyTripleDES_CBC = pkcs12PbeIds.branch("4");

		ObjectId pbeWithSHAAnd128BitRC2 = pkcs12PbeIds.branch("5");
		ObjectId pbeWithSHAAnd40BitRC2 = pkcs12PbeIds.branch("6");

		/**
		 * Built by a fresh branch call with the same arc as pbeWithSHAAnd40BitRC2, unlike the
		 * id_aa aliases that reuse existing objects.
		 */
		@Deprecated
		ObjectId pbeWithSHAAnd40BitRC2_legacy = pkcs12PbeIds.branch("6");
}
