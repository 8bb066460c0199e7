package unnamed;

/**
 * Lifecycle hooks plus visibility and mute flags delivered to implementers.
 */
public interface ActivityCallbacks {
      void onCreate();

       void onStart();

       void onResume();

       void onPause();

       void onStop();

       void setVisible(boolean visible);

       void setMuted(boolean muted);

       void onDetach();

       void onDestroy();
}
