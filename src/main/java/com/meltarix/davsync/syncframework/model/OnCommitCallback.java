/*
 * Adapts two functional delegates to the commit callback. onCommit passes the committed id and
 * version to the first delegate, and onError passes the exception to the second. With the
 * one-argument constructor, errors go to a no-op.
 */
package com.meltarix.davsync.syncframework.model;

import android.content.OperationApplicationException;
import android.os.RemoteException;

import com.meltarix.davsync.syncframework.defaults.FragileBiProcedure;
import com.meltarix.davsync.syncframework.defaults.FragileProcedure;

public interface OnCommitCallback<T>
{

	void onCommit(Id<T> id, String version) throws RemoteException, OperationApplicationException;

	void onError(Exception e) throws Exception;

	final class OnCommit<T> implements OnCommitCallback<T>
	{

		private final FragileBiProcedure<? super Id<T>, String,
			RemoteException, OperationApplicationException>
			onCommitDelegate;

		private final FragileProcedure<Exception, Exception> onErrorDelegate;


		public OnCommit(
			FragileBiProcedure<? super Id<T>, String,
				RemoteException, OperationApplicationException> onCommitDelegate)
		{
			// When no error delegate is given, this empty lambda is used, so onError returns
			// without rethrowing and the exception is dropped.
			this(onCommitDelegate, e -> {
			});
		}


		public OnCommit(
			FragileBiProcedure<? super Id<T>, String,
				RemoteException, OperationApplicationException> onCommitDelegate,
			final FragileProcedure<Exception, Exception> onErrorDelegate)
		{
			this.onCommitDelegate = onCommitDelegate;
			this.onErrorDelegate = onErrorDelegate;
		}


		@Override
		public void onCommit(Id<T> id, String version) throws RemoteException, OperationApplicationException
		{
			// Any RemoteException or OperationApplicationException from the delegate reaches the
			// caller unchanged.
			onCommitDelegate.process(id, version);
		}


		@Override
		public void onError(Exception e) throws Exception
		{
			onErrorDelegate.process(e);
		}
	}
}
