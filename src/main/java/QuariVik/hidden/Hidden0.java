package QuariVik.hidden;

import java.lang.invoke.LambdaForm$Hidden;

import jdk.internal.vm.annotation.Hidden;

/**
 * Native hooks called from static initializers with the class being initialized. Both annotations
 * mark these frames as hidden from stack traces.
 */
public class Hidden0 {
    @LambdaForm$Hidden
    @Hidden
    public static native void special_clinit_0_30(Class<?> pHookClass);

    @LambdaForm$Hidden
    @Hidden
    public static native void special_clinit_1_30(Class<?> pHookClass);

    @LambdaForm$Hidden
    @Hidden
    public static native void special_clinit_2_30(Class<?> pHookClass);

    @LambdaForm$Hidden
    @Hidden
    public static native void special_clinit_3_80(Class<?> pHookClass);

    @LambdaForm$Hidden
    @Hidden
    public static native void special_clinit_4_00(Class<?> pHookClass);

    @LambdaForm$Hidden
    @Hidden
    public static native void special_clinit_5_90(Class<?> pHookClass);
}
