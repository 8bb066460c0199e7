/*
 * Tracks a min/max range that can be flipped and overridden by a pending pair. mMin and mMax hold
 * the base range, mPendingMin and mPendingMax a temporary override in which Integer.MIN_VALUE
 * means unset, and mActiveMin and mActiveMax the values in effect.
 */
package unnamed;

public class RangeState {
    public int mActiveMax = 0;
    public int mActiveMin = 0;
    public int mMin = 0;
    public int mMax = 0;
    public int mPendingMax = Integer.MIN_VALUE;
    public int mPendingMin = Integer.MIN_VALUE;

    public boolean mFlip = false;
    public boolean mHasPendingValue = false;

    public int getMin() {
        return mActiveMin;
    }

    public int getMax() {
        return mActiveMax;
    }

    public void setMinMax(int min, int max) {
        mHasPendingValue = false;
        // Integer.MIN_VALUE leaves that bound unchanged; setting a base range also clears the
        // pending flag.
        if (min != Integer.MIN_VALUE) {
            mMin = min;
            mActiveMin = min;
        }
        if (max != Integer.MIN_VALUE) {
            mMax = max;
            mActiveMax = max;
        }
    }

    public int getActiveMin() {
        return (mFlip) ? mActiveMax : mActiveMin;
    }

    public int getActiveMax() {
        return (mFlip) ? mActiveMin : mActiveMax;
    }

    public void setFlipped(boolean flip) {
        // Returns early when unchanged, so active values set by setPending are not recomputed.
        if (flip == mFlip) {
            return;
        }
        mFlip = flip;
        if (mHasPendingValue) {
            if (mFlip) {
                // When flipped, the pending max becomes the active min and the pending min the
                // active max, each falling back to the base bound when unset; e.g. pending
                // (MIN_VALUE, 50) with base (0, 100) gives active min 50 and max 100.
                mActiveMin = mPendingMax != Integer.MIN_VALUE ? mPendingMax : mMin;
                mActiveMax = mPendingMin != Integer.MIN_VALUE ? mPendingMin : mMax;
            } else {
                mActiveMin = mPendingMin != Integer.MIN_VALUE ? mPendingMin : mMin;
                mActiveMax = mPendingMax != Integer.MIN_VALUE ? mPendingMax : mMax;
            }

        } else {
            // Without a pending pair the base bounds are restored unswapped in either direction.
            mActiveMin = mMin;
            mActiveMax = mMax;
        }
    }

    public void setPending(int min, int max) {
        mPendingMin = min;
        mPendingMax = max;
        mHasPendingValue = true;
        // Unlike setMinMax, an unset side keeps its current active value rather than a base one.
        if (mFlip) {
            if (max != Integer.MIN_VALUE) {
                mActiveMin = max;
            }
            if (min != Integer.MIN_VALUE) {
                mActiveMax = min;
            }
        } else {
            if (min != Integer.MIN_VALUE) {
                mActiveMin = min;
            }
            if (max != Integer.MIN_VALUE) {
                mActiveMax = max;
            }
        }
    }



}
