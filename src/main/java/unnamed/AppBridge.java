/*
 * Declares accessors for tracks, queue, duration, position, playback state, volume, repeat mode
 * and session, plus a static holder that locates the implementation at runtime from the app-wide
 * bridge object.
 */
package unnamed;

import core.base.arch.BaseApp;

public interface AppBridge {
   AppBridge.BridgeHolder Companion = AppBridge.BridgeHolder.INSTANCE;

   RangeSettings getCurrentTrack();

   RangeSettings getNextTrack();

   void setCurrentTrack(RangeSettings track);

   RangeSettings getQueue();

   long getDuration();

   boolean isPlaying();

   LangMode getPlaybackState();

   void setRepeatMode(int mode);

   long getPosition();

   int getVolume();

   RangeSettings getPreviousTrack();

   void setVolume(int volume);

   NightMode getSession();

   int getRepeatMode();

   void setQueue(RangeSettings queue);

   public static final class BridgeHolder {
      public static final AppBridge.BridgeHolder INSTANCE = new AppBridge.BridgeHolder();

      /**
       * Returns the app's bridge itself when it implements this interface. Otherwise it falls back
       * to getOptionalBanner(), throwing IllegalStateException when that is null, so callers get
       * either a non-null result or an exception.
       */
      public final AppBridge resolve() {
         OptionalServices bridge = BaseApp.Companion.getInstance().getBridge();
         if (bridge instanceof AppBridge) {
            return (AppBridge)bridge;
         } else {
            AppBridge appBridge = bridge.getOptionalBanner();
            if (appBridge != null) {
               return appBridge;
            } else {
               throw new IllegalStateException("Required value was null.");
            }
         }
      }
   }
}
