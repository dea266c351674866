// Stand-in for Minecraft 1.12.2: a list that refuses nulls, optionally with a default fill.
package net.minecraft.util;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;

public class NonNullList<E> extends AbstractList<E> {
	private final List<E> delegate;
	private final E defaultElement;

	public static <E> NonNullList<E> func_191196_a() {
		return new NonNullList<E>();
	}

	public static <E> NonNullList<E> func_191197_a(int size, E fill) {
		Validate.notNull(fill);
		Object[] array = new Object[size];
		Arrays.fill(array, fill);
		@SuppressWarnings("unchecked")
		List<E> list = (List<E>) Arrays.asList(array);
		return new NonNullList<E>(list, fill);
	}

	@SafeVarargs
	public static <E> NonNullList<E> func_193580_a(E defaultElementIn, E... elements) {
		return new NonNullList<E>(Arrays.asList(elements), defaultElementIn);
	}

	protected NonNullList() {
		this(new ArrayList<E>(), null);
	}

	protected NonNullList(List<E> delegateIn, @Nullable E listType) {
		this.delegate = delegateIn;
		this.defaultElement = listType;
	}

	@Override
	public E get(int index) {
		return delegate.get(index);
	}

	@Override
	public E set(int index, E element) {
		Validate.notNull(element);
		return delegate.set(index, element);
	}

	@Override
	public void add(int index, E element) {
		Validate.notNull(element);
		delegate.add(index, element);
	}

	@Override
	public E remove(int index) {
		return delegate.remove(index);
	}

	@Override
	public int size() {
		return delegate.size();
	}

	@Override
	public void clear() {
		if (defaultElement == null) {
			super.clear();
		} else {
			for (int i = 0; i < size(); ++i) {
				set(i, defaultElement);
			}
		}
	}
}
