/*
 * Base for continuation-backed function objects that report a fixed parameter count, set once at
 * construction and returned by getArity.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;

public abstract class ArityLambda
	extends RestrictedContinuationImpl
	implements ArityFunction<Object>
{
	public final int arity;

	public ArityLambda(int number, Continuation<Object> completion) {
		super(completion);
		this.arity = number;
	}

	@Override
	public int getArity() {
		return this.arity;
	}

	@Override
	public String toString() {
		// With no completion, the text comes from ReflectionHolder instead.
		if (getCompletion() == null) {
			return ReflectionHolder.nameOf(this);
		}
		return super.toString();
	}
}
