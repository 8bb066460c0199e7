package unnamed;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

/**
 * No-op defaults for these three callbacks, so subclasses override only what they need.
 */
public abstract class BasePatternLockListener implements PatternLockListener {

    @Override
    public void onStarted() {
    }

    @Override
    public void onProgress(List<? extends PatternLockView.Dot> progressPattern) {
    }

    @Override
    public void onCleared() {
    }
}
