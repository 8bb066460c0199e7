/*
 * Declares a reporting interface for billing events whose methods take internal Play Billing event
 * and result types, plus codes, timestamps and flags. Loading the interface runs two static
 * initialisers through its constants: one yields 0 as the default code, and the other passes three
 * billing broadcast action strings, each followed by a zzjz constant, to zzcd.zzc.
 */
package unnamed;

import com.android.billingclient.api.BillingResult;
import com.google.android.gms.internal.play_billing.zzcd;
import com.google.android.gms.internal.play_billing.zzjl;
import com.google.android.gms.internal.play_billing.zzjp;
import com.google.android.gms.internal.play_billing.zzjx;
import com.google.android.gms.internal.play_billing.zzjz;
import com.google.android.gms.internal.play_billing.zzld;
import com.google.android.gms.internal.play_billing.zzlg;
import com.google.android.gms.internal.play_billing.zzlk;

public interface BillingEventReporter {
	/**
	 * Interface fields are implicitly static final, so this value is computed once, when the
	 * interface is initialised.
	 */
	int defaultCode = initDefaultCode();

	static int initDefaultCode() {
		return 0;
	}

	// Evaluated once when the interface is initialised.
	boolean registered = registerActions();

	/**
	 * The arguments alternate between an action string and its zzjz constant, so their order
	 * matters; the method always returns true, which is stored in registered.
	 */
	static boolean registerActions() {
		zzcd.zzc("com.android.vending.billing.PURCHASES_UPDATED", zzjz.PURCHASES_UPDATED_ACTION,
				"com.android.vending.billing.LOCAL_BROADCAST_PURCHASES_UPDATED", zzjz.LOCAL_PURCHASES_UPDATED_ACTION,
				"com.android.vending.billing.ALTERNATIVE_BILLING", zzjz.ALTERNATIVE_BILLING_ACTION);
		return true;
	}

	void reportSettings(zzjp event);

	void reportLogEvent(zzlk event);

	void reportSkuEvent(zzjl event, int code, long timeMillis);

	void reportTimeout(long timeMillis);

	void reportDetails(zzld details);

	void reportBillingResult(BillingResult result, long timeMillis);

	void reportCode(zzjl event, int code);

	void reportBillingStats(zzlg stats);

	void reportStep(zzjl event, int code, long timeMillis, boolean flag);

	void reportInitialization(zzjx event);

	void reportAttempt(zzjl event);

	void reportSource(zzjp event, int code);

	void reportFailure(zzjl event, long timeMillis, boolean flag);

	void reportOutcome(zzjp event, long timeMillis, boolean flag);
}
