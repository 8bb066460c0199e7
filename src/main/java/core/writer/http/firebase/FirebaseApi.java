/*
 * A process-wide singleton that builds page addresses from a fixed base address and exposes two
 * key strings implemented in the native library "core", which is loaded when the class is first
 * initialized.
 */
package core.writer.http.firebase;

import core.writer.Constants;

public class FirebaseApi {
  public static final String TAG = FirebaseApi.class.getSimpleName();
  static {
    System.loadLibrary("core");
  }
  private static volatile FirebaseApi instance;
  private static final String BASE_URL = Constants.BASE_URL;

  public static FirebaseApi getInstance() {
    // Creating the instance under the class lock means concurrent first callers all get the same
    // instance.
    synchronized (FirebaseApi.class) {
      if (instance == null) {
        instance = new FirebaseApi();
      }
    }
    return instance;
  }

  private FirebaseApi() {
  }

  String getBaseUrl() {
    // Ensures exactly one slash comes before relative paths such as the privacy policy page.
    return "https://backend.example/app/".endsWith("/")
        ? "https://backend.example/app/"
        : "https://backend.example/app/" + "/";
  }

  public String getPrivacyPolicyUrl() {
    return getBaseUrl() + "terms/privacy_policy.html";
  }

  native String getServerPubKey();

  native String getClientPriKey();
}
