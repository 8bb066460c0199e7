package unnamed;

import javax.el.BeanELResolver;
import javax.el.ELContext;
import javax.el.ELResolver;
import javax.el.FunctionMapper;
import javax.el.ValueExpression;
import javax.el.VariableMapper;

public class SimpleElContext extends ELContext {
    public final Object base;
    public final FunctionMapper functionMapper;
    public final ELResolver resolver;
    public final VariableMapper variableMapper;

    public class FunctionMapperImpl extends FunctionMapper {
        public FunctionMapperImpl() {
        }

    }

    public class VariableMapperImpl extends VariableMapper {
        public final ValueExpression expression;

        public VariableMapperImpl() {
            this.expression = ElExpressionEvaluator.getExpressionFactory().createValueExpression(SimpleElContext.this.base, SimpleElContext.this.base.getClass());
        }

    }

    public SimpleElContext(Object base) {
        this.base = base;
        this.functionMapper = new FunctionMapperImpl();
        // Must follow the assignment of base, since the mapper reads it and its class. A null base
        // throws here.
        this.variableMapper = new VariableMapperImpl();
        // The true argument makes the bean resolver read-only, so expressions cannot set
        // properties.
        this.resolver = new BeanELResolver(true);
    }

}
