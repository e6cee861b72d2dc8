/*
 * Lets an iterator of tree operations serve as a TreeTransformation. Each constructor ends in one
 * delegate iterator, and hasNext and next forward to it.
 */
package com.meltarix.davsync.syncframework.model;

import java.util.Iterator;

import org.dmfs.iterators.SingletonIterator;
import org.dmfs.jems.iterator.elementary.Seq;

/**
 * A {@linkplain Iterator} of tree operations, defining how one tree should be transformed into the other.
 */
public interface TreeTransformation<T> extends Iterator<TreeOperation<T>>
{

	final class DelegatingTreeTransformation<T> implements TreeTransformation<T>
	{

		private final Iterator<TreeOperation<T>> delegate;


		public DelegatingTreeTransformation(TreeOperation<T> operation)
		{
			this(new SingletonIterator<>(operation));
		}


		/**
		 * A call with exactly one operation resolves to the single-operation constructor, because
		 * Java tries non-varargs overloads first. This one handles zero or several operations.
		 */
		@SafeVarargs
		public DelegatingTreeTransformation(TreeOperation<T>... operations)
		{
			this(new Seq<>(operations));
		}


		public DelegatingTreeTransformation(Iterator<TreeOperation<T>> delegate)
		{
			this.delegate = delegate;
		}


		@Override
		public boolean hasNext()
		{
			return delegate.hasNext();
		}


		@Override
		public TreeOperation<T> next()
		{
			return delegate.next();
		}
	}

}
