/*
 * Reports the music stream volume, converted by a VolumeMapper from current and maximum levels, to
 * a VolumeListener. register reads and dispatches the starting value, then observes
 * Settings.System. Each change recomputes the volume and dispatches it only if it differs from
 * lastVolume.
 */
package unnamed;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

public final class VolumeObserver extends ContentObserver {
	
	public final Context context;
	
	public final AudioManager audioManager;
	
	public final VolumeMapper volumeMapper;
	
	public final VolumeListener listener;
	
	/**
	 * Last value sent to the listener; register sets it before its first dispatch.
	 */
	public float lastVolume;
	
	public VolumeObserver(Handler handler, Context context, VolumeMapper volumeMapper, VolumeListener listener) {
		super(handler);
		this.context = context;
		this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		this.volumeMapper = volumeMapper;
		this.listener = listener;
	}
	
	public void register() {
		lastVolume = currentVolume();
		dispatchVolume();
		// Passing true also reports changes under descendant URIs.
		context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
	}
	
	public void unregister() {
		context.getContentResolver().unregisterContentObserver(this);
	}
	
	public final float currentVolume() {
		int current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// For example, level 5 of 15 calls map(5, 15).
		return volumeMapper.map(current, max);
	}
	
	public final boolean isChanged(float currentVolume) {
		return currentVolume != lastVolume;
	}
	
	@Override
	public void onChange(boolean selfChange) {
		super.onChange(selfChange);
		float volume = currentVolume();
		if (isChanged(volume)) {
			lastVolume = volume;
			dispatchVolume();
		}
	}
	
	public final void dispatchVolume() {
		listener.onVolumeChanged(lastVolume);
	}
}
