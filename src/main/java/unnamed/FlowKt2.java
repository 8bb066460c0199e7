package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Static facade. Every method forwards its arguments unchanged to one operator class and adds no
 * logic of its own.
 */
public final class FlowKt2 {
   /**
    * The trailing Continuation parameter and the Object return in these signatures follow the
    * Kotlin suspend-function calling convention.
    */
   public static final <T, R> DataFlow<R> transformLatest(DataFlow<? extends T> flow,
         Function3<? super DataFlowCollector<? super R>, ? super T, ? super Continuation<? super Unit>, ? extends Object> transform) {
      return FlowMergeOps.transformLatest(flow, transform);
   }

   /**
    * The varargs array is passed through as it is. An empty call forwards an empty array.
    */
   public static final <T> DataFlow<T> merge(DataFlow<? extends T>... flows) {
      return FlowMergeOps.merge(flows);
   }

   public static final <T, R> DataFlow<R> transformWhile(DataFlow<? extends T> flow,
         Function3<? super DataFlowCollector<? super R>, ? super T, ? super Continuation<? super Boolean>, ? extends Object> transform) {
      return FlowLimitOps.transformWhile(flow, transform);
   }

   public static final <T> DataFlow<T> channelFlow(Function2<? super ProducerChannel<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
      return FlowBuilders.channelFlow(block);
   }

   /**
    * Default-argument bridge. defaultMask and marker are forwarded untouched, so the callee
    * decides which omitted arguments get their defaults.
    */
   public static DataFlow buffer$default(DataFlow flow, int capacity, OverflowStrategy onBufferOverflow, int defaultMask, Object marker) {
      return FlowBufferOps.buffer$default(flow, capacity, onBufferOverflow, defaultMask, marker);
   }

   /**
    * Returns Object because the call can suspend. The result type follows the Continuation
    * argument.
    */
   public static final Object collect(DataFlow<?> flow, Continuation<? super Unit> continuation) {
      return FlowCollectOps.collect(flow, continuation);
   }

   public static final <T> Object collectLatest(DataFlow<? extends T> flow,
         Function2<? super T, ? super Continuation<? super Unit>, ? extends Object> action,
         Continuation<? super Unit> continuation) {
      return FlowCollectOps.collectLatest(flow, action, continuation);
   }

   public static final <T> DataFlow<T> conflate(DataFlow<? extends T> flow) {
      return FlowBufferOps.conflate(flow);
   }

   public static final <T> DataFlow<T> onCompletion(DataFlow<? extends T> flow,
         Function3<? super DataFlowCollector<? super T>, ? super Throwable, ? super Continuation<? super Unit>, ? extends Object> action) {
      return FlowEmitterOps.onCompletion(flow, action);
   }

   public static final <T1, T2, R> DataFlow<R> zip(DataFlow<? extends T1> flow, DataFlow<? extends T2> other,
         Function3<? super T1, ? super T2, ? super Continuation<? super R>, ? extends Object> transform) {
      return FlowZipOps.zip(flow, other, transform);
   }

   public static final <T> DataFlow<T> callbackFlow(Function2<? super ProducerChannel<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
      return FlowBuilders.callbackFlow(block);
   }

   public static final <T> DataFlow<T> flowOf(T value) {
      return FlowBuilders.flowOf(value);
   }

   public static final <T> DataFlow<T> distinctUntilChanged(DataFlow<? extends T> flow) {
      return FlowDistinctOps.distinctUntilChanged(flow);
   }

   public static final <T> TaskHandle launchIn(DataFlow<? extends T> flow, TaskScope scope) {
      return FlowCollectOps.launchIn(flow, scope);
   }

   public static final <T> SharedDataFlow<T> asSharedFlow(MutableSharedDataFlow<T> flow) {
      return FlowShareOps.asSharedFlow(flow);
   }

   public static final <T> DataFlow<T> catchErrors(DataFlow<? extends T> flow,
         Function3<? super DataFlowCollector<? super T>, ? super Throwable, ? super Continuation<? super Unit>, ? extends Object> action) {
      return FlowErrorOps.catchErrors(flow, action);
   }

   public static final <T> Object singleValue(DataFlow<? extends T> flow, Continuation<? super T> continuation) {
      return FlowReduceOps.singleValue(flow, continuation);
   }

   /**
    * Takes a ReceivingChannel and forwards to FlowChannelOps. emitAll below takes a DataFlow and
    * forwards to FlowCollectOps.
    */
   public static final <T> Object emitAllFromChannel(DataFlowCollector<? super T> collector, ReceivingChannel<? extends T> channel,
         Continuation<? super Unit> continuation) {
      return FlowChannelOps.emitAll(collector, channel, continuation);
   }

   public static final <T> DataFlow<T> take(DataFlow<? extends T> flow, int count) {
      return FlowLimitOps.take(flow, count);
   }

