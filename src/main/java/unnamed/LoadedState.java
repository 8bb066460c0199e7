package unnamed;

public final class LoadedState extends LoadStep {
    public final LoadStatus loadState = LoadStatus.LOADED;
    public LoadData model;

    @Override
    public void proceed() {
        super.proceed();
        // Moves on to ReadyStateTask, carrying the same payload.
        Router.navigate$default(this, ReadyStateTask.class, getPayload(), false, 4, null);
    }

    @Override
    public LoadStatus getStatus() {
        return this.loadState;
    }

    @Override
    public LoadData getModel() {
        return this.model;
    }

    @Override
    public void onResult(Object result) {
        super.onResult(result);
        // result must be a LoadData. The model is stored before the update and the event, so both see
        // it.
        LoadData data = (LoadData) result;
        this.model = data;
        StateHelper.update$default(this, false, 1, null);
        getEngine().postEvent(new LoadResult.Success(getSourceId(), data.getValue()));
    }

    @Override
    public void onReset() {
        super.onReset();
        this.model = null;
    }
}
