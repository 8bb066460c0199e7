/*
 * Lists the running processes that share the app's UID and picks out the current one, using
 * ActivityManager. getProcesses filters the running-process list by UID and maps each entry to a
 * ProcessInfo, flagging the entry whose name equals the application's processName.
 * getCurrentProcess scans that list for this process's pid. If there is no match, it builds a
 * fallback entry named by getProcessName, which chooses a process-name API by SDK level.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.google.android.gms.common.util.ProcessUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import kotlin.collections.CollectionsKt;

public final class ProcessHelper {

    public static final ProcessHelper INSTANCE = new ProcessHelper();

    public final List<ProcessInfo> getProcesses(Context context) {

        // Fails fast with NullPointerException when context is null.
        context.getClass();
        int uid = context.getApplicationInfo().uid;
        String processName = context.getApplicationInfo().processName;
        Object system = context.getSystemService("activity");
        ActivityManager activityManager = system instanceof ActivityManager ? (ActivityManager) system : null;

        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfos;
        // A missing or non-ActivityManager service, or a null process list, gives an empty list
        // rather than an error.
        if (activityManager != null) {
            runningAppProcessInfos = activityManager.getRunningAppProcesses();
            if (runningAppProcessInfos == null) {
                runningAppProcessInfos = CollectionsKt.emptyList();
            }
        } else {
            runningAppProcessInfos = CollectionsKt.emptyList();
        }

        Iterable processes = CollectionHelpers.toIterable(runningAppProcessInfos);
        Iterable<ActivityManager.RunningAppProcessInfo> sameUid = new ArrayList<>();
        for (Object item : processes) {
            ActivityManager.RunningAppProcessInfo process = (ActivityManager.RunningAppProcessInfo) item;
            // Only processes running under this app's UID are kept.
            if (process.uid == uid) {
                ((List<ActivityManager.RunningAppProcessInfo>) sameUid).add(process);
            }
        }

        // Capacity is presized from the filtered list's size.
        Iterable<ProcessInfo> result = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(sameUid, 10));
        // The last ProcessInfo argument is true only for the entry whose name equals the
        // application's processName; an entry with a null processName throws NullPointerException.
        for (ActivityManager.RunningAppProcessInfo process : sameUid) {
            ((List<ProcessInfo>) result).add(
                new ProcessInfo(
                        (String) Objects.requireNonNull(process.processName),
                        process.pid,
                        process.importance,
                        Objects2.equals(
                                process.processName,
                                processName
                        )
                )
            );
        }
        return (List) result;
    }

    public final ProcessInfo getCurrentProcess(Context context) {

        context.getClass();
        int pid = android.os.Process.myPid();
        Iterator<ProcessInfo> iterator = getProcesses(context).iterator();
        Object object;
        // Linear search for the entry whose pid matches this process; object stays null when the
        // list runs out without a match.
        do {
            if (!iterator.hasNext()) {
                object = null;
                break;
            }
            object = iterator.next();
        } while (((ProcessInfo) object).getPid() != pid);
        ProcessInfo processInfo = (ProcessInfo) object;
        // With no match, the fallback has importance 0 and the flag false.
        return processInfo == null ? new ProcessInfo(getProcessName(), pid, 0, false) : processInfo;
    }

    public final String getProcessName() {

        int sdkInt = Build.VERSION.SDK_INT;
        // Above API 33, Process.myProcessName is used. On API 28 to 33, Application.getProcessName
        // is used, falling through when it is null. Otherwise ProcessUtils is tried, and an empty
        // string is returned last.
        if (sdkInt > 33) {
            String processName = android.os.Process.myProcessName();
            processName.getClass();
            return processName;
        } else if (sdkInt >= 28) {
            String processName = Application.getProcessName();
            if (processName != null) {
                return processName;
            }
        }

        String processName = ProcessUtils.getMyProcessName();
        if (processName != null) {

            return processName;
        }
        return "";
    }

}
