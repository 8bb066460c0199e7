/*
 * Tracks HDMI audio plug state in a static field that starts as UNKNOWN, is updated by a broadcast
 * receiver and is read by callers. registerHdmiReceiver registers a receiver for the HDMI audio
 * plug action. Each broadcast maps extra value 0 to NOT_DETECTED and 1 to UNKNOWN and stores the
 * result through setAudioPlugState; any other value leaves the state untouched. getAudioPlugState
 * returns the stored value only when the device type is CTV.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

    public class HdmiAudioPlugMonitor {

        public static AudioPlugState audioPlugState = AudioPlugState.UNKNOWN;

        public static AudioPlugState getAudioPlugState() {

            // On any other device type callers see UNKNOWN even after a broadcast has stored a
            // different value.
            if (DeviceTypeProvider.getDeviceType() != ConnectionType2.CTV) {
                return AudioPlugState.UNKNOWN;
            }

            return audioPlugState;
        }

        public static AudioPlugState setAudioPlugState(AudioPlugState state) {
            audioPlugState = state;
            return state;
        }

        public static void registerHdmiReceiver(Context context) {
            final IntentFilter filter = new IntentFilter("android.media.action.HDMI_AUDIO_PLUG");
            final BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    final String action = intent.getAction();

                    if ("android.media.action.HDMI_AUDIO_PLUG".equals(action)) {
                        // A broadcast without the extra yields -1, which falls to the default
                        // branch and returns without changing the state.
                        final int state = intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", -1);

                        AudioPlugState newState;

                        switch (state) {
                            case 0: {

                                // HDMI is NOT connected
                                newState = AudioPlugState.NOT_DETECTED;
                                break;
                            }

                            case 1: {

                                // HDMI is connected
                                newState = AudioPlugState.UNKNOWN;
                                break;
                            }

                            default: {
                                return;
                            }
                        }

                        setAudioPlugState(newState);
                        return;
                    } else {
                        return;
                    }
                }
            };

            context.registerReceiver(receiver, filter);
        }
    }
