/*
 * Keeps the last 20 timestamped values in a ring buffer and estimates their rate of change, scaled
 * by 1000 per timestamp unit. addSample advances index and overwrites that slot. computeRate walks
 * back from the newest sample to collect a recent run. It returns zero for fewer than two samples
 * and a plain difference quotient for exactly two. For more, it returns a square-root-weighted
 * blend of the step slopes.
 */
package unnamed;

import java.util.Arrays;

public class RateEstimator {
    public float[] values;
    public int index;
    /**
     * Long.MIN_VALUE marks slots never written; slot 0 is first written only when the ring wraps,
     * because addSample advances index before writing.
     */
    public long[] timestamps;

    public RateEstimator() {
        long[] tmp = new long[20];
        this.timestamps = tmp;
        float[] tmp2 = new float[20];
        this.values = tmp2;
        this.index = 0;
        Arrays.fill(tmp, Long.MIN_VALUE);
    }

    public void addSample(long timestampUs, float value) {
        int i = (this.index + 1) % 20;
        this.index = i;
        this.timestamps[i] = timestampUs;
        this.values[i] = value;
    }

    /**
     * Estimates the rate of change per second from the recent samples kept in the ring buffer.
     */
    public float computeRate() {
        int iStart = this.index;
        // Index 0 with an unset timestamp means no sample has been added yet.
        if (iStart == 0 && this.timestamps[iStart] == Long.MIN_VALUE) {
            return 0.0f;
        }
        long jNewest = this.timestamps[iStart];
        int iCount = 0;
        long jPrevious = jNewest;
        // Walk back over the samples that lie close enough in time to the newest one.
        while (true) {
            long j = this.timestamps[iStart];
            if (j == Long.MIN_VALUE) {
                break;
            }
            float fGap = Math.abs(j - jPrevious);
            // The run stops at a sample more than 100 units older than the newest, or more than 40
            // units from the sample after it.
            if (jNewest - j > 100.0f || fGap > 40.0f) {
                break;
            }
            if (iStart == 0) {
                iStart = 20;
            }
            iStart--;
            if (++iCount >= 20) {
                break;
            }
            jPrevious = j;
        }
        if (iCount < 2) {
            return 0.0f;
        }
        int newest = this.index;
        if (iCount != 2) {
            // iStart2 is the oldest sample of the run and iEnd % 20 the slot just past the newest,
            // so the loop covers the second through the newest sample.
            int iStart2 = (newest - iCount + 21) % 20;
            int iEnd = newest + 21;
            long jEarliest2 = this.timestamps[iStart2];
            float v02 = this.values[iStart2];
            int iSecond = (iStart2 + 1) % 20;
            int iStartFloored = iSecond % 20;
            float fSum = 0.0f;
            if (iStartFloored != iEnd % 20) {
                do {
                    long jTimestampMs = this.timestamps[iStartFloored];
                    float fTimeDelta = jTimestampMs - jEarliest2;
                    // Samples sharing a timestamp are skipped and keep the previous reference
                    // point.
                    if (fTimeDelta != 0.0f) {
                        float v = this.values[iStartFloored];
                        float fPrevRate = signedSqrt(fSum);
                        float v2 = (v - v02) / fTimeDelta;
                        // fSum moves toward the step slope v2, weighted by its magnitude;
                        // signedSqrt(fSum) is the running rate. Example: samples (0,0), (10,5),
                        // (20,10) give slope 0.5 twice, so fSum becomes 0.25, is halved to 0.125,
                        // then stays put, and the result is sqrt(0.25) × 1000 = 500.
                        fSum += (v2 - fPrevRate) * Math.abs(v2);
                        if (iStartFloored == iSecond) {
                            fSum *= 0.5f;
                        }
                        v02 = v;
                        jEarliest2 = jTimestampMs;
                    }
                    iStartFloored = (iStartFloored + 1) % 20;
                } while (iStartFloored != iEnd % 20);
            }
            return signedSqrt(fSum) * 1000.0f;
        }
        // With exactly two samples, the rate is the slope from the slot before the newest (0 wraps
        // to 19) to the newest.
        int iPrev = newest == 0 ? 19 : newest - 1;
        long delta = this.timestamps[newest] - this.timestamps[iPrev];
        return delta == 0 ? 0.0f : ((this.values[newest] - this.values[iPrev]) / ((float) delta)) * 1000.0f;
    }

    public final float signedSqrt(float x) {
        // Maps x to sign(x)·sqrt(2|x|), so signedSqrt(v·|v|/2) gives back v.
        return (float) (Math.sqrt(Math.abs(x) * 2.0f) * Math.signum(x));
    }
}
