package unnamed;

import java.nio.ShortBuffer;

/**
 * Delegates to one of three implementations, chosen by comparing the input and
 * output rates.
 */
public class ShortBufferCopier3 implements SampleMixer {
	@Override
	public void copy(ShortBuffer inputBuffer, int inputRate, ShortBuffer outputBuffer, int outputRate) {
		// Downsampling uses copyImpl, upsampling uses scaleImpl, and equal rates use mixImpl.
		SampleMixer copier = inputRate > outputRate ? copyImpl
				: inputRate < outputRate ? scaleImpl : mixImpl;
		copier.copy(inputBuffer, inputRate, outputBuffer, outputRate);
	}

	@Override
	public int mixSample(int sample, int inputRate, int outputRate) {
		// This must use the same rate-based selection as copy so single samples and buffers are
		// handled alike.
		SampleMixer copier = inputRate > outputRate ? copyImpl
				: inputRate < outputRate ? scaleImpl : mixImpl;
		return copier.mixSample(sample, inputRate, outputRate);
	}
}
