/*
 * Drives one ad prefetch attempt on top of BasePresenter. onResult stores Params, hands the
 * loaders to the requester, starts preparing and schedules a timeout. Each later callback compares
 * currentState, the state id captured in onResult, with the current getStateId(). On a match, a
 * ready ad opens AdActivity and any failure or timeout opens FallbackActivity; on a mismatch, the
 * event goes back to the requester instead.
 */
package unnamed;

import android.os.SystemClock;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PrefetchController extends BasePresenter {
	/**
	 * Volatile, so each read sees the latest value written by onResult, whatever thread it runs
	 * on.
	 */
	public volatile int currentState;
	public Params params;
	
	@Override
	public void onSizeChanged(int w, int h) {
		super.onSizeChanged(w, h);
		// Matches the (1, currentState) pair passed to scheduleTimeout in onResult; a timeout
		// scheduled under an earlier state id carries a different h and is ignored.
		if (w == 1 && h == currentState) {
			onTimeout();
		}
	}
	
	@Override
	public void handleClass(AdUnit place, Object ad) {
		super.handleClass(place, ad);
		if (currentState != getStateId()) {
			getRequester().handleUnhandled(place, ad);
			return;
		}
		final NamedFilter<Object> filter = (NamedFilter<Object>) getRequester().filterFor(place, ad);
		if (filter == null) {
			handleTry(place, AdErrorCode.NO_HANDLED_OPT, null);
			return;
		}
		// A rejected ad gets onEnd before the failure path runs.
		if (!filter.accepts(ad)) {
			filter.onEnd(ad);
			handleTry(place, AdErrorCode.AD_OBJ_NOT_READY, null);
			return;
		}
		Router.navigate(
				this,
				AdActivity.class,
				new LoadedAd(
						place,
						ad,
						filter,
						params.getStartPreparingTimestamp(),
						SystemClock.elapsedRealtime()
				),
				false,
				4,
				null
		);
	}
	
	@Override
	public void onResult(Object arg) {
		super.onResult(arg);
		Params params = this.params = (Params) arg;
		currentState = getStateId();
		getRequester().setLoaders(params.getLoaders());
		getRequester().prepare();
		final Long timeout = getRequester().getTimeoutMillis();
		// A null or non-positive timeout schedules nothing, so the attempt waits for a load or
		// failure callback.
		if (timeout != null && ((long) timeout) > 0L) {
			getRequester().scheduleTimeout(1, currentState, timeout);
		}
	}
	
	@Override
	public void handleTry(AdUnit place, AdErrorCode reason, Object nestedReason) {
		super.handleTry(place, reason, nestedReason);
		if (currentState != getStateId()) {
			getRequester().handleFailure(place, reason, nestedReason);
			return;
		}
		Router.navigate(
				this,
				FallbackActivity.class,
				buildTask(reason, nestedReason),
				false,
				4,
				null
		);
	}
	
	public final void onTimeout() {
		handleTry(AdUnit.UNKNOWN, AdErrorCode.TIMEOUT, null);
	}
	
	/**
	 * Reads params, so onResult must have run first.
	 */
	public final LoadResult buildTask(AdErrorCode errorCode, Object nesting) {
		// Example: if nesting is a List whose first item is a LoadResult, that item's status and
		// value become the result's, and the whole list is attached. Any other nesting, or a null
		// first item, keeps errorCode and nesting as given.
		final LoadResult topError = nesting instanceof List ? (LoadResult) ListUtils.first((List<?>) nesting) : null;
		if (topError == null) {
			// no nested result: default value for the trailing list argument
			return new LoadResult(
					errorCode,
					nesting,
					params.getStartPreparingTimestamp(),
					SystemClock.elapsedRealtime(),
					null,
					16,
					null
			);
		}
		return new LoadResult(
				topError.getStatus(),
				topError.getValue(),
				params.getStartPreparingTimestamp(),
				SystemClock.elapsedRealtime(),
				((List<?>) nesting)
		);
	}
	
	public static final class Params {
		public final List<AdObjectBase> loaders;
		public final long startPreparingTimestamp;
		
		public Params(List<? extends AdObjectBase> loaders, long startPreparingTimestamp) {
			super();
			
			this.loaders = (List<AdObjectBase>) loaders;
			this.startPreparingTimestamp = startPreparingTimestamp;
		}
		
		@Override
		public boolean equals(Object object) {
			if (this == object) {
				return true;
			}
			if (!(object instanceof Params)) {
				return false;
			}
			Params other = (Params) object;
			if (!Intrinsics.areEqual(loaders, other.loaders)) {
				return false;
			}
			if (startPreparingTimestamp != other.startPreparingTimestamp) {
				return false;
			}
			return true;
		}
		
		public final List<AdObjectBase> getLoaders() {
			return loaders;
		}
		
		@Override
		public int hashCode() {
			return loaders.hashCode() * 31 + Long.hashCode(startPreparingTimestamp);
		}
		
		public final long getStartPreparingTimestamp() {
			return startPreparingTimestamp;
		}
		
		@Override
		public String toString() {
			List<AdObjectBase> loaders = this.loaders;
			long startPreparingTimestamp = this.startPreparingTimestamp;
			return "Params(loaders=" + loaders + ", startPreparingTimestamp=" + startPreparingTimestamp + ")";
		}
	}
}
