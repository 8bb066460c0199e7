package unnamed;

/** A function that takes ten parameters and returns R */
public interface RoundFunction<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, R> extends kotlin.jvm.internal.FunctionBase<R> {}
