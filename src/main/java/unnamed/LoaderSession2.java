/*
 * Coordinates one named loading session through a swappable state object, a RequestPresenterBase
 * kept in a LazyInstance holder and built per class key by StateFactory. Most lifecycle calls, and
 * the UnitEventCallbacks handed to loaders, go to whichever state the holder has when the call
 * arrives. Outgoing notifications go first to an optional CompositeListener and then to an
 * optional ExtendedLifecycleListener, and each is skipped while null. A SourceFactory must be set
 * before load(), and the class implements SourceFactory.Listener, whose onLaunch also goes to the
 * current state. Delayed size updates are posted to the main thread and kept in pendingTasks so
 * cancelTasks can cancel them.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class LoaderSession2 implements SourceFactory.Listener {
   /**
    * Shared by every session; createState uses it to build the state object for a class key.
    */
   public static final LoaderSession2.StateFactory STATE_FACTORY = new LoaderSession2.StateFactory((DefaultConstructorMarker)null);
   public final Context context;
   public final String name;
   /**
    * Searched in list order by findHandler, so when several handlers match, the earliest one wins.
    */
   public final List<AdConfig3<?>> handlers;
   /**
    * Holds name plus '_' plus the identity hash and is computed on the first getLockKey call; with
    * LazyThreadSafetyMode.NONE the first read is not synchronized.
    */
   public final Lazy lockKey;
   /**
    * Null until setLauncher is called or launchLoaders creates a JobStarter; getLauncher fails
    * while it is null.
    */
   public TaggedComponent launcher;
   public SourceFactory sourceFactory;
   public int launchFlags;
   /**
    * Each get() returns the current state object; that object receives the forwarded lifecycle
    * calls and answers the isLoading, isWaiting and isIdle checks.
    */
   public final LazyInstance<RequestPresenterBase> stateHolder;
   /**
    * Created on the first scheduleTask that gets a non-null task back; cancelTasks cancels and
    * empties it.
    */
   public List<Cancelable> pendingTasks;
   public ExtendedLifecycleListener secondaryListener;
   /**
    * Created on demand by addListener; the secondary listener below is set directly and may stay
    * null.
    */
   public CompositeListener primaryListener;
   /**
    * Given to the launcher in launchLoaders; each method reads stateHolder.get() at call time, so
    * events reach the state that is current then, not the one current when the session was built.
    */
   public UnitEventCallbacks callbacks;
   public Long timestamp;
   /**
    * Set to true in the constructor, and no method here changes it.
    */
   public boolean ready;
   public boolean enabled;

   public LoaderSession2(Context context, String name, List<? extends AdConfig3<?>> handlers) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(handlers, "handlers");
      this.context = context;
      this.name = name;
      // The list object itself is kept, not copied, so later changes made by the caller are seen
      // by findHandler.
      this.handlers = (List<AdConfig3<?>>) (List) handlers;
      Function0<String> lockKeyInitializer = () -> computeLockKey(this);
      this.lockKey = LazyKt.lazy(LazyThreadSafetyMode.NONE, lockKeyInitializer);
      // Each state the holder builds goes through createState, which binds it to this session
      // before it is returned.
      LazyInstance holder = new LazyInstance<>(key -> createState(this, key));
      // Kotlin default-argument bridge called with LoaderFragment.class; mask 2 marks the second
      // argument as defaulted, so the null passed for it is ignored.
      LazyInstance.setEnabled$default(holder, LoaderFragment.class, null, 2, null);
      this.stateHolder = holder;
      this.callbacks = new UnitEventCallbacks() {
         @Override
         public void onStart(AdUnit requester, Object data) {
            Intrinsics.checkNotNullParameter(requester, "unit");
            Intrinsics.checkNotNullParameter(data, "data");
            ((RequestPresenterBase)LoaderSession2.this.stateHolder.get()).onStart(requester, data);
         }

         @Override
         public void onUpdate(AdUnit requester, Object oldData, Object newData) {
            Intrinsics.checkNotNullParameter(requester, "unit");
            // newData is not checked and may be null; the same holds for data in onError and
            // onEvent.
            Intrinsics.checkNotNullParameter(oldData, "oldData");
            ((RequestPresenterBase)LoaderSession2.this.stateHolder.get()).onUpdate(requester, oldData, newData);
         }

         @Override
         public void onStop(AdUnit requester, Object data) {
            Intrinsics.checkNotNullParameter(requester, "unit");
            Intrinsics.checkNotNullParameter(data, "data");
            ((RequestPresenterBase)LoaderSession2.this.stateHolder.get()).onStop(requester, data);
         }

         @Override
         public void onError(AdUnit requester, AdError2 errorId, Object data) {
            Intrinsics.checkNotNullParameter(requester, "unit");
            Intrinsics.checkNotNullParameter(errorId, "errorId");
            ((RequestPresenterBase)LoaderSession2.this.stateHolder.get()).onError(requester, errorId, data);
         }

         @Override
         public void onEvent(AdUnit requester, Object oldData, AdError2 eventId, Object data) {
            Intrinsics.checkNotNullParameter(requester, "unit");
            Intrinsics.checkNotNullParameter(oldData, "oldData");
            Intrinsics.checkNotNullParameter(eventId, "eventId");
            ((RequestPresenterBase)LoaderSession2.this.stateHolder.get()).onEvent(requester, oldData, eventId, data);
         }

         @Override
         public void onResume(AdUnit requester, Object data) {
            Intrinsics.checkNotNullParameter(requester, "unit");
            Intrinsics.checkNotNullParameter(data, "data");
            ((RequestPresenterBase)LoaderSession2.this.stateHolder.get()).onResume(requester, data);
         }

         @Override
         public void onPause(AdUnit requester, Object data) {
            Intrinsics.checkNotNullParameter(requester, "unit");
            Intrinsics.checkNotNullParameter(data, "data");
            ((RequestPresenterBase)LoaderSession2.this.stateHolder.get()).onPause(requester, data);
         }
      };
      this.ready = true;
      this.enabled = true;
   }

   // Kotlin default-argument bridge for setInitialState
   public static void setInitialState$default(LoaderSession2 session, Event event, int mask, Object marker) {
      if (marker == null) {
         session.setInitialState((mask & 1) != 0 ? null : event);
         return;
      }
      UnsupportedCalls.fail("Super calls with default arguments not supported in this target, function: prepare");
   }

   public static final LazyInstance stateHolderOf(LoaderSession2 session) {
      return session.stateHolder;
   }

   /**
    * Binding the new state to the session before returning means no state leaves the holder
    * without its requester set.
    */
   public static RequestPresenterBase createState(LoaderSession2 session, Class key) {
      Intrinsics.checkNotNullParameter(key, "key");
      RequestPresenterBase state = LoaderSession2.StateFactory.createStateFor(STATE_FACTORY, key);
      state.bindRequester(session);
      return state;
   }

   /**
    * Runs when a task posted by scheduleTask fires, so the size goes to the state that is current
    * at that moment.
    */
   public static void applyState(LoaderSession2 session, int width, int height) {
      session.stateHolder.get().onMeasured(width, height);
   }

   /**
    * Example: name "feed" with hashCode 12345 gives "feed_12345". The class does not override
    * hashCode, so two sessions with the same name normally get different keys.
    */
   public static String computeLockKey(LoaderSession2 session) {
      StringBuilder builder = (new StringBuilder()).append(session.name).append('_');
      int hash = session.hashCode();
      return builder.append(hash).toString();
   }

   public final void setInitialState(Event event) {
      this.stateHolder.get().onAction(event);
   }

   /**
    * Returns the first handler whose unit type and id match unit and that accepts data, or null
    * when the list is empty or nothing matches.
    */
   public final AdConfig3<Object> findHandler(AdUnit unit, Object data) {
      Intrinsics.checkNotNullParameter(unit, "unit");
      Intrinsics.checkNotNullParameter(data, "data");
      for (AdConfig3<?> handler : this.handlers) {
         if (unit.matches(handler.getUnitType(), handler.getUnitId()) && handler.canHandle(data)) {
            return (AdConfig3<Object>) handler;
         }
      }
      return null;
   }

   public final CompositeListener getOrCreatePrimaryListener() {
      CompositeListener listener = this.primaryListener;
      if (listener == null) {
         listener = new CompositeListener();
         this.primaryListener = listener;
      }

      return listener;
   }

   /**
    * Every notify method follows this order: the primary listener first, then the secondary, and
    * each is skipped while null.
    */
   public final void notifyStart() {
      CompositeListener primary = this.primaryListener;
      if (primary != null) {
         primary.onStart(this);
      }

      ExtendedLifecycleListener secondary = this.secondaryListener;
      if (secondary != null) {
         secondary.onStart(this);
      }

   }

   public final void setTimestamp(Long timestamp) {
      this.timestamp = timestamp;
   }

   public final void notifyError(ErrorState error) {
      Intrinsics.checkNotNullParameter(error, "error");
      CompositeListener primary = this.primaryListener;
      if (primary != null) {
         primary.onError(this, error);
      }

      ExtendedLifecycleListener secondary = this.secondaryListener;
      if (secondary != null) {
         secondary.onError(this, error);
      }

   }

   public final void notifyComplete() {
      CompositeListener primary = this.primaryListener;
      if (primary != null) {
         primary.onComplete(this);
      }

      ExtendedLifecycleListener secondary = this.secondaryListener;
      if (secondary != null) {
         secondary.onComplete(this);
      }

   }

   public final void pauseState() {
      this.stateHolder.get().onRelease();
   }

   /**
    * True when the current state is a DestroyedStateHandler; scheduleTask posts nothing while this
    * holds.
    */
   public final boolean isLoading() {
      return this.stateHolder.get() instanceof DestroyedStateHandler;
   }

   public final boolean isWaiting() {
      return this.stateHolder.get() instanceof LoaderFragment;
   }

   public final boolean isIdle() {
      return this.stateHolder.get() instanceof ItemStateHandler;
   }

   /**
    * Empties the primary listener's item collection, then cancels each pending task and clears the
    * list so a later call does not cancel the same tasks again.
    */
   public void cancelTasks() {
      ItemCollection primary = this.primaryListener;
      if (primary != null) {
         primary.getItems().clear();
      }

      List<Cancelable> tasks = this.pendingTasks;
      if (tasks != null) {
         Iterator<Cancelable> iterator = tasks.iterator();

         while(iterator.hasNext()) {
            iterator.next().cancel();
         }

         tasks.clear();
      }

   }

   public final void destroyState() {
      this.stateHolder.get().openScreen();
   }

   public final void refreshState() {
      this.stateHolder.get().onRefresh();
   }

   public final void clearState() {
      this.stateHolder.get().onClear();
   }

   /**
    * Both listeners receive onStop.
    */
   public final void notifyReset() {
      CompositeListener primary = this.primaryListener;
      if (primary != null) {
         primary.onStop(this);
      }

      ExtendedLifecycleListener secondary = this.secondaryListener;
      if (secondary != null) {
         secondary.onStop(this);
      }

   }

   public final Context getContext() {
      return this.context;
   }

   public final String getName() {
      return this.name;
   }

   /**
    * The first call computes and stores the key; later calls return that same string.
    */
   public final String getLockKey() {
      return (String)this.lockKey.getValue();
   }

   /**
    * Without a SourceFactory this goes to StateErrors.fail and no load starts; otherwise the
    * factory gets the session name and this session.
    */
   public final void load() {
      SourceFactory factory = this.sourceFactory;
      if (factory != null) {
         if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("factory");
            factory = null;
         }

         factory.load(this.name, this);
      } else {
         StateErrors.fail("Unable to prepare ad without setting SourceFactory");
      }

   }

   public final Long getTimestamp() {
      return this.timestamp;
   }

   public final void notifyDataChanged(LoadedAd data) {
      Intrinsics.checkNotNullParameter(data, "data");
      CompositeListener primary = this.primaryListener;
      if (primary != null) {
         primary.onDataChanged(this, data);
      }

      ExtendedLifecycleListener secondary = this.secondaryListener;
      if (secondary != null) {
         secondary.onDataChanged(this, data);
      }

   }

   /**
    * The matching handler, if any, gets data first; the secondary listener's onValue runs even
    * when no handler matched, and the primary listener is not told.
    */
   public final void dispatchEvent(AdUnit unit, Object data) {
      Intrinsics.checkNotNullParameter(unit, "unit");
      Intrinsics.checkNotNullParameter(data, "data");
      AdConfig3<Object> handler = this.findHandler(unit, data);
      if (handler != null) {
         handler.handle(data);
      }

      ExtendedLifecycleListener secondary = this.secondaryListener;
      if (secondary != null) {
         secondary.onValue(unit, data);
      }

   }

   /**
    * result may be null; it is passed to both listeners as it is.
    */
   public final void notifySuccess(Object result) {
      CompositeListener primary = this.primaryListener;
      if (primary != null) {
         primary.onResult(this, result);
      }

      ExtendedLifecycleListener secondary = this.secondaryListener;
      if (secondary != null) {
         secondary.onResult(this, result);
      }

   }

   public final void notifyEvent(AdError2 eventId, Object data) {
      Intrinsics.checkNotNullParameter(eventId, "eventId");
      CompositeListener primary = this.primaryListener;
      if (primary != null) {
         primary.onEvent(this, eventId, data);
      }

      ExtendedLifecycleListener secondary = this.secondaryListener;
      if (secondary != null) {
         secondary.onEvent(this, eventId, data);
      }

   }

   /**
    * Only the secondary listener receives transitions.
    */
   public final void notifyProgress(AdUnit unit, AdError2 event, Object data) {
      Intrinsics.checkNotNullParameter(unit, "unit");
      Intrinsics.checkNotNullParameter(event, "event");
      ExtendedLifecycleListener secondary = this.secondaryListener;
      if (secondary != null) {
         secondary.onTransition(unit, event, data);
      }

   }

   public final void notifyPause() {
      CompositeListener primary = this.primaryListener;
      if (primary != null) {
         primary.onPause(this);
      }

      ExtendedLifecycleListener secondary = this.secondaryListener;
      if (secondary != null) {
         secondary.onPause(this);
      }

   }

   /**
    * onReset takes no session argument, so listeners cannot tell which session reset.
    */
   public final void notifyReady() {
      CompositeListener primary = this.primaryListener;
      if (primary != null) {
         primary.onReset();
      }

      ExtendedLifecycleListener secondary = this.secondaryListener;
      if (secondary != null) {
         secondary.onReset();
      }

   }

   public final boolean isEnabled() {
      return this.enabled;
   }

   public final void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   public final UnitEventCallbacks getCallbacks() {
      return this.callbacks;
   }

   public final void setLaunchFlags(int launchFlags) {
      this.launchFlags = launchFlags;
   }

   /**
    * Reading this before a launcher exists throws Kotlin's UninitializedPropertyAccessException.
    */
   public final TaggedComponent getLauncher() {
      TaggedComponent launcher = this.launcher;
      if (launcher != null) {
         return launcher;
      }

      Intrinsics.throwUninitializedPropertyAccessException("launcher");
      return null;
   }

   public final void setLauncher(TaggedComponent launcher) {
      Intrinsics.checkNotNullParameter(launcher, "<set-?>");
      this.launcher = launcher;
   }

   public final boolean isReady() {
      return this.ready;
   }

   /**
    * Example: with three loaders where the second has an invalid unit, the first is already
    * renamed, IllegalStates.fail is called and the method returns before any launcher is
    * configured. An empty list goes to StateErrors.fail.
    */
   public final void launchLoaders(List<? extends UnitComponent> unitLoaders) {
      Intrinsics.checkNotNullParameter(unitLoaders, "unitLoaders");
      if (!unitLoaders.isEmpty()) {
         Iterator<? extends UnitComponent> iterator = unitLoaders.iterator();

         while(iterator.hasNext()) {
            UnitComponent loader = iterator.next();
            if (!loader.getUnit().isValid()) {
               IllegalStates.fail("Loader ", loader, " with unit ", loader.getUnit(), " is invalid to launch");
               return;
            }

            // Each loader is named with the session's lock key, which ties it to this session.
            loader.setName(this.getLockKey());
         }

         // The field is read directly because getLauncher throws while it is unset; a launcher
         // created here is tagged with the same lock key as the loaders.
         if (this.launcher == null) {
            this.setLauncher(new JobStarter());
            this.getLauncher().setTag(this.getLockKey());
         }

         this.getLauncher().configure(this.context, unitLoaders, this.callbacks, this.launchFlags);
      } else {
         StateErrors.fail("No loaders to be launched");
      }

   }

   @Override
   public void onLaunch(List<? extends UnitComponent> unitLoaders) {
      Intrinsics.checkNotNullParameter(unitLoaders, "unitLoaders");
      this.stateHolder.get().onLaunch(unitLoaders);
   }

   public final void setSourceFactory(SourceFactory factory) {
      Intrinsics.checkNotNullParameter(factory, "factory");
      this.sourceFactory = factory;
   }

   public final LoadedAd getCurrentOutput() {
      return this.stateHolder.get().createProvider();
   }

   /**
    * Returns this so calls can be chained; the primary listener is created on the first call.
    */
   public final LoaderSession2 addListener(LifecycleListener listener) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.getOrCreatePrimaryListener().add(listener);
      return this;
   }

   public final void setSecondaryListener(ExtendedLifecycleListener listener) {
      this.secondaryListener = listener;
   }

   /**
    * Nothing is posted while isLoading() is true. The lambda captures width and height, and
    * applyState reads the state only when the task runs. A null task is not stored, so cancelTasks
    * cannot cancel it.
    */
   public final void scheduleTask(int width, int height, long delay) {
      if (!this.isLoading()) {
         Cancelable task = MainThreadPoster.postDelayed(() -> applyState(this, width, height), delay, true);
         if (task != null) {
            List<Cancelable> tasks = this.pendingTasks;
            if (tasks == null) {
               tasks = new ArrayList<>();
               this.pendingTasks = tasks;
            }

            tasks.add(task);
         }

      }
   }

   /**
    * The defaults only check their arguments, so implementers override just what they need; body
    * must be non-null, and data may be null.
    */
   public interface ExtendedLifecycleListener extends LifecycleListener {
      default void onValue(AdUnit unit, Object body) {
         Intrinsics.checkNotNullParameter(unit, "unit");
         Intrinsics.checkNotNullParameter(body, "body");
      }

      default void onTransition(AdUnit unit, AdError2 event, Object data) {
         Intrinsics.checkNotNullParameter(unit, "unit");
         Intrinsics.checkNotNullParameter(event, "event");
      }
   }

   /**
    * Every default method does nothing beyond its null checks.
    */
   public interface LifecycleListener {
      default void onStart(LoaderSession2 session) {
         Intrinsics.checkNotNullParameter(session, "loaderSession");
      }

      default void onError(LoaderSession2 session, ErrorState error) {
         Intrinsics.checkNotNullParameter(session, "loaderSession");
         Intrinsics.checkNotNullParameter(error, "error");
      }

      default void onDataChanged(LoaderSession2 session, LoadedAd data) {
         Intrinsics.checkNotNullParameter(session, "loaderSession");
         Intrinsics.checkNotNullParameter(data, "data");
      }

      default void onPause(LoaderSession2 session) {
         Intrinsics.checkNotNullParameter(session, "loaderSession");
      }

      default void onResult(LoaderSession2 session, Object result) {
         Intrinsics.checkNotNullParameter(session, "loaderSession");
      }

      default void onReset() {
      }

      default void onStop(LoaderSession2 session) {
         Intrinsics.checkNotNullParameter(session, "loaderSession");
      }

      default void onComplete(LoaderSession2 session) {
         Intrinsics.checkNotNullParameter(session, "loaderSession");
      }

      default void onEvent(LoaderSession2 session, AdError2 eventId, Object data) {
         Intrinsics.checkNotNullParameter(session, "loaderSession");
         Intrinsics.checkNotNullParameter(eventId, "eventId");
      }
   }

   public static final class StateFactory {
      public StateFactory() {
      }

      public static final RequestPresenterBase createStateFor(LoaderSession2.StateFactory factory, Class key) {
         return factory.createStateOfType(key);
      }

      /**
       * The four known classes are built with their own constructors; any other class goes through
       * ClassNames.newInstanceOf, and a null result is reported to InstanceErrors.fail before the
       * cast.
       */
      public final RequestPresenterBase createStateOfType(Class<? extends RequestPresenterBase> clazz) {
         if (Intrinsics.areEqual(clazz, LoaderFragment.class)) {
            return new LoaderFragment();
         } else if (Intrinsics.areEqual(clazz, OrderLoader.class)) {
            return new OrderLoader();
         } else if (Intrinsics.areEqual(clazz, ItemStateHandler.class)) {
            return new ItemStateHandler();
         } else if (Intrinsics.areEqual(clazz, DestroyedStateHandler.class)) {
            return new DestroyedStateHandler();
         } else {
            Object instance = ClassNames.newInstanceOf(clazz);
            if (instance == null) {
               InstanceErrors.fail("Failed to create instance of state ", clazz);
            }

            return (RequestPresenterBase)instance;
         }
      }

      /**
       * Kotlin synthetic constructor used for STATE_FACTORY; the marker is ignored.
       */
      public StateFactory(DefaultConstructorMarker marker) {
         this();
      }
   }
}
