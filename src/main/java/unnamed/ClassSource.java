/*
 * Kotlin declaration container that also exposes a Java Class through getTargetClass.
 */
package unnamed;

import kotlin.reflect.KDeclarationContainer;

public interface ClassSource extends KDeclarationContainer
{
    Class<?> getTargetClass();
}
