/*
 * Sends errors and key-value data to the Bugly crash reporting library. The optional fields are
 * set first. attach then builds a user strategy from the fields that are not null and starts crash
 * reporting with appId. Fields changed after attach are not applied by this class. log posts a
 * caught exception with an optional message line, and record stores one user-data entry.
 */
package unnamed;

import android.app.Application;

import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;

import core.kit.CoreApp;

public final class BuglyReporter extends ErrorLogger {
   public static final BuglyReporter.Companion Companion = new BuglyReporter.Companion();
   public Boolean enableRecordAnrMainStack;
   public Long appReportDelay;
   public Boolean enableCatchAnrTrace;
   public Boolean allThreadStack;
   public Boolean allThreadStackEnable;
   public String userId;
   public String deviceId;
   public String deviceModel;
   public String appChannel;
   public final String appId;

   public final void setDeviceId(String deviceId) {
      this.deviceId = deviceId;
   }

   public final void setDeviceModel(String deviceModel) {
      this.deviceModel = deviceModel;
   }

   public final void setAppChannel(String appChannel) {
      this.appChannel = appChannel;
   }

   @Override
   public void attach(Application app) {
      super.attach(app);
      // When the core bridge is available, the device is marked as a development device, and the
      // same flag is passed as the third argument to initCrashReport.
      if (CoreApp.Companion.getInstance().getBridge().isAvailable()) {
         CrashReport.setIsDevelopmentDevice(app, true);
      }

      CrashReport.UserStrategy strategy = this.buildStrategy(app);
      CrashReport.initCrashReport(app, this.appId, CoreApp.Companion.getInstance().getBridge().isAvailable(), strategy);
      Boolean allThreadStack = this.allThreadStack;
      Boolean allThreadStackEnable = this.allThreadStackEnable;
      // Both flags must be set; if either is null, the call is skipped and the library's default
      // stays.
      if (allThreadStack != null && allThreadStackEnable != null) {
         CrashReport.setAllThreadStackEnable(app, allThreadStack, allThreadStackEnable);
      }

      if (this.userId != null) {
         CrashReport.setUserId(this.userId);
      }

   }

   /**
    * Copies only the fields that are not null onto a new strategy, so unset values keep the
    * library defaults; attach calls this before initCrashReport so that the strategy takes effect.
    */
   public final CrashReport.UserStrategy buildStrategy(Application app) {
      CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(app);
      if (this.deviceId != null) {
         strategy.setDeviceID(this.deviceId);
      }

      if (this.deviceModel != null) {
         strategy.setDeviceModel(this.deviceModel);
      }

      if (this.appChannel != null) {
         strategy.setAppChannel(this.appChannel);
      }

      Long reportDelay = this.appReportDelay;
      if (reportDelay != null) {
         strategy.setAppReportDelay(reportDelay);
      }

      Boolean enable = this.enableCatchAnrTrace;
      if (enable != null) {
         strategy.setEnableCatchAnrTrace(enable);
      }

      enable = this.enableRecordAnrMainStack;
      if (enable != null) {
         strategy.setEnableRecordAnrMainStack(enable);
      }

      return strategy;
   }

   @Override
   public void log(Throwable exception, String message) {
      // A null or empty message writes no log line, but the exception is posted either way.
      if (message != null && message.length() != 0) {
         BuglyLog.e("bugly", message);
      }

      CrashReport.postCatchedException(exception);
   }

   @Override
   public void record(String key, Object value) {
      // value must not be null, since its toString text is what gets stored.
      CrashReport.putUserData(CoreApp.Companion.getContext(), key, value.toString());
   }

   public BuglyReporter(String appId) {
      super("bugly");
      this.appId = appId;
   }

   public static final class Companion {
      public Companion() {
      }
   }
}
