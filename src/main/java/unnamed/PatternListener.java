/*
 * Callback contract for a pattern lock view: start, clearing, each added dot, and detected
 * pattern.
 */
package unnamed;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

public interface PatternListener {
    void onPatternStart();
    void onPatternCleared();
    void onPatternCellAdded(List<PatternLockView.Dot> pattern);
    void onPatternDetected(List<PatternLockView.Dot> pattern);
}
