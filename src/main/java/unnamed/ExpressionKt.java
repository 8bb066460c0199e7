/*
 * Unwraps parameterized elements by resolving references and dropping inline offsets, then sorts
 * an element into a TypeKind. The Ready case is decided by what the element's zero-offset form
 * simplifies to.
 */
package unnamed;

public final class ExpressionKt {
    public static final ParameterizedElement simplify(ParameterizedElement element, Config2 dispatcher) {
        element.getClass();
        dispatcher.getClass();
        // A Loading element is a reference: it is resolved through the dispatcher and the result
        // is simplified again. When resolution returns null, the original element comes back
        // unchanged.
        if (Objects2.equal(element.getTypeInfo(), ResultBase.Loading.INSTANCE)) {
            ParameterizedElement resolved = ReferenceResolverKt.resolveReference(dispatcher, element);
            ParameterizedElement simplified = resolved != null ? simplify(resolved, dispatcher) : null;
            if (simplified != null) {
                return simplified;
            }
        } else if (element.isInline()) {
            // An inline element is replaced by its zero-offset element and simplified again, so
            // unwrapping repeats until neither case applies.
            return simplify(element.withOffset(0), dispatcher);
        }
        return element;
    }

    public static final TypeKind resolveKind(Codec2 codec, ParameterizedElement expr) {
        codec.getClass();
        expr.getClass();
        ResultBase kind = expr.getTypeInfo();
        if (kind instanceof SheetStateBase) {
            return TypeKind.POLY_OBJ;
        }
        if (Objects2.equal(kind, AdsState.Loading.INSTANCE)) {
            return TypeKind.LIST;
        }
        if (Objects2.equal(kind, AdsState.Ready.INSTANCE)) {
            ParameterizedElement simplified = simplify(expr.withOffset(0), codec.getDispatcher());
            ResultBase simplifiedKind = simplified.getTypeInfo();
            if ((simplifiedKind instanceof NullLiteral) || Objects2.equal(simplifiedKind, ResultBase.Idle.INSTANCE)) {
                return TypeKind.MAP;
            }
            // Any other simplified kind gives LIST only under a strict config; otherwise a
            // ParseError built from the simplified element is thrown.
            if (!codec.getConfig().isStrict()) {
                throw ParseError.create(simplified);
            }
            return TypeKind.LIST;
        }
        return TypeKind.OBJ;
    }
}
