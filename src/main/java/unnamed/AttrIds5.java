/*
 * Collects styled-attribute arrays and index values as public static int fields, so view code can
 * read attributes through one holder. The fields copied from R hold the same array objects as R,
 * because assigning an array shares the reference. The other arrays are built from literal ids
 * here. No field is final, so any caller can reassign one.
 */
package unnamed;

import core.writer.R;

public final class AttrIds5 {
	/** InputText's attributes and their indices in that array. */
	public static int[] InputText = R.styleable.InputText;
	public static int InputText_hint = R.styleable.InputText_android_hint;
	public static int InputText_imeMode = R.styleable.InputText_inputImeMode;
	public static int InputText_customColors = R.styleable.InputText_inputCustomColors;
	/** CoreWebView's attributes and the index of manualInit in that array. */
	public static int[] coreWebViewStyleable = R.styleable.CoreWebView;
	public static int coreWebViewManualInit = R.styleable.CoreWebView_manualInit;
	/**
	 * attrModeA, attrModeB and attrModeC have no initializer, so they hold 0, as do attrDefault
	 * through attrFinal.
	 */
	public static int attrModeA;
	public static int attrModeB;
	public static int attrModeC;
	/**
	 * Several fields share a value: attrModeD and attrModeF are both 1, and attrModeE and
	 * attrModeG are both 2. A value alone therefore doesn't tell which field it came from.
	 */
	public static int attrModeD = 1;
	public static int attrModeE = 2;
	public static int attrModeF = 1;
	public static int attrModeG = 2;
	public static int attrModeH = 3;
	public static int attrModeI = 4;
	public static int attrIcon = 5;
	public static int attrStyleList = 1;
	public static int attrPadding = 6;
	public static int attrDefault;
	public static int attrWhile;
	public static int attrStrict;
	public static int attrNew;
	public static int attrFinal;
	/**
	 * Within each array the ids are in increasing order. An array's length sets which indices into
	 * it are valid, from 0 to length minus 1.
	 */
	public static int[] styleableLayout = {2130969396};
	public static int[] styleableButton = {2130968861};
	public static int[] styleablePrivate = {2130969595, 2130969596, 2130969597};
	public static int[] styleableAbstract = {2130969887, 2130969888, 2130969889, 2130969890, 2130969891, 2130969892};
	public static int[] styleableTheme = {2130968863};
	public static int[] styleableText = {2130968945, 2130968946, 2130969000};
	public static int[] styleableError = {2130969056};
	public static int[] styleableContinue = {2130969944};
	public static int[] styleableThrows = {2130969442, 2130969458, 2130970351};
	public static int[] styleableVolatile = {2130970258};
	public static int[] styleablePackage = {2130969504, 2130969505, 2130969507, 2130969511, 2130969512};
	public static int[] styleableSize = {2130969831};
	public static int[] styleableBoundary = {2130969156, 2130969162};
	public static int[] styleableColor = {2130969418, 2130969419, 2130969423, 2130969425, 2130969427, 2130969429, 2130969431};

}
