/*
 * Supplies a Unified EL context that evaluates expressions against a single base object. Every
 * variable name resolves to the same value expression wrapping that object, no function name
 * resolves, and properties are read through a read-only BeanELResolver.
 */
package unnamed;

import java.lang.reflect.Method;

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

        @Override
        public Method resolveFunction(String prefix, String localName) {
            return null;
        }

    }

    public class VariableMapperImpl extends VariableMapper {
        public final ValueExpression expression;

        public VariableMapperImpl() {
            // Reads base from the enclosing instance, so the constructor must assign base before
            // creating this mapper; a null base throws here on getClass.
            this.expression = ElExpressionEvaluator.getExpressionFactory().createValueExpression(SimpleElContext.this.base, SimpleElContext.this.base.getClass());
        }

        @Override
        public ValueExpression resolveVariable(String variable) {
            return this.expression;
        }

        @Override
        public ValueExpression setVariable(String variable, ValueExpression expression) {
            // Assignments are discarded, so resolveVariable keeps returning the base expression.
            return null;
        }

    }

    public SimpleElContext(Object base) {
        this.base = base;
        this.functionMapper = new FunctionMapperImpl();
        this.variableMapper = new VariableMapperImpl();
        // The true flag makes the bean resolver read-only.
        this.resolver = new BeanELResolver(true);
    }

    @Override
    public ELResolver getELResolver() {
        return this.resolver;
    }

    @Override
    public FunctionMapper getFunctionMapper() {
        return this.functionMapper;
    }

    @Override
    public VariableMapper getVariableMapper() {
        return this.variableMapper;
    }

}
