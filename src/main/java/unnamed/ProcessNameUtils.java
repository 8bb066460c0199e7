/*
 * Finds the name of the running process and checks it against the process a WorkManager
 * Configuration expects. getProcessName tries, in order, ProcessInfo on API 28 and later, a
 * reflective call to ActivityThread.currentProcessName, and a scan of running app processes by
 * pid; it returns null when all of them fail. isMatchingProcess compares that name with the
 * configured default process name, or with the application's own process name when none is
 * configured.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import androidx.work.Configuration;

import java.lang.reflect.Method;
import java.util.Iterator;

public final class ProcessNameUtils {
    public static final String TAG;

    static {
        String tag = Logger2.createTag("ProcessUtils");
        tag.getClass();
        TAG = tag;
    }

    public static final boolean isMatchingProcess(Context context, Configuration configuration) {
        context.getClass();
        configuration.getClass();
        String processName = getProcessName(context);
        String defaultProcessName = configuration.getDefaultProcessName();
        // A null or empty name both count as unset and fall back to the application's processName.
        if (defaultProcessName == null || defaultProcessName.length() == 0) {
            if (!BslCType._force((Object) processName, (Object) context.getApplicationInfo().processName)) {
                return false;
            }
            return true;
        } else if (!BslCType._force((Object) processName, (Object) configuration.getDefaultProcessName())) {
            return false;
        } else {
            return true;
        }
    }

    public static final String getProcessName(Context context) {
        // On API 28 and later the answer comes straight from ProcessInfo, with no reflection and
        // no process scan.
        if (Build.VERSION.SDK_INT >= 28) {
            return ProcessInfo.INSTANCE.getProcessName();
        }
        String processName = null;
        ActivityManager.RunningAppProcessInfo found = null;
        try {
            Class<?> cls = Class.forName("android.app.ActivityThread", false, ju9.class.getClassLoader());
            Method currentProcessName = cls.getDeclaredMethod("currentProcessName", new Class[0]);
            currentProcessName.setAccessible(true);
            Object result = currentProcessName.invoke(null, new Object[0]);
            // If invoke returns null, this throws NullPointerException, which the Throwable catch
            // below turns into a log entry and a fall-through to the pid scan.
            result.getClass();
            String name = result instanceof String ? (String) result : null;
            if (name != null) {
                return name;
            }
        } catch (Throwable e) {
            Logger2.getInstance().info(TAG, "Unable to check ActivityThread for processName", e);
        }
        // Walks the running processes and keeps the first whose pid equals this process's pid; a
        // null list or no match leaves processName null.
        int pid = android.os.Process.myPid();
        Object systemService = context.getSystemService("activity");
        systemService.getClass();
        Iterable<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) systemService).getRunningAppProcesses();
        if (runningAppProcesses != null) {
            Iterator<ActivityManager.RunningAppProcessInfo> it = runningAppProcesses.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                ActivityManager.RunningAppProcessInfo next = it.next();
                if (next.pid == pid) {
                    found = next;
                    break;
                }
            }
            ActivityManager.RunningAppProcessInfo info = found;
            if (info != null) {
                processName = info.processName;
            }
            return processName;
        }
        return processName;
    }
}
