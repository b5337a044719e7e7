/*
 * Interface that joins MultimapBase with Guava's SetMultimap and adds a way to get the object as a
 * SetMultimap.
 */
package unnamed;

import com.google.common.collect.SetMultimap;

public interface ExtendedSetMultimap extends MultimapBase, SetMultimap {
    SetMultimap asSetMultimap();
}
