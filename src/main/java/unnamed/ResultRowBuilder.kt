/*
 * Callback that maps each requested column name to its index in resultColumns and appends those
 * indices, with startIndex until endIndex, to resultSets[index].
 */
package unnamed

class ResultRowBuilder(
    private val columnNames: Array<out String>,
    private val resultSets: MutableList<MutableList<IndexRangeGroup>>,
    private val index: Int,
) : (Int, Int, List<ColumnInfo2>) -> Unit {

    override fun invoke(startIndex: Int, endIndex: Int, resultColumns: List<ColumnInfo2>) {
        val indexRow = ArrayList<Int>(columnNames.size)
        for (name in columnNames) {
            // a missing column means this range does not match
            val found = resultColumns.firstOrNull { it.name == name } ?: return
            indexRow.add(found.index)
        }
        resultSets[index].add(IndexRangeGroup(indexRow, startIndex until endIndex))
    }
}
