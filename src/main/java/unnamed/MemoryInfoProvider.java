/*
 * Reports the device's total memory, the runtime's maximum heap and the activity manager's memory
 * class as ints, each converted through ProtoUtils units and clamped by PerfUtils.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

public class MemoryInfoProvider {
    public static final DebugLogger SHARED = DebugLogger.getInstance();

    public final Runtime runtime;
    public final Context context;
    public final ActivityManager activityManager;
    public final ActivityManager.MemoryInfo memoryInfo;

    public MemoryInfoProvider(Context context){
        this(Runtime.getRuntime(), context);
    }

    public MemoryInfoProvider(Runtime runtime, Context context){
        this.runtime = runtime;
        this.context = context;
        this.activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        // Memory info is read only once, here, so getTotalMemory reports the snapshot taken at
        // construction and not later changes.
        memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
    }

    public int getTotalMemory(){
        return PerfUtils.clampToInt(
                ProtoUtils.BYTES.toBytes(memoryInfo.totalMem));
    }

    public int getMaxMemory(){
        return PerfUtils.clampToInt(
                ProtoUtils.BYTES.toBytes(runtime.maxMemory()));
    }

    /**
     * getMemoryClass returns megabytes, hence the MEGABYTES conversion where the other two use
     * BYTES.
     */
    public int getMemoryClass(){
        return PerfUtils.clampToInt(
                ProtoUtils.MEGABYTES.toBytes(activityManager.getMemoryClass()));
    }
}
