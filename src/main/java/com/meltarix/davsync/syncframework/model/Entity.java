package com.meltarix.davsync.syncframework.model;

/**
 * A leaf of the synced tree, like an email address of a contact or the title of an event. Its data is read through
 * the accessors of its contract interface.
 */
public interface Entity<T> extends Node<T>
{
}
