package com.meltarix.davsync.syncframework.model;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A part of the structure model. Implementations of this interface represent an atom of the structure: a directory
 * node. Directories can store both entities and other directories.
 * <p>
 * Note, that Directory always represents a state of the structure or a part of it. For tracking changes Transactions
 * must be used.
 *
 * @param <T>
 *         Type of the identifier of the Directory (for example, int, String, etc.)
 *
 * @see Transaction
 * @see Entity
 * @see Node
 */
public interface Directory<T> extends Node<T>, Iterable<Id<?>>
{

	/**
	 * Check if this directory contains a node with the given id. Returns <var>true</var> if there is a node in this
	 * directory with the given id, or <var>false</var> if such a node does not exist.
	 *
	 * @param id
	 *            The Id to check.
	 *
	 * @param <V>
	 *            The type of the identifier.
	 *
	 * @return <code>true</code> if a node with given Id exists in this Directory, <code>false</code> otherwise.
	 */
	<V> boolean contains(Id<V> id);

	/**
	 * Returns a Directory from this Directory with the given id.
	 *
	 * @param id
	 *            The id of the Directory to return.
	 * @param <V>
	 *            The type of the identifier.
	 *
	 * @return The <code>Directory</code> with the given id.
	 * 
	 * @throws NoSuchElementException
	 *             if this Directory does not exist.
	 */
	<V> Directory<V> directory(Id<V> id) throws NoSuchElementException;

	/**
	 * Returns all direct child directories of this Directory of the given Type.
	 *
	 * @param type
	 *            The Type of the Directories to return.
	 *
	 * @param <V>
	 *            Type of the directory identifier.
	 *
	 * @return Iterator of the <code>Directory</code> nodes.
	 */
	<V> Iterator<? extends Directory<V>> directories(Type<V> type);

	/**
	 * Returns an Entity from this Directory with the given id.
	 *
	 * @param id
	 *            The id of the Entity to return.
	 * @param <V>
	 *            The type of the identifier.
	 *
	 * @return The <code>Entity</code> with the given id.
	 *
	 * @throws NoSuchElementException
	 *             if this Entity does not exist.
	 */
	<V> Entity<V> entity(Id<V> id) throws NoSuchElementException;

	/**
	 * Returns all direct child entities of this Directory of the given Type.
	 *
	 * @param type
	 *            The Type of the entities to return.
	 *
	 * @param <V>
	 *            Type of the entity identifier.
	 *
	 * @return Iterator of the <code>Entity</code> nodes.
	 */
	<V> Iterator<? extends Entity<V>> entities(Type<V> type);

	/**
	 * Returns the identifier of the version of the structure this instance represents.
	 *
	 * @return The version string.
	 */
	String version();

	/**
	 * Returns transactions that reflect the difference between this Directory and the given tree. In other words, after
	 * applying yielded Transactions (in an order they are returned), this Directory will have the same structure as the
	 * given tree.
	 *
	 * @param treeTransformation
	 *            A tree that is the result of the transformation of this Directory.
	 *
	 * @return Transactions representing the difference between this Directory and the given tree.
	 */
	Iterator<Transaction<T>> transactions(TreeTransformation<T> treeTransformation);
}
