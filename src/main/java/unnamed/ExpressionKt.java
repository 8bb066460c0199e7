package unnamed;

public final class ExpressionKt {
    public static final ParameterizedElement simplify(ParameterizedElement $this$simplify, Config2 dispatcher) {
        $this$simplify.getClass();
        dispatcher.getClass();
        // A Loading element is resolved, and the result is simplified again; if it does not
        // resolve, the element is returned unchanged.
        if (Objects2.equal($this$simplify.getTypeInfo(), ResultBase.Loading.INSTANCE)) {
            ParameterizedElement resolved = ReferenceResolverKt.resolveReference(dispatcher, $this$simplify);
            ParameterizedElement simplify = resolved != null ? simplify(resolved, dispatcher) : null;
            if (simplify != null) {
                return simplify;
            }
        } else if ($this$simplify.isInline()) {
            // An inline element is simplified again at offset 0; recursion ends at an element that
            // is neither Loading nor inline.
            return simplify($this$simplify.withOffset(0), dispatcher);
        }
        return $this$simplify;
    }

    public static final TypeKind resolveKind(Codec2 $this$resolveKind, ParameterizedElement expr) {
        $this$resolveKind.getClass();
        expr.getClass();
        ResultBase kind = expr.getTypeInfo();
        // SheetStateBase subtypes are checked before the equality tests.
        if (kind instanceof SheetStateBase) {
            return TypeKind.POLY_OBJ;
        }
        if (Objects2.equal(kind, AdsState.Loading.INSTANCE)) {
            return TypeKind.LIST;
        }
        if (Objects2.equal(kind, AdsState.Ready.INSTANCE)) {
            ParameterizedElement simplified = simplify(expr.withOffset(0), $this$resolveKind.getDispatcher());
            ResultBase kind2 = simplified.getTypeInfo();
            if ((kind2 instanceof NullLiteral) || Objects2.equal(kind2, ResultBase.Idle.INSTANCE)) {
                return TypeKind.MAP;
            }
            // Any other simplified kind throws ParseError unless the config is strict, in which
            // case it falls back to LIST.
            if (!$this$resolveKind.getConfig().isStrict()) {
                throw ParseError.create(simplified);
            }
            return TypeKind.LIST;
        }
        return TypeKind.OBJ;
    }
}
