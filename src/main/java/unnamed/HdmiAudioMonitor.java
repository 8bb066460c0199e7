/*
 * Tracks whether HDMI audio output is plugged in, kept in one static field that system plug
 * broadcasts update. Updates start only after registerHdmiReceiver is called with a context. Until
 * a broadcast arrives, and always on devices that are not CTV, getHdmiAudioState reports UNKNOWN.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

public class HdmiAudioMonitor {
    public static DetectionState hdmiAudioState = DetectionState.UNKNOWN;

    public static DetectionState getHdmiAudioState() {
        // Only CTV devices expose the stored value, so a stale state never leaks to other device
        // types.
        if (UiModeHelper.getDeviceType() == DeviceType.CTV) {
            return hdmiAudioState;
        } else {
            return DetectionState.UNKNOWN;
        }
    }

    public static DetectionState setHdmiAudioState(DetectionState state) {
        hdmiAudioState = state;
        return hdmiAudioState;
    }
    public static void registerHdmiReceiver(Context context){

        IntentFilter intentFilter = new IntentFilter(AudioManager.ACTION_HDMI_AUDIO_PLUG);
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (AudioManager.ACTION_HDMI_AUDIO_PLUG.equals(intent.getAction())) {
                    // A missing extra gives -1, which matches neither branch and leaves the state
                    // unchanged. Unplug (0) means NOT_DETECTED, while plug (1) resets to UNKNOWN
                    // rather than claiming detection.
                    int state = intent.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, -1);
                    if (state == 0){
                        setHdmiAudioState(DetectionState.NOT_DETECTED);
                    }else if (state == 1){
                        // HDMI audio connected
                        setHdmiAudioState(DetectionState.UNKNOWN);
                    }
                }
            }
        },intentFilter);
    }

}
