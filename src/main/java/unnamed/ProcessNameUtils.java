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
        String createTag = Logger2.createTag("ProcessUtils");
        createTag.getClass();
        TAG = createTag;
    }

    /**
     * Without a configured default process name (null or empty), the application's own process
     * name is the comparison target instead.
     */
    public static final boolean isMatchingProcess(Context context, Configuration configuration) {
        context.getClass();
        configuration.getClass();
        String processName = getProcessName(context);
        String defaultProcessName = configuration.getDefaultProcessName();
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
        // From API 28 the name comes from ProcessInfo. Below that, ActivityThread is tried by
        // reflection first, then the running-process list.
        if (Build.VERSION.SDK_INT >= 28) {
            return ProcessInfo.INSTANCE.getProcessName();
        }
        String str = null;
        ActivityManager.RunningAppProcessInfo obj = null;
        try {
            // Any failure here is logged and falls through to the pid lookup. That includes a null
            // result, which throws at getClass(). A non-String result also falls through.
            Class<?> cls = Class.forName("android.app.ActivityThread", false, ju9.class.getClassLoader());
            Method declaredMethod = cls.getDeclaredMethod("currentProcessName", new Class[0]);
            declaredMethod.setAccessible(true);
            Object invoke = declaredMethod.invoke(null, new Object[0]);
            invoke.getClass();
            String obj2 = invoke instanceof String ? (String) invoke : null;
            if (obj2 != null) {
                return obj2;
            }
        } catch (Throwable th) {
            Logger2.getInstance().info(TAG, "Unable to check ActivityThread for processName", th);
        }
        // Finds the first running-process entry whose pid equals this process's pid.
        int i = android.os.Process.myPid();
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
                ActivityManager.RunningAppProcessInfo runningAppProcessInfo = next;
                if (((ActivityManager.RunningAppProcessInfo) runningAppProcessInfo).pid == i) {
                    obj = next;
                    break;
                }
            }
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo2 = obj;
            if (runningAppProcessInfo2 != null) {
                str = runningAppProcessInfo2.processName;
            }
            // Null when the system returns no list or no entry matches this pid.
            return str;
        }
        return str;
    }
}
