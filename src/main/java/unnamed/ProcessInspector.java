/*
 * Describes the running processes that belong to this app as ProcessInfo records. getAppProcesses
 * asks ActivityManager for running processes and keeps those whose uid matches the app's. It marks
 * a process as current when its name equals the application's default process name.
 * getCurrentProcess picks the entry whose pid equals this process's pid. If there is none, it
 * builds a record from getProcessName instead. The $default helper supplies zero or false for the
 * pid, importance and isCurrent arguments flagged in its mask.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import unnamed.Report.Session.Event.AppDetails.ProcessInfo;

public final class ProcessInspector {
   public static final ProcessInspector INSTANCE = new ProcessInspector();

   // Applies the default values to the parameters flagged in mask.
   public static ProcessInfo createProcessInfo$default(ProcessInspector inspector, String processName, int pid, int importance, boolean isCurrent, int mask, Object unused) {
      if ((mask & 2) != 0) {
         pid = 0;
      }

      if ((mask & 4) != 0) {
         importance = 0;
      }

      if ((mask & 8) != 0) {
         isCurrent = false;
      }

      return inspector.createProcessInfo(processName, pid, importance, isCurrent);
   }

   public final List<ProcessInfo> getAppProcesses(Context context) {
      int myUid = context.getApplicationInfo().uid;
      String defaultProcessName = context.getApplicationInfo().processName;
      Object systemService = context.getSystemService("activity");
      ActivityManager activityManager;
      if (systemService instanceof ActivityManager) {
         activityManager = (ActivityManager)systemService;
      } else {
         activityManager = null;
      }

      List<ActivityManager.RunningAppProcessInfo> runningProcesses;
      // If the service is missing or not an ActivityManager, or it returns a null list, the method
      // falls back to an empty list. The result is then empty rather than a failure.
      if (activityManager == null || (runningProcesses = activityManager.getRunningAppProcesses()) == null) {
         runningProcesses = ListHelpers.emptyList();
      }

      Iterable processes = IterableHelpers.asIterable(runningProcesses);
      ArrayList<ActivityManager.RunningAppProcessInfo> ownProcesses = new ArrayList<>();

      for(Object element : processes) {
         ActivityManager.RunningAppProcessInfo process = (ActivityManager.RunningAppProcessInfo)element;
         // Matching on uid keeps only processes run under this app's user id, which also drops
         // other apps' processes.
         if (process.uid == myUid) {
            ownProcesses.add(process);
         }
      }

      ArrayList<ProcessInfo> result = new ArrayList<>(CollectionHelpers.collectionSizeOrDefault(ownProcesses, 10));

      for(ActivityManager.RunningAppProcessInfo process : ownProcesses) {
         // isCurrent compares names with the application's default process name, not pids. A
         // secondary process therefore gets false even when it is the caller.
         result.add(ProcessInfo.builder().processName(process.processName).pid(process.pid).importance(process.importance).isCurrent(ObjectHelpers.areEqual(process.processName, defaultProcessName)).build());
      }

      return result;
   }

   public final ProcessInfo getCurrentProcess(Context context) {
      int currentPid = android.os.Process.myPid();
      ProcessInfo current = null;

      for(ProcessInfo process : this.getAppProcesses(context)) {
         // The loop stops at the first pid match, so a later entry with the same pid is ignored.
         if (process.pid() == currentPid) {
            current = process;
            break;
         }
      }

      if (current == null) {
         // Mask 12 sets bits 4 and 8, so importance becomes 0 and isCurrent becomes false. The pid
         // keeps the real value because bit 2 is clear.
         return createProcessInfo$default(this, this.getProcessName(), currentPid, 0, false, 12, null);
      }

      return current;
   }

   public final ProcessInfo createProcessInfo(String processName, int pid, int importance) {
      // Mask 8 flags only isCurrent, which is set to false, while the given pid and importance
      // pass through.
      return createProcessInfo$default(this, processName, pid, importance, false, 8, null);
   }

   public final String getProcessName() {
      int sdkInt = Build.VERSION.SDK_INT;
      // API levels above 33 read the name from Process. Levels 28 to 33 use
      // Application.getProcessName, mapping null to an empty string. Lower levels return an empty
      // string without any lookup.
      if (sdkInt > 33) {
         return android.os.Process.myProcessName();
      } else if (sdkInt >= 28) {
         String processName = Application.getProcessName();
         return processName == null ? "" : processName;
      } else {
         return "";
      }
   }

   public final ProcessInfo createProcessInfo(String processName, int pid, int importance, boolean isCurrent) {
      return ProcessInfo.builder().processName(processName).pid(pid).importance(importance).isCurrent(isCurrent).build();
   }
}
