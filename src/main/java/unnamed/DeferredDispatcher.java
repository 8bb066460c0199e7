/*
 * Routes each ResultHandler callback to a replaceable deferred handler, or to the fixed immediate
 * handler when none is set. Each handle method checks its required arguments, runs the interface
 * default for that callback on the calling thread, then delivers at once if
 * MainThreadPoster.isMainThread() is true and otherwise posts a Runnable to
 * MainThreadPoster.getMainHandler(). Posted Runnables read the volatile deferred field when they
 * run, not when posted. So flushDeferred and flushDeferredWith, which clear it, also send
 * callbacks still waiting in the queue to the immediate handler.
 */
package unnamed;

public final class DeferredDispatcher implements ResultHandler {

    /**
     * Required: the constructor throws NullPointerException("immediate") for null, so this
     * fallback is present on every dispatcher.
     */
    public final ResultHandler immediate;

    /**
     * May be null; volatile so a Runnable running later on the main thread sees a value cleared or
     * replaced on another thread.
     */
    public volatile ResultHandler deferred;

    public DeferredDispatcher(ResultHandler immediate, ResultHandler deferred) {
        if (immediate != null) {
            this.immediate = immediate;
            this.deferred = deferred;
        } else {
            throw new NullPointerException("immediate");
        }
    }

    /**
     * This accessor and getImmediate let the posted Runnables read the fields at the moment they
     * run.
     */
    public static final ResultHandler getDeferred(DeferredDispatcher dispatcher) {
        return dispatcher.deferred;
    }

    public static final ResultHandler getImmediate(DeferredDispatcher dispatcher) {
        return dispatcher.immediate;
    }

    /**
     * Both arguments are required: a null adManager throws NullPointerException("adUnit"), a null
     * session NullPointerException("session"), before any handler is called.
     */
    @Override
    public void handleNew(AdUnit adManager, Object session) {
        if (adManager == null) {
            throw new NullPointerException("adUnit");
        } else if (session != null) {
            // The interface default runs first, on the calling thread, before the target handler
            // is chosen.
            ResultHandler.super.handleNew(adManager, session);
            // Off the main thread the choice between deferred and immediate is made inside the
            // Runnable, so a deferred handler cleared before it runs sends the call to immediate
            // instead.
            if (!MainThreadPoster.isMainThread()) {
                MainThreadPoster.getMainHandler().post(new Runnable() {
                    @Override
                    public final void run() {
                        ResultHandler deferredHandler = DeferredDispatcher.getDeferred(DeferredDispatcher.this);
                        if (deferredHandler != null) {
                            deferredHandler.handleNew(adManager, session);
                            return;
                        }
                        DeferredDispatcher.getImmediate(DeferredDispatcher.this).handleNew(adManager, session);
                    }
                });
                return;
            }
            // On the main thread the call is delivered synchronously: deferred is used when
            // non-null, otherwise immediate.
            ResultHandler resultHandler = getDeferred(this);
            if (resultHandler != null) {
                resultHandler.handleNew(adManager, session);
                return;
            } else {
                getImmediate(this).handleNew(adManager, session);
                return;
            }
        } else {
            throw new NullPointerException("session");
        }
    }

    /**
     * Same routing as handleNew; a null adManager throws NullPointerException("adUnit") and a null
     * interaction NullPointerException("interaction").
     */
    @Override
    public void handleThis(AdUnit adManager, Object interaction) {
        if (adManager == null) {
            throw new NullPointerException("adUnit");
        } else if (interaction != null) {
            ResultHandler.super.handleThis(adManager, interaction);
            if (!MainThreadPoster.isMainThread()) {
                MainThreadPoster.getMainHandler().post(new Runnable() {
                    @Override
                    public final void run() {
                        ResultHandler deferredHandler = DeferredDispatcher.getDeferred(DeferredDispatcher.this);
                        if (deferredHandler != null) {
                            deferredHandler.handleThis(adManager, interaction);
                            return;
                        }
                        DeferredDispatcher.getImmediate(DeferredDispatcher.this).handleThis(adManager, interaction);
                    }
                });
                return;
            }
            ResultHandler resultHandler = getDeferred(this);
            if (resultHandler != null) {
                resultHandler.handleThis(adManager, interaction);
                return;
            } else {
                getImmediate(this).handleThis(adManager, interaction);
                return;
            }
        } else {
            throw new NullPointerException("interaction");
        }
    }

