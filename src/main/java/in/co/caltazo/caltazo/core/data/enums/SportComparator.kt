/*
 * Orders Sport values ascending by sportCode, returning 0 for equal codes and 1 or -1 otherwise.
 */
package `in`.co.caltazo.caltazo.core.data.enums

import java.util.Comparator

object SportComparator : Comparator<Sport> {
    override fun compare(o1: Sport, o2: Sport): Int {
        return if (o1.sportCode == o2.sportCode)
            0
        else if (o1.sportCode > o2.sportCode)
            1
        else (-1)
    }

}