   public static final <T> SharedDataFlow<T> onSubscription(SharedDataFlow<? extends T> flow,
         Function2<? super DataFlowCollector<? super T>, ? super Continuation<? super Unit>, ? extends Object> action) {
      return FlowShareOps.onSubscription(flow, action);
   }

   public static final void ensureActive(DataFlowCollector<?> collector) {
      FlowEmitterOps.ensureActive(collector);
   }

   public static final <T> StateDataFlow<T> asStateFlow(MutableStateDataFlow<T> flow) {
      return FlowShareOps.asStateFlow(flow);
   }

   public static final <T, R> DataFlow<R> mapLatest(DataFlow<? extends T> flow,
         Function2<? super T, ? super Continuation<? super R>, ? extends Object> transform) {
      return FlowMergeOps.mapLatest(flow, transform);
   }

   /**
    * Iterable form of merge, forwarded to a separate method rather than converted to an array
    * here.
    */
   public static final <T> DataFlow<T> mergeAll(Iterable<? extends DataFlow<? extends T>> flows) {
      return FlowMergeOps.mergeAll(flows);
   }

   /**
    * The predicate receives the collector, the throwable and a Long, and resumes with a Boolean.
    */
   public static final <T> DataFlow<T> retryWhen(DataFlow<? extends T> flow,
         Function4<? super DataFlowCollector<? super T>, ? super Throwable, ? super Long, ? super Continuation<? super Boolean>, ? extends Object> predicate) {
      return FlowErrorOps.retryWhen(flow, predicate);
   }

   public static final <T> DataFlow<T> filterNotNull(DataFlow<? extends T> flow) {
      return FlowTransformOps.filterNotNull(flow);
   }

   public static final <T> Object firstMatching(DataFlow<? extends T> flow,
         Function2<? super T, ? super Continuation<? super Boolean>, ? extends Object> predicate,
         Continuation<? super T> continuation) {
      return FlowReduceOps.firstMatching(flow, predicate, continuation);
   }

   public static final <T> Object firstValue(DataFlow<? extends T> flow, Continuation<? super T> continuation) {
      return FlowReduceOps.firstValue(flow, continuation);
   }

   public static final <T> DataFlow<T> onEach(DataFlow<? extends T> flow,
         Function2<? super T, ? super Continuation<? super Unit>, ? extends Object> action) {
      return FlowTransformOps.onEach(flow, action);
   }

   public static final <T> DataFlow<T> drop(DataFlow<? extends T> flow, int count) {
      return FlowLimitOps.drop(flow, count);
   }

   public static final <T> Object lastValue(DataFlow<? extends T> flow, Continuation<? super T> continuation) {
      return FlowReduceOps.lastValue(flow, continuation);
   }

   public static final <T> DataFlow<T> takeWhile(DataFlow<? extends T> flow,
         Function2<? super T, ? super Continuation<? super Boolean>, ? extends Object> predicate) {
      return FlowLimitOps.takeWhile(flow, predicate);
   }

   /**
    * The continuation is typed to Throwable, so the suspended result of this call is a Throwable.
    */
   public static final <T> Object catchInto(DataFlow<? extends T> flow, DataFlowCollector<? super T> collector,
         Continuation<? super Throwable> continuation) {
      return FlowErrorOps.catchInto(flow, collector, continuation);
   }

   public static final <T> DataFlow<T> dropWhile(DataFlow<? extends T> flow,
         Function2<? super T, ? super Continuation<? super Boolean>, ? extends Object> predicate) {
      return FlowLimitOps.dropWhile(flow, predicate);
   }

   public static final <T> DataFlow<T> flow(Function2<? super DataFlowCollector<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
      return FlowBuilders.flow(block);
   }

   /**
    * started and replay are passed through without any range check here.
    */
   public static final <T> SharedDataFlow<T> shareIn(DataFlow<? extends T> flow, TaskScope scope, SharingPolicy started, int replay) {
      return FlowShareOps.shareIn(flow, scope, started, replay);
   }

   public static final <T> DataFlow<T> buffer(DataFlow<? extends T> flow, int capacity, OverflowStrategy onBufferOverflow) {
      return FlowBufferOps.buffer(flow, capacity, onBufferOverflow);
   }

   public static final <T> DataFlow<T> onEmpty(DataFlow<? extends T> flow,
         Function2<? super DataFlowCollector<? super T>, ? super Continuation<? super Unit>, ? extends Object> action) {
      return FlowEmitterOps.onEmpty(flow, action);
   }

   public static final <T> Object emitAll(DataFlowCollector<? super T> collector, DataFlow<? extends T> flow,
         Continuation<? super Unit> continuation) {
      return FlowCollectOps.emitAll(collector, flow, continuation);
   }
}