    /**
     * Same routing as handleNew; adManager and operation are both required, with messages "adUnit"
     * and "operation".
     */
    @Override
    public void handleClass(AdUnit adManager, Object operation) {
        if (adManager == null) {
            throw new NullPointerException("adUnit");
        } else if (operation != null) {
            ResultHandler.super.handleClass(adManager, operation);
            if (!MainThreadPoster.isMainThread()) {
                MainThreadPoster.getMainHandler().post(new Runnable() {
                    @Override
                    public final void run() {
                        ResultHandler deferredHandler = DeferredDispatcher.getDeferred(DeferredDispatcher.this);
                        if (deferredHandler != null) {
                            deferredHandler.handleClass(adManager, operation);
                            return;
                        }
                        DeferredDispatcher.getImmediate(DeferredDispatcher.this).handleClass(adManager, operation);
                    }
                });
                return;
            }
            ResultHandler resultHandler = getDeferred(this);
            if (resultHandler != null) {
                resultHandler.handleClass(adManager, operation);
                return;
            } else {
                getImmediate(this).handleClass(adManager, operation);
                return;
            }
        } else {
            throw new NullPointerException("operation");
        }
    }

    /**
     * Same routing as handleNew; adManager and reason are required, while info may be null and is
     * passed through unchanged to the interface default and the chosen handler.
     */
    @Override
    public void handleTry(AdUnit adManager, AdErrorCode reason, Object info) {
        if (adManager == null) {
            throw new NullPointerException("adUnit");
        } else if (reason != null) {
            ResultHandler.super.handleTry(adManager, reason, info);
            if (!MainThreadPoster.isMainThread()) {
                MainThreadPoster.getMainHandler().post(new Runnable() {
                    @Override
                    public final void run() {
                        ResultHandler deferredHandler = DeferredDispatcher.getDeferred(DeferredDispatcher.this);
                        if (deferredHandler != null) {
                            deferredHandler.handleTry(adManager, reason, info);
                            return;
                        }
                        DeferredDispatcher.getImmediate(DeferredDispatcher.this).handleTry(adManager, reason, info);
                    }
                });
                return;
            }
            ResultHandler resultHandler = getDeferred(this);
            if (resultHandler != null) {
                resultHandler.handleTry(adManager, reason, info);
                return;
            } else {
                getImmediate(this).handleTry(adManager, reason, info);
                return;
            }
        } else {
            throw new NullPointerException("reason");
        }
    }

    /**
     * Same routing as handleNew; adManager, credential and reason are checked in that order and
     * each must be non-null, while rawData may be null.
     */
    @Override
    public void handleFor(AdUnit adManager, Object credential, AdErrorCode reason, Object rawData) {
        if (adManager == null) {
            throw new NullPointerException("adUnit");
        } else if (credential == null) {
            throw new NullPointerException("credential");
        } else if (reason != null) {
            ResultHandler.super.handleFor(adManager, credential, reason, rawData);
            if (!MainThreadPoster.isMainThread()) {
                MainThreadPoster.getMainHandler().post(new Runnable() {
                    @Override
                    public final void run() {
                        ResultHandler deferredHandler = DeferredDispatcher.getDeferred(DeferredDispatcher.this);
                        if (deferredHandler != null) {
                            deferredHandler.handleFor(adManager, credential, reason, rawData);
                            return;
                        }
                        DeferredDispatcher.getImmediate(DeferredDispatcher.this).handleFor(adManager, credential, reason, rawData);
                    }
                });
                return;
            }
            ResultHandler resultHandler = getDeferred(this);
            if (resultHandler != null) {
                resultHandler.handleFor(adManager, credential, reason, rawData);
                return;
            } else {
                getImmediate(this).handleFor(adManager, credential, reason, rawData);
                return;
            }
        } else {
            throw new NullPointerException("reason");
        }
    }

