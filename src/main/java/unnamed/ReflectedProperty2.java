/*
 * A Kotlin property reference with no bound receiver. The two-argument invoke delegates to apply,
 * and createStep resolves the reflected property and delegates to it.
 */
package unnamed;

public abstract class ReflectedProperty2 extends ReflectionBase implements Combiner2 {
    public ReflectedProperty2(Class owner, String name, String signature, int flags) {
        super(CallableReferences.NO_RECEIVER, owner, name, signature, flags);
    }

    @Override
    public Result3 computeReflected() {
        return ReflectionHolder.kotlinProperty(this);
    }

    @Override
    public Combiner2.Step createStep() {
        // Assumes the resolved property implements Combiner2; otherwise the cast throws.
        return ((Combiner2) computeReflected()).createStep();
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return apply(obj, obj2);
    }
}
