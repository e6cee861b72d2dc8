package com.meltarix.davsync.syncframework.model;

import android.content.OperationApplicationException;
import android.os.RemoteException;

import com.meltarix.davsync.syncframework.exceptions.EditorException;
import com.meltarix.davsync.syncframework.exceptions.OutOfSyncException;
import com.meltarix.davsync.syncframework.exceptions.PatchException;

import java.io.IOException;

import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;

/**
 * This interface represents a compound operation applied to the storage state.
 * <p>
 * To perform this operation, a Transaction's commit method must be called.
 */
public interface Transaction<T>
{

	/**
	 * Perform all operations associated with this Transaction.
	 */
	void commit()
		throws ProtocolException, ProtocolError, IOException, OutOfSyncException, PatchException,
			RemoteException, OperationApplicationException, EditorException;
}
