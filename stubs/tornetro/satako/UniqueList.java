// Stand-in for the satako library: an ArrayList that refuses duplicates.
package tornetro.satako;

import java.util.ArrayList;
import java.util.Collection;

public class UniqueList<E> extends ArrayList<E> {

	public UniqueList() {
		super();
	}

	public UniqueList(int capacity) {
		super(capacity);
	}

	@SafeVarargs
	public UniqueList(E... elements) {
		super(elements.length);
		for (E e : elements) add(e);
	}

	@Override
	public boolean add(E e) {
		if (contains(e)) return false;
		return super.add(e);
	}

	@Override
	public void add(int index, E e) {
		if (!contains(e)) super.add(index, e);
	}

	@Override
	public boolean addAll(Collection<? extends E> c) {
		boolean changed = false;
		for (E e : c) changed |= add(e);
		return changed;
	}

	@Override
	public boolean addAll(int index, Collection<? extends E> c) {
		int i = index;
		for (E e : c) {
			if (!contains(e)) {
				super.add(i++, e);
			}
		}
		return i != index;
	}
}
