/*
 * Binder interface for fetching the authority configuration of a principal and account.
 * Stub.asInterface returns the local Stub itself when it is in this process, otherwise a Proxy.
 * The Proxy writes the call into a Parcel, transacts it and reads the reply. Stub.onTransact reads
 * the same fields in the same order and writes the result back.
 */
package com.meltarix.davsync.syncservice;

import android.accounts.Account;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.meltarix.davsync.syncservice.setup.ParcelableAuthorityConfig;

public interface AuthorityConfigService extends IInterface
{

	ParcelableAuthorityConfig authorityConfig(String principal, Account account)
		throws RemoteException;

	class _Parcel
	{

		/**
		 * Writes 1 and then the object, or just 0 for null. The reader must consume this marker
		 * first, so both sides stay aligned when the value is absent.
		 */
		private static <T extends Parcelable> void writeTypedObject(Parcel dest, T parcelableObject, int flags)
		{
			if (parcelableObject != null)
			{
				dest.writeInt(1);
				parcelableObject.writeToParcel(dest, flags);
			}
			else
			{
				dest.writeInt(0);
			}
		}


		private static <T> T readTypedObject(Parcel in, Parcelable.Creator<T> c)
		{
			return in.readInt() != 0 ? c.createFromParcel(in) : null;
		}
	}

	public abstract class Stub extends Binder implements AuthorityConfigService
	{

		/**
		 * Interface token written by the Proxy and checked by onTransact, so both must use the
		 * identical string.
		 */
		private static final String DESCRIPTOR = "com.meltarix.davsync.syncservice.AuthorityConfigService";

		/**
		 * Equal to FIRST_CALL_TRANSACTION (1), so it passes the range check in onTransact.
		 */
		static final int TRANSACTION_authorityConfig = 1;


		/**
		 * Cast an IBinder object into an AuthorityConfigService interface, generating a proxy if needed.
		 */
		public static AuthorityConfigService asInterface(IBinder obj)
		{
			if (obj == null)
			{
				return null;
			}
			// Finds the object registered through attachInterface only when the binder is in this
			// process, so local callers skip marshalling.
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (iin != null && iin instanceof AuthorityConfigService)
			{
				return (AuthorityConfigService) iin;
			}
			return new Proxy(obj);
		}


		public Stub()
		{
			this.attachInterface(this, DESCRIPTOR);
		}


		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
		{
			// Only application codes carry an interface token. System codes such as
			// INTERFACE_TRANSACTION arrive without one.
			if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION)
			{
				data.enforceInterface(DESCRIPTOR);
			}
			switch (code)
			{
			case INTERFACE_TRANSACTION:
			{
				reply.writeString(DESCRIPTOR);
				return true;
			}
			case TRANSACTION_authorityConfig:
			{
				// Reads the principal and then the flagged account, in the order the Proxy writes
				// them.
				ParcelableAuthorityConfig _result = this
					.authorityConfig(data.readString(), _Parcel.readTypedObject(data, Account.CREATOR));
				// Must come before the result because the Proxy calls readException before reading
				// the payload.
				reply.writeNoException();
				_Parcel.writeTypedObject(reply, _result, 1);
				return true;
			}
			default:
			{
				return super.onTransact(code, data, reply, flags);
			}
			}
		}


		@Override
		public IBinder asBinder()
		{
			return this;
		}

		private static class Proxy implements AuthorityConfigService
		{

			private IBinder mRemote;


			Proxy(IBinder remote)
			{
				mRemote = remote;
			}


			@Override
			public IBinder asBinder()
			{
				return mRemote;
			}


			@Override
			public ParcelableAuthorityConfig authorityConfig(String principal, Account account)
				throws RemoteException
			{
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				ParcelableAuthorityConfig _result;
				try
				{
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(principal);
					_Parcel.writeTypedObject(_data, account, 0);
					mRemote.transact(Stub.TRANSACTION_authorityConfig, _data, _reply, 0);
					_reply.readException();
					_result = _Parcel.readTypedObject(_reply, ParcelableAuthorityConfig.CREATOR);
				}
				finally
				{
					// Both parcels are recycled even when transact or readException throws.
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}
		}
	};
}