    /**
     * Same routing as handleNew; recovery is required and rawData may be null.
     */
    @Override
    public void handleCatch(AdUnit adManager, Object recovery, Object rawData) {
        if (adManager == null) {
            throw new NullPointerException("adUnit");
        } else if (recovery != null) {
            ResultHandler.super.handleCatch(adManager, recovery, rawData);
            if (!MainThreadPoster.isMainThread()) {
                MainThreadPoster.getMainHandler().post(new Runnable() {
                    @Override
                    public final void run() {
                        ResultHandler deferredHandler = DeferredDispatcher.getDeferred(DeferredDispatcher.this);
                        if (deferredHandler != null) {
                            deferredHandler.handleCatch(adManager, recovery, rawData);
                            return;
                        }
                        DeferredDispatcher.getImmediate(DeferredDispatcher.this).handleCatch(adManager, recovery, rawData);
                    }
                });
                return;
            }
            ResultHandler resultHandler = getDeferred(this);
            if (resultHandler != null) {
                resultHandler.handleCatch(adManager, recovery, rawData);
                return;
            } else {
                getImmediate(this).handleCatch(adManager, recovery, rawData);
                return;
            }
        } else {
            throw new NullPointerException("recovery");
        }
    }

    /**
     * Same routing as handleNew; both arguments are required, and a null adManager is reported as
     * "adUnit" even when rawData is null too.
     */
    @Override
    public void handleBreak(AdUnit adManager, Object rawData) {
        if (adManager != null) {
            if (rawData == null) {
                throw new NullPointerException("rawData");
            }
            ResultHandler.super.handleBreak(adManager, rawData);
            if (!MainThreadPoster.isMainThread()) {
                MainThreadPoster.getMainHandler().post(new Runnable() {
                    @Override
                    public final void run() {
                        ResultHandler deferredHandler = DeferredDispatcher.getDeferred(DeferredDispatcher.this);
                        if (deferredHandler != null) {
                            deferredHandler.handleBreak(adManager, rawData);
                            return;
                        }
                        DeferredDispatcher.getImmediate(DeferredDispatcher.this).handleBreak(adManager, rawData);
                    }
                });
                return;
            }
            ResultHandler resultHandler = getDeferred(this);
            if (resultHandler != null) {
                resultHandler.handleBreak(adManager, rawData);
                return;
            } else {
                getImmediate(this).handleBreak(adManager, rawData);
                return;
            }
        } else {
            throw new NullPointerException("adUnit");
        }
    }

    /**
     * Clears deferred before calling handleClass, so this call goes to the immediate handler. Any
     * already-posted Runnable that has not run yet also goes there, e.g. a handleNew posted from a
     * worker thread that runs after this call. adUnit is checked before any.
     */
    public final void flushDeferred(AdUnit adUnit, Object any) {
        if (adUnit != null) {
            if (any != null) {
                this.deferred = null;
                handleClass(adUnit, any);
                return;
            }
            throw new NullPointerException("any");
        }
        throw new NullPointerException("adUnit");
    }

    /**
     * Like flushDeferred but delivers through handleTry; adErrorCode is required and any may be
     * null.
     */
    public final void flushDeferredWith(AdUnit adUnit, AdErrorCode adErrorCode, Object any) {
        if (adUnit == null) {
            throw new NullPointerException("adUnit");
        } else if (adErrorCode != null) {
            this.deferred = null;
            handleTry(adUnit, adErrorCode, any);
        } else {
            throw new NullPointerException("reason");
        }
    }
}
