/*
 * Reports whether the device can authenticate with biometrics, as an integer status from the
 * BiometricManager constants. canAuthenticate is the entry point: from SDK 30 it asks the platform
 * directly, and below that getAuthenticatorStatus chooses among the manager status, the
 * fingerprint helper status and device facts read through a BiometricSource. The two manager
 * fields are set once by the constructor from the SDK level, and a null field makes its status
 * method report HW_UNAVAILABLE.
 */
package unnamed;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class BiometricChecker {
	public final BiometricManager biometricManager;
	public final FingerprintHelper fingerprintManager;
	public final BiometricSource source;

	/**
	 * On SDK 29 both managers are fetched, below 29 only the fingerprint helper and above 29 only
	 * the BiometricManager; the other field stays null.
	 */
	public BiometricChecker(BiometricSource source) {
		this.source = source;

		if (Build.VERSION.SDK_INT >= 29) {
			biometricManager = source.getBiometricManager();
		} else {
			biometricManager = null;
		}

		if (Build.VERSION.SDK_INT <= 29) {
			fingerprintManager = source.getFingerprintManager();
		} else {
			fingerprintManager = null;
		}
	}



	public static BiometricChecker create(Context context) {
		return new BiometricChecker(new ContextBiometricSource(context));
	}

	public final int getManagerStatus() {
		if (biometricManager == null) {
			return BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE;
		} else {
			return BiometricManagerHelper.getStatus(biometricManager);
		}
	}

	/**
	 * Hardware is checked before enrollment, so a device without a sensor reports NO_HARDWARE even
	 * when nothing is enrolled.
	 */
	public final int getFingerprintManagerStatus() {
		if (fingerprintManager == null) {
			return BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE;
		} else if (!fingerprintManager.isHardwareDetected()) {
			return BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE;
		} else if (!fingerprintManager.hasEnrolledFingerprints()) {

			return BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED;
		} else
			return BiometricManager.BIOMETRIC_SUCCESS;
	}

	/**
	 * Uses the {@code canAuthenticate(CryptoObject)} overload when the
	 * platform has it, otherwise falls back to the manager status.
	 */
	public final int getBiometricStatus() {
		// A null method means the platform lacks the overload, so the reflective path is skipped.
		var canAuthenticateMethod = BiometricManagerHelper
				.getCanAuthenticateMethod();

		if (canAuthenticateMethod != null) {
			var cryptoObject = CryptoObjectHelper.toCryptoObject(CryptoObjectHelper.createCipher());
			try {

				Object result = null;

				// Without a crypto object the result stays null, fails the Integer test and falls
				// through to the manager status.
				if (cryptoObject != null) {
					result = canAuthenticateMethod.invoke(biometricManager,
							cryptoObject);
				}

				if (result instanceof Integer) {
					return (int) result;
				}
			} catch (IllegalAccessException | IllegalArgumentException |
			         InvocationTargetException ignored) {
			}
		}

		// Reached when reflection is unavailable, throws or returns a non-Integer; a blacklisted
		// model keeps the manager status even on success.
		var status = getManagerStatus();

		if (source.isBlacklistedModel() || status != BiometricManager.BIOMETRIC_SUCCESS) {
			return status;
		}

		return getFingerprintStatus();
	}

	public final int getFingerprintStatus() {
		// With no enrolled fingerprints the helper's status is returned as it is.
		if (!source.hasEnrolledFingerprints()) {
			return getFingerprintManagerStatus();
		}

		// Anything but success is reported as unknown here
		if (getFingerprintManagerStatus() == BiometricManager.BIOMETRIC_SUCCESS) {
			return BiometricManager.BIOMETRIC_SUCCESS;
		}

		return BiometricManager.BIOMETRIC_STATUS_UNKNOWN;
	}


	/**
	 * Checks run in order and the first match wins: invalid flags give -2, zero flags or a missing
	 * fingerprint service give NO_HARDWARE, and biometric-only flags depend only on enrollment.
	 * For example, valid biometric-only flags with the service present but nothing enrolled give
	 * NONE_ENROLLED on any SDK below 30.
	 */
	public final int getAuthenticatorStatus(int authenticator) {
		if (!AuthenticatorFlags.isValid(authenticator)) {
			return -2;
		}

		if (authenticator == 0) {
			return BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE;
		}

		if (!source.hasFingerprintFeature()) {
			return BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE;
		}

		if (AuthenticatorFlags.isBiometricOnly(authenticator)) {
			if (source.hasEnrolledFingerprints()) {
				return BiometricManager.BIOMETRIC_SUCCESS;
			} else {
				return BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED;
			}
		}

		// On SDK 29, flags that include device credential use the plain manager status and the
		// others use the reflective check.
		if (Build.VERSION.SDK_INT == 29) {
			if (AuthenticatorFlags.includesDeviceCredential(authenticator)) {
				return getManagerStatus();
			}
			return getBiometricStatus();
		}

		// On SDK 28, a false isKeyguardSecure result is reported as NO_HARDWARE.
		if (Build.VERSION.SDK_INT == 28) {
			if (source.isKeyguardSecure()) {
				return getFingerprintStatus();
			}
			return BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE;
		}

		return getFingerprintManagerStatus();
	}

	/**
	 * Returns the authentication status for the given authenticator flags.
	 *
	 * @param authenticator The types of authenticators that are relevant.
	 */
	public int canAuthenticate(int authenticator) {
		// Only SDK 30 and later pass the flags to the platform.
		if (Build.VERSION.SDK_INT >= 30) {
			if (biometricManager == null) {
				return BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE;
			}

			return BiometricManagerHelper30
					.canAuthenticateWith(biometricManager, authenticator);
		}
		// SDK < 30
		else {
			return getAuthenticatorStatus(authenticator);
		}
	}


	/**
	 * Keeps the direct references to {@link BiometricManager} in a separate
	 * class.
	 */
	public static class BiometricManagerHelper {
		public static int getStatus(BiometricManager biometricManager) {
			return biometricManager.canAuthenticate();
		}

		public static BiometricManager getManager(Context context) {
			return context.getSystemService(BiometricManager.class);
		}

		/**
		 * The lookup is done by reflection, so this code also runs where the overload is absent;
		 * NoSuchMethodException becomes null.
		 */
		public static Method getCanAuthenticateMethod() {
			try {
				var param = BiometricPrompt.CryptoObject.class;
				return BiometricManager.class.getMethod(
						"canAuthenticate", param);
			} catch (NoSuchMethodException e) {
				return null;
			}
		}
	}

	public static class BiometricManagerHelper30 {
		public static int canAuthenticateWith(BiometricManager manager,
		                               int authenticator) {
			return manager.canAuthenticate(authenticator);
		}
	}

	public static class ContextBiometricSource implements BiometricSource {
		public final Context appContext;

		public ContextBiometricSource(Context appContext) {
			// The application context is kept rather than the one passed in, so the source does
			// not hold an activity.
			this.appContext = appContext.getApplicationContext();
		}

		@Override
		public FingerprintHelper getFingerprintManager() {
			return FingerprintHelper.getInstance(appContext);
		}

		@Override
		public BiometricManager getBiometricManager() {
			return BiometricManagerHelper.getManager(appContext);
		}

		@Override
		public boolean hasFingerprintFeature() {
			return SystemServices.getFingerprintService(appContext) != null;
		}

		@Override
		public boolean isKeyguardSecure() {
			return FingerprintSupport.isFingerprintSupported(appContext);
		}

		@Override
		public boolean hasEnrolledFingerprints() {
			return SystemServices.hasEnrolledFingerprints(appContext);
		}

		@Override
		public boolean isBlacklistedModel() {
			return DeviceBlacklist.isBlacklisted(appContext, Build.MODEL);
		}
	}

	/**
	 * Every device fact the checker reads goes through this interface, so the constructor can take
	 * any implementation.
	 */
	public interface BiometricSource {
		FingerprintHelper getFingerprintManager();

		BiometricManager getBiometricManager();

		boolean hasFingerprintFeature();

		boolean isKeyguardSecure();

		boolean hasEnrolledFingerprints();

		boolean isBlacklistedModel();
	}

}
