/*
 * Builds member data for a DeserializedMemberContext. Kinds 0 to 4 produce lists of functions,
 * properties or type aliases, either from declarations plus scope-added members or from loaded
 * protos. Kinds 5 and 6 group every function or property by name, and any other kind maps type
 * aliases by name.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

// One class backing several lazy member computations; [kind] selects which one runs.
class DeserializedMembersLoader(
  private val owner: DeserializedMemberContext,
  private val kind: Int,
) : Function0<Any> {
  override fun invoke(): Any =
    when (kind) {
      // Kinds 0 to 4 all enter computeMembers, which switches on kind again to pick the actual
      // list.
      0 -> computeMembers()
      1 -> computeMembers()
      2 -> computeMembers()
      3 -> computeMembers()
      4 -> computeMembers()
      // groupBy gives each name a list in first-seen order, while the final branch uses
      // associateBy, so a repeated alias name keeps only the last alias.
      5 -> owner.allFunctions.groupBy { it.name }
      6 -> owner.allProperties.groupBy { it.name }
      else -> owner.declaredTypeAliases.associateBy { it.name }
    }

  private fun computeMembers(): List<Any?> =
    when (kind) {
      0 -> {
        val declared = owner.declaredFunctions
        val memberScope = owner.memberScope
        val nonDeclared = mutableListOf<Any?>()
        // For each extra name the scope starts from the declared functions with that name and
        // appends its own additions. The tail after the original size is kept: 2 declared "foo"
        // plus 1 added gives subList(2, 3), only the added one.
        memberScope.nonDeclaredFunctionNames.forEach { name ->
          val functions = declared.filter { it.name == name }.toMutableList()
          val size = functions.size
          memberScope.computeNonDeclaredFunctions(name, functions)
          nonDeclared += functions.subList(size, functions.size)
        }
        // Declared functions come first, followed by the scope-added ones in name order.
        declared + nonDeclared
      }

      1 -> {
        val declared = owner.declaredProperties
        val memberScope = owner.memberScope
        val nonDeclared = mutableListOf<Any?>()
        memberScope.nonDeclaredVariableNames.forEach { name ->
          val properties = declared.filter { it.name == name }.toMutableList()
          val size = properties.size
          // Same tail-slicing as for functions: only properties appended past the declared count
          // are collected.
          memberScope.computeNonDeclaredProperties(name, properties)
          nonDeclared += properties.subList(size, properties.size)
        }
        declared + nonDeclared
      }

      // mapNotNull drops any proto for which loadTypeAlias returns null.
      2 ->
        owner.typeAliasProtos.mapNotNull { proto ->
          owner.memberScope.c.memberDeserializer.loadTypeAlias(proto as ProtoBuf.TypeAlias)
        }

      3 -> {
        val memberScope = owner.memberScope
        owner.functionProtos.mapNotNull { proto ->
          val function = memberScope.c.memberDeserializer.loadFunction(proto as ProtoBuf.Function)
          // Loaded functions that fail isDeclaredFunctionAvailable are dropped by takeIf, so the
          // list can be shorter than functionProtos.
          function.takeIf { memberScope.isDeclaredFunctionAvailable(it) }
        }
      }

      else ->
        owner.propertyProtos.mapNotNull { proto ->
          owner.memberScope.c.memberDeserializer.loadProperty(proto as ProtoBuf.Property)
        }
    }
}
