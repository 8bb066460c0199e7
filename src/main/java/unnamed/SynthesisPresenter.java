/*
 * Turns a synthesis request into navigation once audio with a matching stamp exists. setRequest
 * first looks for a finished file, either in ProfileHolder's events or in its current Success
 * result. Failing that, it either waits on a running synthesis or gives up with a toast.
 * onSynthesizerState then handles later states: Failure clears the request, a matching Success
 * opens the next screen, and Processing updates a progress notification. The observing flag
 * records whether the view's observer is registered, so reset removes it only when present.
 */
package unnamed;

import java.io.File;

public final class SynthesisPresenter extends BasePresenter {
    public boolean observing;
    public SynthBundle request;

    public SynthesisPresenter() {
        super(null);
    }

    @Override
    public void setRequest(SynthBundle synthBundle) {
        super.setRequest(synthBundle);
        // Passing the same request object again is a no-op, so a repeated call does not restart
        // the lookup.
        if (this.request == synthBundle) {
            return;
        }
        this.request = synthBundle;
        ProfileHolder profileHolder = ProfileHolder.INSTANCE;
        ImportResult impl = profileHolder.getEvents();
        // The stamp ties a stored import to this request; an import with a different stamp is
        // ignored.
        if (impl != null && Checks2.areEqual(impl.getContent().getStamp(), synthBundle.getStamp())) {
            launchEditor(synthBundle, impl.getFile());
            return;
        }
        Result2 current = (Result2) profileHolder.getResults().getCurrent();
        if (current instanceof Result2.Success) {
            // A Success for another stamp falls through to the state check below.
            if (handleResult((Result2.Success) current)) {
                return;
            }
        }
        IdleStateEnum state = profileHolder.getState();
        // Any state other than SYNTHESIZING or MERGING means no result is coming, so the request
        // is dropped.
        if (state != IdleStateEnum.SYNTHESIZING && state != IdleStateEnum.MERGING) {
            ResourceToaster.showToast(AppContext2.getContext(), ResourceIds10.s2, null, 0, 6, null);
            clearRequest();
        } else if (!this.observing) {
            // Wait for the running synthesis to finish
            this.observing = true;
            // Registering only while observing is false keeps at most one observer in place.
            getView().observeSynthesizer();
        }
    }

    public final boolean handleResult(Result2.Success success) {
        SynthBundle synthBundle = this.request;
        if (synthBundle != null) {
            // Only a result whose stamp equals the pending request's stamp counts; returning false
            // leaves the request pending.
            if (!Checks2.areEqual(success.getContent().getStamp(), synthBundle.getStamp())) {
                return false;
            }
            launchEditor(synthBundle, success.getTarget());
            return true;
        }
        return false;
    }

    public final void launchEditor(SynthBundle synthBundle, File file) {
        // With a saveTo destination, the file goes to the sharing task; without one, playback
        // opens with a one-file list.
        if (synthBundle.getSaveTo() != null) {
            Router.navigateDefault(this, ShareAudioTask.class, new ExportBundle(synthBundle.getType(), synthBundle.getTitle(), file, synthBundle.getSaveTo()), false, 4, null);
        } else {
            Router.navigateDefault(this, PlaybackViewModel.class, new Selection2(synthBundle.getType(), synthBundle.getTitle(), ArrayListUtil.toArrayList(new File[]{file})), false, 4, null);
        }
    }

    @Override
    public void onSynthesizerState(Result2 state) {
        super.onSynthesizerState(state);
        SynthBundle synthBundle = this.request;
        if (synthBundle != null) {
            if (state instanceof Result2.Failure) {
                ResourceToaster.showToast(AppContext2.getContext(), ResourceIds10.s2, null, 0, 6, null);
                clearRequest();
            } else if (!(state instanceof Result2.Success) || !handleResult((Result2.Success) state)) {
                if (state instanceof Result2.Processing) {
                    String string = AppContext2.getContext().getString(ResourceIds10.l5);
                    AudioNotification.INSTANCE.showProgress(getView(), synthBundle.getTitle(), string, ((Result2.Processing) state).getPercent());
                }
            }
        }
    }

    @Override
    public void bindData(Object data) {
        super.bindData(data);
        // observing is cleared before setRequest so that new data can register a fresh observer.
        this.observing = false;
        setRequest((SynthBundle) data);
    }

    @Override
    public void reset() {
        super.reset();
        if (this.observing) {
            // The observer is removed only if one was registered, and afterwards ProfileHolder is
            // released.
            getView().clearSynthesizerObserver();
        }
        this.observing = false;
        this.request = null;
        ProfileHolder.INSTANCE.release();
    }

    @Override
    public void postResult(Selection2 selection) {
        super.postResult(selection);
        if (selection == null) {
            return;
        }
        Router.navigateDefault(this, PlaybackViewModel.class, selection, false, 4, null);
    }
}
