/*
 * Builds descriptors for members generated for a Kotlin enum, chosen by kind.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.DescriptorFactory
import kotlin.reflect.jvm.internal.impl.resolve.scopes.StaticScopeForKotlinEnum

internal class EnumMemberProvider(
    private val scope: StaticScopeForKotlinEnum,
    private val kind: Int,
) : () -> List<*> {
    /**
     * Kind 0 yields valueOf and values. Any other kind yields the entries property, or an empty
     * list when none is created.
     */
    override fun invoke(): List<*> = when (kind) {
        0 -> listOf(
            DescriptorFactory.createEnumValueOfMethod(scope.a),
            DescriptorFactory.createEnumValuesMethod(scope.a),
        )
        else -> listOfNotNull(DescriptorFactory.createEnumEntriesProperty(scope.a))
    }
}
