/*
 * Gives empty bodies for the start, progress and cleared callbacks of PatternLockViewListener, so
 * subclasses need to supply only the interface methods left unimplemented here.
 */
package unnamed;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;

import java.util.List;

public abstract class BasePatternLockListener implements PatternLockViewListener {

    @Override
    public void onStarted() {
    }

    @Override
    public void onProgress(List<PatternLockView.Dot> progressPattern) {
    }

    @Override
    public void onCleared() {
    }
}
