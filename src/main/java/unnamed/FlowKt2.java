/*
 * Static facade over kotlinx.coroutines Flow operations in which every method passes its arguments
 * unchanged to one static method on a helper class and returns whatever that call returns. No
 * state is kept here, so the order of calls is whatever the caller's flow pipeline needs. Lambda
 * parameters are Kotlin suspend functions as seen from Java: a FunctionN whose last argument is a
 * Continuation, with an Object return that carries either the result or the suspension marker.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class FlowKt2 {
   /**
    * transform receives the downstream collector, one upstream value and a Continuation; its Unit
    * result means output goes through the collector rather than through a return value.
    */
   public static final <T, R> Flow<R> transformLatest(Flow<? extends T> flow,
         Function3<? super FlowCollector<? super R>, ? super T, ? super Continuation<? super Unit>, ? extends Object> transform) {
      return FlowMergeOps.transformLatest(flow, transform);
   }

   /**
    * The varargs array is handed over as it is; mergeAll below takes an Iterable of flows instead.
    */
   public static final <T> Flow<T> merge(Flow<? extends T>... flows) {
      return FlowMergeOps.merge(flows);
   }

   /**
    * Unlike transformLatest, this transform resumes with a Boolean, so each value yields a yes or
    * no answer that the delegate receives.
    */
   public static final <T, R> Flow<R> transformWhile(Flow<? extends T> flow,
         Function3<? super FlowCollector<? super R>, ? super T, ? super Continuation<? super Boolean>, ? extends Object> transform) {
      return FlowLimitOps.transformWhile(flow, transform);
   }

   /**
    * block receives a ProducerChannel rather than a FlowCollector; callbackFlow below has the same
    * signature but forwards to a different FlowBuilders method.
    */
   public static final <T> Flow<T> channelFlow(Function2<? super ProducerChannel<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
      return FlowBuilders.channelFlow(block);
   }

   /**
    * Kotlin-style default-argument bridge: mask and marker pass through untouched, so the delegate
    * decides which of capacity and onBufferOverflow were left out.
    */
   public static Flow buffer$default(Flow flow, int capacity, BufferOverflow onBufferOverflow, int defaultMask, Object marker) {
      return FlowBufferOps.buffer$default(flow, capacity, onBufferOverflow, defaultMask, marker);
   }

   /**
    * There is no action parameter; only the flow and the caller's Continuation reach the delegate.
    */
   public static final Object collect(Flow<?> flow, Continuation<? super Unit> continuation) {
      return FlowCollectOps.collect(flow, continuation);
   }

   /**
    * action takes one value and a Continuation and returns through the caller's Continuation.
    * onEach below takes a lambda of the same shape but returns a Flow instead of suspending.
    */
   public static final <T> Object collectLatest(Flow<? extends T> flow,
         Function2<? super T, ? super Continuation<? super Unit>, ? extends Object> action,
         Continuation<? super Unit> continuation) {
      return FlowCollectOps.collectLatest(flow, action, continuation);
   }

   public static final <T> Flow<T> conflate(Flow<? extends T> flow) {
      return FlowBufferOps.conflate(flow);
   }

   /**
    * action receives the collector and a Throwable, the same shape that catchErrors takes.
    */
   public static final <T> Flow<T> onCompletion(Flow<? extends T> flow,
         Function3<? super FlowCollector<? super T>, ? super Throwable, ? super Continuation<? super Unit>, ? extends Object> action) {
      return FlowEmitterOps.onCompletion(flow, action);
   }

   /**
    * transform takes one T1 and one T2 and resumes with an R.
    */
   public static final <T1, T2, R> Flow<R> zip(Flow<? extends T1> flow, Flow<? extends T2> other,
         Function3<? super T1, ? super T2, ? super Continuation<? super R>, ? extends Object> transform) {
      return FlowZipOps.zip(flow, other, transform);
   }

   public static final <T> Flow<T> callbackFlow(Function2<? super ProducerChannel<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
      return FlowBuilders.callbackFlow(block);
   }

   /**
    * Only a single-value form exists here, with no varargs overload.
    */
   public static final <T> Flow<T> flowOf(T value) {
      return FlowBuilders.flowOf(value);
   }

   public static final <T> Flow<T> distinctUntilChanged(Flow<? extends T> flow) {
      return FlowDistinctOps.distinctUntilChanged(flow);
   }

   /**
    * The scope is passed as given, and the delegate's TaskHandle is returned.
    */
   public static final <T> TaskHandle launchIn(Flow<? extends T> flow, CoroutineScope scope) {
      return FlowCollectOps.launchIn(flow, scope);
   }

   /**
    * Like asStateFlow, this keeps the mutable flow's element type T exact, with no wildcard.
    */
   public static final <T> SharedFlow<T> asSharedFlow(MutableSharedFlow<T> flow) {
      return FlowShareOps.asSharedFlow(flow);
   }

   public static final <T> Flow<T> catchErrors(Flow<? extends T> flow,
         Function3<? super FlowCollector<? super T>, ? super Throwable, ? super Continuation<? super Unit>, ? extends Object> action) {
      return FlowErrorOps.catchErrors(flow, action);
   }

   /**
    * singleValue, firstValue and lastValue each deliver a T through the Continuation;
    * firstMatching adds a suspend predicate that resumes with a Boolean.
    */
   public static final <T> Object singleValue(Flow<? extends T> flow, Continuation<? super T> continuation) {
      return FlowReduceOps.singleValue(flow, continuation);
   }

   /**
    * Takes a ReceiveChannel and forwards to FlowChannelOps. emitAll below takes a Flow and
    * forwards to FlowCollectOps.
    */
   public static final <T> Object emitAllFromChannel(FlowCollector<? super T> collector, ReceiveChannel<? extends T> channel,
         Continuation<? super Unit> continuation) {
      return FlowChannelOps.emitAll(collector, channel, continuation);
   }

   /**
    * count is not checked here and reaches FlowLimitOps unchanged, as it does in drop.
    */
   public static final <T> Flow<T> take(Flow<? extends T> flow, int count) {
      return FlowLimitOps.take(flow, count);
   }

   /**
    * The result is typed SharedFlow rather than Flow, so callers keep the shared-flow type.
    */
   public static final <T> SharedFlow<T> onSubscription(SharedFlow<? extends T> flow,
         Function2<? super FlowCollector<? super T>, ? super Continuation<? super Unit>, ? extends Object> action) {
      return FlowShareOps.onSubscription(flow, action);
   }

   /**
    * This is the only void method here; it takes a collector, not a flow.
    */
   public static final void ensureActive(FlowCollector<?> collector) {
      FlowEmitterOps.ensureActive(collector);
   }

   public static final <T> StateFlow<T> asStateFlow(MutableStateFlow<T> flow) {
      return FlowShareOps.asStateFlow(flow);
   }

   public static final <T, R> Flow<R> mapLatest(Flow<? extends T> flow,
         Function2<? super T, ? super Continuation<? super R>, ? extends Object> transform) {
      return FlowMergeOps.mapLatest(flow, transform);
   }

   public static final <T> Flow<T> mergeAll(Iterable<? extends Flow<? extends T>> flows) {
      return FlowMergeOps.mergeAll(flows);
   }

   /**
    * predicate is a Function4 taking the collector, the Throwable, a Long and a Continuation that
    * resumes with a Boolean.
    */
   public static final <T> Flow<T> retryWhen(Flow<? extends T> flow,
         Function4<? super FlowCollector<? super T>, ? super Throwable, ? super Long, ? super Continuation<? super Boolean>, ? extends Object> predicate) {
      return FlowErrorOps.retryWhen(flow, predicate);
   }

   public static final <T> Flow<T> filterNotNull(Flow<? extends T> flow) {
      return FlowTransformOps.filterNotNull(flow);
   }

   public static final <T> Object firstMatching(Flow<? extends T> flow,
         Function2<? super T, ? super Continuation<? super Boolean>, ? extends Object> predicate,
         Continuation<? super T> continuation) {
      return FlowReduceOps.firstMatching(flow, predicate, continuation);
   }

   public static final <T> Object firstValue(Flow<? extends T> flow, Continuation<? super T> continuation) {
      return FlowReduceOps.firstValue(flow, continuation);
   }

   public static final <T> Flow<T> onEach(Flow<? extends T> flow,
         Function2<? super T, ? super Continuation<? super Unit>, ? extends Object> action) {
      return FlowTransformOps.onEach(flow, action);
   }

   public static final <T> Flow<T> drop(Flow<? extends T> flow, int count) {
      return FlowLimitOps.drop(flow, count);
   }

   public static final <T> Object lastValue(Flow<? extends T> flow, Continuation<? super T> continuation) {
      return FlowReduceOps.lastValue(flow, continuation);
   }

   public static final <T> Flow<T> takeWhile(Flow<? extends T> flow,
         Function2<? super T, ? super Continuation<? super Boolean>, ? extends Object> predicate) {
      return FlowLimitOps.takeWhile(flow, predicate);
   }

   /**
    * This resumes with a Throwable instead of Unit, so the caller gets the outcome as the
    * Continuation's result.
    */
   public static final <T> Object catchInto(Flow<? extends T> flow, FlowCollector<? super T> collector,
         Continuation<? super Throwable> continuation) {
      return FlowErrorOps.catchInto(flow, collector, continuation);
   }

   public static final <T> Flow<T> dropWhile(Flow<? extends T> flow,
         Function2<? super T, ? super Continuation<? super Boolean>, ? extends Object> predicate) {
      return FlowLimitOps.dropWhile(flow, predicate);
   }

   /**
    * In this basic builder, block receives a FlowCollector, whereas channelFlow and callbackFlow
    * hand it a ProducerChannel.
    */
   public static final <T> Flow<T> flow(Function2<? super FlowCollector<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
      return FlowBuilders.flow(block);
   }

   /**
    * replay goes through as a plain int together with scope and started.
    */
   public static final <T> SharedFlow<T> shareIn(Flow<? extends T> flow, CoroutineScope scope, SharingStarted started, int replay) {
      return FlowShareOps.shareIn(flow, scope, started, replay);
   }

   /**
    * This is the explicit-argument form that buffer$default forwards for.
    */
   public static final <T> Flow<T> buffer(Flow<? extends T> flow, int capacity, BufferOverflow onBufferOverflow) {
      return FlowBufferOps.buffer(flow, capacity, onBufferOverflow);
   }

   public static final <T> Flow<T> onEmpty(Flow<? extends T> flow,
         Function2<? super FlowCollector<? super T>, ? super Continuation<? super Unit>, ? extends Object> action) {
      return FlowEmitterOps.onEmpty(flow, action);
   }

   public static final <T> Object emitAll(FlowCollector<? super T> collector, Flow<? extends T> flow,
         Continuation<? super Unit> continuation) {
      return FlowCollectOps.emitAll(collector, flow, continuation);
   }
}
