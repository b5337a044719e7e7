/*
 * Live view over a backing collection that shows only the elements the predicate accepts; nothing
 * is copied when the view is built. Reads such as size, isEmpty and iteration walk the backing
 * collection and test each element, so they take linear time. Writes go straight to the backing
 * collection: additions must pass the predicate, and removals only touch matching elements.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.Iterables;
import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public class FilteredCollection extends AbstractCollection {
    public final Collection unfiltered;
    public final Predicate predicate;

    public FilteredCollection(Collection unfiltered, Predicate predicate) {
        this.unfiltered = unfiltered;
        this.predicate = predicate;
    }

    @Override
    public final boolean add(Object element) {
        // Throws IllegalArgumentException for an element the predicate rejects, so an add never
        // stores an element this view would hide.
        Preconditions.checkArgument(this.predicate.apply(element));
        return this.unfiltered.add(element);
    }

    @Override
    public final boolean addAll(Collection collection) {
        Iterator iterator = collection.iterator();

        // Checks every element before adding any, so one rejected element leaves the backing
        // collection untouched.
        while(iterator.hasNext()) {
            Object element = iterator.next();
            Preconditions.checkArgument(this.predicate.apply(element));
        }

        return this.unfiltered.addAll(collection);
    }

    @Override
    public final void clear() {
        // Removes only matching elements; the others stay in the backing collection, still hidden.
        Iterables.removeIf(this.unfiltered, this.predicate);
    }

    @Override
    public final boolean contains(Object element) {
        return Collections2.c(element, this.unfiltered) && this.predicate.apply(element);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return Collections2.b(this, collection);
    }

    @Override
    public final boolean isEmpty() {
        // The view is empty when no backing element matches, even if the backing collection holds
        // elements.
        return !Iterables.any(this.unfiltered, this.predicate);
    }

    @Override
    public final Iterator iterator() {
        return Iterators.filter(this.unfiltered.iterator(), this.predicate);
    }

    @Override
    public final boolean remove(Object element) {
        // contains runs first, so an element that is present but rejected by the predicate is
        // never removed.
        return this.contains(element) && this.unfiltered.remove(element);
    }

    @Override
    public final boolean removeAll(Collection collection) {
        boolean modified = false;
        Iterator it = this.unfiltered.iterator();

        while(it.hasNext()) {
            Object e = it.next();
            // Both tests are needed: an element listed in the argument but rejected by the
            // predicate stays in the backing collection.
            if (this.predicate.apply(e) && collection.contains(e)) {
                it.remove();
                modified = true;
            }
        }

        return modified;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        boolean modified = false;
        Iterator it = this.unfiltered.iterator();

        while(it.hasNext()) {
            Object e = it.next();
            // Only matching elements are dropped. For example, with predicate "even" and backing
            // [1,2,4], retainAll([4]) leaves [1,4].
            if (this.predicate.apply(e) && !collection.contains(e)) {
                it.remove();
                modified = true;
            }
        }

        return modified;
    }

    @Override
    public final int size() {
        int count = 0;

        Object element;
        // The count grows in the loop update, after next() has set the element, so each element is
        // tested once.
        for(Iterator iterator = this.unfiltered.iterator(); iterator.hasNext(); count += this.predicate.apply(element) ? 1 : 0) {
            element = iterator.next();
        }

        return count;
    }

    @Override
    public final Object[] toArray() {
        return Lists.newArrayList(this.iterator()).toArray();
    }

    @Override
    public final Object[] toArray(Object[] array) {
        return Lists.newArrayList(this.iterator()).toArray(array);
    }
}
