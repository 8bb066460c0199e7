package unnamed;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import kotlin.Unit;

/**
 * The keyboard part's base: follows the soft keyboard through the window's insets (the IME's
 * height above the navigation bar) and tells the parts that listen (KeyboardStateListener) each
 * time its height or visibility changes.
 */
public class KeyboardInsetsPart extends FragmentLifecycleDelegate implements KeyboardMarginProvider, ViewState {
    public boolean measured;
    public boolean showing;
    public int overlap;
    public int anchorBottom;
    public long measuredAt;

    @Override
    public void onRestoreState(Bundle savedState) {
        super.onRestoreState(savedState);
        View root = requireActivity().getWindow().getDecorView();
        ViewCompat.setOnApplyWindowInsetsListener(root, (view, insets) -> {
            onInsets(view, insets);
            return ViewCompat.onApplyWindowInsets(view, insets);
        });
    }

    public final void onInsets(View root, WindowInsetsCompat insets) {
        boolean visible = insets.isVisible(WindowInsetsCompat.Type.ime());
        int ime = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
        int bars = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
        // The keyboard's height above the navigation bar; 0 while it is hidden.
        int height = visible ? Math.max(0, ime - bars) : 0;
        boolean changed = !measured || visible != showing || height != overlap;
        measured = true;
        showing = visible;
        overlap = height;
        anchorBottom = root.getHeight() - ime;
        measuredAt = SystemClock.uptimeMillis();
        if (changed && events().isAttached()) {
            events().forEachComponent(KeyboardStateListener.class, listener -> {
                listener.onInsetsChanged(this);
                return Unit.INSTANCE;
            });
        }
    }

    /** The keyboard's last measured height; fallback (or 0) before any measure. */
    @Override
    public int getRecordedKeyboardMargin(Integer fallback) {
        if (measured) {
            return overlap;
        }
        return fallback != null ? fallback : 0;
    }

    @Override
    public ViewState getStatus() {
        return measured ? this : null;
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    @Override
    public boolean isRecent(long timeoutMillis) {
        return measured && SystemClock.uptimeMillis() - measuredAt <= timeoutMillis;
    }

    @Override
    public int getAnchorBottom() {
        return anchorBottom;
    }

    @Override
    public int getOverlapHeight() {
        return overlap;
    }
}
