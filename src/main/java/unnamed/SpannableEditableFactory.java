/*
 * Editable factory singleton that builds editables through EditableHelper when DynamicLayout's
 * ChangeWatcher class can be loaded, and otherwise falls back to the platform default.
 */
package unnamed;

import android.text.Editable;

public final class SpannableEditableFactory extends Editable.Factory {
    /**
     * Double-checked locking: the volatile read skips the lock once the instance exists, and the
     * second check under LOCK stops racing callers from making two instances.
     */
    public static Editable.Factory getInstance() {
        Editable.Factory localInstance = SpannableEditableFactory.instance;
        if (localInstance == null) {
            synchronized (SpannableEditableFactory.LOCK) {
                if(SpannableEditableFactory.instance == null) {
                    SpannableEditableFactory.instance = new SpannableEditableFactory();
                }
                localInstance = SpannableEditableFactory.instance;
            }
        }
        return localInstance;
    }

    public static volatile Editable.Factory instance;
    public static final Object LOCK = new Object();
    public static Class<?> changeWatcherClass;

    public SpannableEditableFactory() {
        // DynamicLayout's hidden span watcher class, looked up reflectively
        try {
            SpannableEditableFactory.changeWatcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, SpannableEditableFactory.class.getClassLoader());
        } catch(Throwable ignored) { }
    }

    @Override  // android.text.Editable$Factory
    public Editable newEditable(CharSequence source) {
        if(changeWatcherClass != null) {
            return EditableHelper.create(SpannableEditableFactory.changeWatcherClass, source);
        }
        return super.newEditable(source);
    }
}
