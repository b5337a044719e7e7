/*
 * Maps a SupportSQLiteStatement to the outcome of one execution method chosen by opCode. The
 * companion holds one shared instance for each code.
 */
package unnamed

import androidx.sqlite.db.SupportSQLiteStatement

internal class SqliteStatementLambda(private val opCode: Int) : Function1<SupportSQLiteStatement, Any?> {
			
			
	override fun invoke(statement: SupportSQLiteStatement): Any? {
		
			// Code 0 returns null because execute() yields nothing. Codes 1 to 3 return the insert
			// row id, the changed row count or a long result, and any other code reads a string.
			return when (opCode) {
			0 -> {
					statement.execute()
					null
				}
			1 -> {
					statement.executeInsert()
				}
			2 -> {
					statement.executeUpdateDelete()
				}
			3 -> {
					statement.simpleQueryForLong()
				}
			else -> {
					statement.simpleQueryForString()
				}
			}
	}

	companion object {
		@JvmField
		val EXECUTE = SqliteStatementLambda(0)

		@JvmField
		val EXECUTE_INSERT = SqliteStatementLambda(1)

		@JvmField
		val EXECUTE_UPDATE_DELETE = SqliteStatementLambda(2)

		@JvmField
		val SIMPLE_QUERY_FOR_LONG = SqliteStatementLambda(3)

		@JvmField
		val SIMPLE_QUERY_FOR_STRING = SqliteStatementLambda(4)
	}
}
