package com.meltarix.android.pgp.db;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.meltarix.android.pgp.controller.key.KeyManager;
import com.meltarix.android.pgp.exception.PrettyGoodException;
import com.meltarix.android.pgp.openpgp.PGPKeyRingWrapper;
import com.meltarix.android.pgp.openpgp.PGPKeyWrapper;
import com.meltarix.android.pgp.utils.PgpFormattingUtil;
import com.meltarix.portal.android.lib.util.Io;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.bouncycastle.bcpg.ArmoredInputStream;

import timber.log.Timber;

/**
 * Static helpers over the PGP content provider; every query is scoped by account_id except the
 * key-ring-id, user, subkey and reimport lookups.
 */
public final class PGPProviderClient {

	@Retention(RetentionPolicy.SOURCE)
	public @interface KeyType {}

	@Retention(RetentionPolicy.SOURCE)
	public @interface ChangelogOperationType {}

	/**
	 * Returns the key id and an armored stream of the first matching key file, or null when no
	 * public encryption key is usable; the caller must close the stream.
	 */
	@Nullable
	public static Pair<Long, ? extends InputStream> getValidPublicKeyForEncryption(@NonNull Context ctx,
																					long accountId,
																					@NonNull String userEmail)
			throws IOException {
		// expires_at is stored in milliseconds and 0 means "never expires", so the SQLite seconds
		// value is multiplied by 1000 before comparing.
		String whereClause = "account_id = ? AND "
				+ "user_email = ? "
				+ " AND is_encrypt = 1 "
				// query for non revoked keys only
				+ " AND revoked = 0"
				// query for non expired keys only
				+ " AND (expires_at = 0 OR "
				+ "expires_at > " + " strftime('%s','now') * 1000)"
				// filter only public keys
				+ " AND type = ?";

		// Emails are matched lower-cased with Locale.US, the same form used in every other email
		// lookup here, so stored addresses must be lower case to match.
		String[] selectionArgs = new String[]{String.valueOf(accountId),
				userEmail.toLowerCase(Locale.US), "public"};

		// Ascending is_master puts subkeys before the master key, so an encryption subkey wins
		// over a master key that can also encrypt.
		return getPgpKey(ctx, whereClause, selectionArgs, "is_master asc");
	}

	/**
	 * Returns the first non-revoked, unexpired private signing key for the address, or null; the
	 * default sort puts the master key first.
	 */
	@Nullable
	public static Pair<Long, ? extends InputStream> getValidSigningKey(@NonNull Context ctx,
																		long accountId,
																		@NonNull String userEmail)
			throws IOException {
		String whereClause = "account_id = ? AND user_email = ? "
				// query for non revoked keys only
				+ " AND revoked = 0"
				// query for non expired keys only
				+ " AND (expires_at = 0 OR "
				+ "expires_at > " + " strftime('%s','now') * 1000)"
				// filter private keys
				+ " AND type = ?"
				// filter in only keys with is_signing = 1
				+ " AND is_signing = 1";

		String[] selectionArgs = new String[]{String.valueOf(accountId),
				userEmail.toLowerCase(Locale.US), "private"};

		return getPgpKey(ctx, whereClause, selectionArgs, null);
	}

	/**
	 * Looks up a public key by key id regardless of revocation or expiry.
	 */
	@Nullable
	public static Pair<Long, ? extends InputStream> getPublicKey(@NonNull Context ctx,
																 long accountId,
																 long publicKeyId)
			throws IOException {
		String whereClause = "account_id = ? AND key_id = ?"
				+ " AND type = ?";

		String[] selectionArgs = new String[]{String.valueOf(accountId),
				String.valueOf(publicKeyId), "public"};

		return getPgpKey(ctx, whereClause, selectionArgs, null);
	}

	/**
	 * Returns the first row of the ring, which is the master key because of the default sort.
	 */
	@Nullable
	public static Pair<Long, ? extends InputStream> getKeyRing(@NonNull Context ctx, long accountId, long masterKeyId)
			throws IOException {

		String whereClause = "account_id = ? AND master_key_id = ?";

		String[] selectionArgs = new String[]{String.valueOf(accountId), String.valueOf(masterKeyId)};
		return getPgpKey(ctx, whereClause, selectionArgs, null);
	}

	/**
	 * Unlike getValidPublicKeyForEncryption, this ignores revocation, expiry and the encrypt flag.
	 */
	@Nullable
	public static Pair<Long, ? extends InputStream> getPublicKey(@NonNull Context ctx, long accountId, String userEmail)
			throws IOException {
		String selection = "account_id = ? AND user_email = ? AND "
				+ "type = ?";

		String[] selectionArgs = new String[]{String.valueOf(accountId),
				userEmail.toLowerCase(Locale.US), "public"};

		return getPgpKey(ctx, selection, selectionArgs, null);
	}

	/**
	 * True when at least one public key for the address is revoked or already expired; a key with
	 * expires_at 0 never counts as expired here.
	 */
	public static boolean hasInvalidPublicKey(@NonNull Context ctx, long accountId, String userEmail)
			throws IOException {

		String selection = "account_id = ? AND user_email = ? AND "
				+ "type = ? "
				// query for revoked or expired keys only
				+ " AND (revoked = 1 OR (expires_at > 0"
				+ " AND expires_at < " + " strftime('%s','now') * 1000))";
		String[] selectionArgs = new String[]{String.valueOf(accountId),
				userEmail.toLowerCase(Locale.US), "public"};

		// This opens the key file only to test for a row, and the returned stream is not kept.
		return getPgpKey(ctx, selection, selectionArgs, null) != null;
	}

	/**
	 * Returns only the stream and drops the key id; null when no private key with that id exists
	 * for the account.
	 */
	@Nullable
	public static InputStream getPrivateKey(@NonNull Context ctx, long accountId, long privateKeyId)
			throws IOException {

		String selection = "account_id = ? AND key_id = ?"
				+ " AND type = ?";

		String[] selectionArgs = new String[]{String.valueOf(accountId),
				String.valueOf(privateKeyId), "private"};

		Pair<Long, ? extends InputStream> privateKeyPair = getPgpKey(ctx, selection, selectionArgs, null);

		return privateKeyPair != null ? privateKeyPair.second : null;
	}

	/**
	 * Reads only the first row; an empty or null sort order falls back to "is_master desc" so the
	 * master key comes first. Returns null when nothing matches or the row has no key_uri.
	 */
	@Nullable
	private static Pair<Long, ? extends InputStream> getPgpKey(@NonNull Context ctx,
															@Nullable String selection,
															@Nullable String[] selectionArgs,
															@Nullable String sortOrder)
			throws IOException {

		String actualSortOrder = TextUtils.isEmpty(sortOrder) ?
				"is_master desc" : sortOrder;

		// try-with-resources closes the cursor, but the returned file stream stays open and
		// belongs to the caller.
		try (Cursor cursor = ctx.getContentResolver().query(PgpProvider.getPgpKeyViewUri(ctx),
				null, selection, selectionArgs, actualSortOrder)) {
			if (cursor != null && cursor.moveToFirst()) {
				final String keyUri = cursor.getString(cursor.getColumnIndexOrThrow("key_uri"));
				final long keyId = cursor.getLong(cursor.getColumnIndexOrThrow("key_id"));
				if (keyUri != null) {
					final File fileFromString = getFileFromString(keyUri);

					// Wrapped in ArmoredInputStream, so the stored file is read as ASCII-armored
					// data.
					return Pair.create(keyId, new ArmoredInputStream(new FileInputStream(fileFromString)));
				}
			}
		}

		return null;
	}

	/**
	 * Unlike getPgpKey this returns the raw file stream without armor decoding, and reports a
	 * missing row as FileNotFoundException instead of null.
	 */
	public static FileInputStream getPgpKeyFile(Context context, long accountId, String fingerprint) throws FileNotFoundException {

		String[] selectionArgs = new String[]{String.valueOf(accountId), fingerprint};

		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(PgpProvider.getPgpKeyViewUri(context), null,
					"account_id = ? AND fingerprint = ?", selectionArgs,
					"is_master desc");

			if (cursor != null && cursor.moveToFirst()) {
				final String keyUri = cursor.getString(cursor.getColumnIndexOrThrow("key_uri"));
				if (keyUri != null) {
					final File fileFromString = getFileFromString(keyUri);

					return new FileInputStream(fileFromString);
				}
			}
		} finally {
			Io.closeQuietly(cursor);
		}

		// Reached both when no row matches and when the row has a null key_uri.
		throw new FileNotFoundException("error while getting uri from db, with fingerprint: " + fingerprint);
	}

	@CheckResult
	@NonNull
	public static File getFileFromString(@NonNull String  fileUri) {
		if (!TextUtils.isEmpty(fileUri)) {
			final Uri parsedUri = Uri.parse(fileUri);
			// only file uris are supported
			if (parsedUri.toString().startsWith("file:///")) {
				return new File(parsedUri.getPath());
			}
		}
		throw new IllegalArgumentException("Unable to parse fileUri: " + fileUri);
	}

	/**
	 * The caller owns and must close the returned cursor; null is returned when the database is
	 * reported corrupt.
	 */
	public static Cursor getPrivateKeyInfo(@NonNull Context ctx, long accountId) {

		String selection = "account_id = ? AND type = ?";
		String[] selectionArgs = new String[]{String.valueOf(accountId), "private"};

		try {
			return ctx.getContentResolver().query(PgpProvider.getPgpKeyViewUri(ctx),
					null, selection, selectionArgs, null);

		} catch (SQLiteDatabaseCorruptException e) {
			Timber.e(e);
			return null;
		}
	}

	public static boolean isPublicKeyInKeyring(@NonNull Context ctx, String userEmail, long accountId) {
		return isPgpKeyInKeyring(ctx, userEmail, "public", accountId);
	}

	public static boolean isPrivateKeyInKeyring(@NonNull Context ctx, String userEmail, long accountId) {
		return isPgpKeyInKeyring(ctx, userEmail, "private", accountId);
	}

	/**
	 * Shared check for public and private keys; true when any row matches, regardless of
	 * revocation or expiry.
	 */
	private static boolean isPgpKeyInKeyring(@NonNull Context ctx, String userEmail,
											String type, long accountId) {

		String selection = "user_email = ? AND type = ? AND "
				+ "account_id = ?";
		String[] selectionArgs = new String[]{userEmail.toLowerCase(Locale.US), type, String.valueOf(accountId)};
		Cursor cursor = ctx.getContentResolver().query(PgpProvider.getPgpKeyViewUri(ctx), null,
				selection, selectionArgs, null);
		boolean keyExists = false;
		if (cursor != null) {
			keyExists = cursor.moveToFirst();
			cursor.close();
		}
		return keyExists;
	}

	/**
	 * Builds "type = ? AND account_id = ?" plus an OR group of emails; with a null or empty
	 * collection every public key of the account is returned.
	 */
	@Nullable
	private static Cursor getPublicKeyList(@NonNull Context ctx, long accountId, @Nullable Collection<String> userEmails) {

		StringBuilder selection = new StringBuilder();
		List<String> selectionArgs = new ArrayList<>();

		// set type filter for public keys and account filter
		selection.append("type").append(" = ? AND ")
				.append("account_id").append(" = ?");
		selectionArgs.add("public");
		selectionArgs.add(String.valueOf(accountId));

		if (userEmails != null && userEmails.size() > 0) {

			// set where clause for user emails
			selection.append(" AND (");
			// Each email adds one placeholder and one argument, keeping the two lists aligned.
			for (String uid : userEmails) {
				selection.append("user_email").append(" = ? OR ");
				selectionArgs.add(uid.toLowerCase(Locale.US));
			}

			// remove the last OR
			selection.setLength(selection.length() - 3);

			// close the where clause on user emails
			selection.append(")");
		}

		String[] selectionArgsArray = selectionArgs.toArray(new String[selectionArgs.size()]);
		return ctx.getContentResolver().query(PgpProvider.getPgpKeyViewUri(ctx), null,
				selection.toString(), selectionArgsArray, null);
	}

	/**
	 * Deletes every key ring of the account through the key ring uri.
	 */
	public static int removeAllKeys(@NonNull Context ctx, long accountId) {
		String selection = "account_id = ?";
		String[] selectionArgs = new String[]{String.valueOf(accountId)};
		return ctx.getContentResolver().delete(PgpProvider.getPgpKeyRingUri(ctx), selection, selectionArgs);
	}

	@Nullable
	public static Cursor listKeyFiles(@NonNull Context ctx, long accountId) {
		String selection = "account_id = ?";
		String[] selectionArgs = new String[]{String.valueOf(accountId)};
		return ctx.getContentResolver().query(PgpProvider.getPgpKeyFileUri(ctx), null, selection, selectionArgs, null);
	}

	/**
	 * Any private key row counts, even a revoked or expired one; a read error is logged and
	 * reported as false.
	 */
	public static boolean hasPrivateKey(@NonNull Context ctx, long accountId) {
		String selection = "account_id = ? AND type = ?";
		String[] selectionArgs = new String[]{String.valueOf(accountId), "private"};
		boolean foundKey = false;

		try {
			foundKey = getPgpKey(ctx, selection, selectionArgs, null) != null;
		} catch (IOException e) {
			Timber.e(e, "error reading private key");
		}

		return foundKey;
	}

	/**
	 * Only master-key rows, so the loader yields one row per key ring.
	 */
	@NonNull
	public static Loader<Cursor> getKeyRingLoader(@NonNull Context ctx, long accountId) {
		String selection = "account_id = ? AND is_master = 1";
		String[] selectionArgs = new String[]{String.valueOf(accountId)};
		return new CursorLoader(ctx, PgpProvider.getPgpKeyRingInfoUri(ctx), null, selection, selectionArgs, "type ASC");
	}

	@NonNull
	public static Loader<Cursor> getUsersLoader(@NonNull Context ctx, long masterKeyId) {
		String selection = "user_ring_id = ?";
		String[] selectionArgs = new String[]{String.valueOf(masterKeyId)};
		return new CursorLoader(ctx, PgpProvider.getPgpKeyUsersUri(ctx), null, selection, selectionArgs, null);
	}

	@NonNull
	public static Loader<Cursor> getSubkeysLoader(@NonNull Context ctx, long masterKeyId) {
		String selection = "key_ring_id = ?";
		String[] selectionArgs = new String[]{String.valueOf(masterKeyId)};
		return new CursorLoader(ctx, PgpProvider.getPgpKeySubkeysUri(ctx), null, selection, selectionArgs, null);
	}

	/**
	 * Uses getCount, so any number of matching rows yields true.
	 */
	public static boolean isKeyExistWithEmail(@NonNull Context ctx, long accountId, long keyId, @NonNull String userEmail) {
		final String[] selectionArgs = new String[]{String.valueOf(accountId),
				String.valueOf(keyId), userEmail.toLowerCase(Locale.US)};

		boolean operationResult = false;

		final Cursor cursor = ctx.getContentResolver().query(PgpProvider.getPgpKeyViewUri(ctx), null,
				"account_id = ? AND key_id = ? AND " +
						"user_email = ?", selectionArgs, null);

		if (cursor != null) {
			if (cursor.getCount() > 0) {
				operationResult = true;
			}
			Io.closeQuietly(cursor);
		}

		return operationResult;
	}

	/**
	 * Returns the raw user id of the first matching row, or null when none exists.
	 */
	public static String getUserId(@NonNull Context ctx, long accountId, long keyId) {
		final String[] selectionArgs = new String[]{String.valueOf(accountId), String.valueOf(keyId)};
		final String[] projection = new String[]{"raw_user_id"};
		String userId = null;
		Cursor cursor = ctx.getContentResolver().query(PgpProvider.getPgpKeyViewUri(ctx), projection,
				"account_id = ? AND key_id = ?", selectionArgs, null);
		try {
			if (cursor != null && cursor.moveToFirst()) {
				userId = cursor.getString(cursor.getColumnIndexOrThrow("raw_user_id"));
			}
		} finally {
			Io.closeQuietly(cursor);
		}
		return userId;
	}

	/**
	 * This function removes a public key ring from the DB based on its fingerprint (masterFingerPrint)
	 * and the provided account id.
	 * @throws PrettyGoodException if the key ring is a private one
	 */
	public static int removePublicKeyRingByFingerprint(@NonNull Context ctx, long accountId, @NonNull String masterFingerprint) throws PrettyGoodException {
		// Only the first matching ring is examined, and the method returns 0 when no ring has that
		// fingerprint.
		String selection = "account_id = ? AND fingerprint = ?";
		String[] selectionArgs = new String[]{String.valueOf(accountId), masterFingerprint.toUpperCase()};

		// get key type and id
		final Cursor cursor = ctx.getContentResolver().query(PgpProvider.getPgpKeyRingInfoUri(ctx),
				new String[]{"key_ring_id", "type"}, selection, selectionArgs, null);

		try {
			if (cursor != null && cursor.moveToFirst()) {
				String type = cursor.getString(cursor.getColumnIndexOrThrow("type"));

				// should never contain private
				if (type.contains("private")) {
					throw new PrettyGoodException("Trying to delete private key");
				}

				final long keyRingId = cursor.getLong(cursor.getColumnIndexOrThrow("key_ring_id"));
				return removeKeyRingByKeyRingId(ctx, keyRingId);
			}
		} finally {
			Io.closeQuietly(cursor);
		}

		return 0;
	}

	/**
	 * Return the fingerprint of the master key of the key ring with the given id
	 */
	public static String getFingerprintByKeyRingId(@NonNull Context context, long keyRingId) {
		String selection = "key_ring_id = ? AND is_master = 1";
		final String[] selectionArgs = new String[]{String.valueOf(keyRingId)};

		// get key
		String keyFingerprint = null;
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(PgpProvider.getPgpKeyViewUri(context), null, selection, selectionArgs, null);
			if (cursor != null && cursor.moveToFirst()) {
				keyFingerprint = cursor.getString(cursor.getColumnIndexOrThrow("fingerprint"));
			}
		} finally {
			Io.closeQuietly(cursor);
		}

		return keyFingerprint;
	}

	public static int removeKeyRingByMasterKeyId(@NonNull Context context, long accountId, long masterKeyId) {
		String selection = "account_id = ? AND master_key_id = ?";
		String[] selectionArgs = new String[]{String.valueOf(accountId), String.valueOf(masterKeyId)};
		return context.getContentResolver().delete(PgpProvider.getPgpKeyRingUri(context), selection, selectionArgs);
	}

	/**
	 * keyRingId is the ring row's _id, the same value insertKeyRing returns.
	 */
	public static int removeKeyRingByKeyRingId(@NonNull Context context, long keyRingId) {
		String selection = "_id = ?";
		String[] selectionArgs = new String[]{String.valueOf(keyRingId)};
		return context.getContentResolver().delete(PgpProvider.getPgpKeyRingUri(context), selection, selectionArgs);
	}

	/**
	 * Returns the new ring row id parsed from the inserted uri, or -1 if the provider returned no
	 * uri.
	 */
	public static long insertKeyRing(@NonNull Context context, long accountId,
									 @NonNull PGPKeyRingWrapper keyRing) {
		ContentValues cv = new ContentValues();
		cv.put("account_id", accountId);
		cv.put("master_key_id", keyRing.getMasterKey().getKeyId());

		// returns content://.../_id
		Uri uri = context.getContentResolver().insert(PgpProvider.getPgpKeyRingUri(context), cv);
		if (uri != null) {
			return ContentUris.parseId(uri);
		}

		return -1;
	}

	/**
	 * key_ring_id must be the id returned by insertKeyRing so the subkey is attached to its ring.
	 */
	public static void insertKey(@NonNull Context context, @NonNull PGPKeyWrapper currentPgpKey,
								 long key_ring_id, @NonNull String uriString) {
		ContentValues cv = new ContentValues();
		cv.put("fingerprint", currentPgpKey.getFingerprintEncoded());
		cv.put("algorithm", currentPgpKey.getAlgorithm());
		cv.put("key_id", currentPgpKey.getKeyId());
		cv.put("is_encrypt", currentPgpKey.isEncryptionKey());
		cv.put("is_signing", currentPgpKey.isSigningKey());
		cv.put("revoked", currentPgpKey.isRevoked());
		cv.put("created_at", currentPgpKey.getCreationDate());
		cv.put("expires_at", currentPgpKey.getExpiresAt());
		cv.put("type", currentPgpKey.getType());
		cv.put("key_uri", uriString);
		cv.put("key_ring_id", key_ring_id);

		context.getContentResolver().insert(PgpProvider.getPgpKeySubkeysUri(context), cv);
	}

	/**
	 * Stores the raw user id alongside the name and email parsed from it by PgpFormattingUtil.
	 */
	public static void insertUser(@NonNull Context context, @NonNull String name,
								  long userRingId) {
		Pair<String, String> nameEmail = PgpFormattingUtil.parseUserId(name);
		ContentValues cv = new ContentValues();
		cv.put("raw_user_id", name);
		cv.put("user_name", nameEmail.first);
		cv.put("user_email", nameEmail.second);
		cv.put("user_ring_id", userRingId);

		context.getContentResolver().insert(PgpProvider.getPgpKeyUsersUri(context), cv);
	}

	public static void savePrivateKeyPassword(@NonNull Context context, long keyRingId, byte[] password){
		ContentValues cv = new ContentValues();
		cv.put("pwd", password);

		String selection = "_id = ?";
		final String[] selectionArgs = new String[]{String.valueOf(keyRingId)};

		context.getContentResolver().update(PgpProvider.getPgpKeyRingUri(context), cv, selection, selectionArgs);
	}

	/**
	 * Returns the lower-cased addresses from userEmails that have no usable local public key, plus
	 * addresses found only on revoked or non-encrypting keys.
	 */
	@NonNull
	public static Set<String> getEmailAddressesInvalidForEncryption(@NonNull Context context, long accountId,
																	@NonNull Collection<String> userEmails)
	{
		Cursor cursor = getPublicKeyList(context, accountId, userEmails);
		Set<String> emailAddressesValidForEncryption = new HashSet<>();
		Set<String> emailAddressesInvalidForEncryption = new HashSet<>();
		if (cursor != null) {
			try {
				while (cursor.moveToNext()) {
					String address = cursor.getString(cursor.getColumnIndexOrThrow("user_email"));
					boolean revoked = cursor.getInt(cursor.getColumnIndexOrThrow("revoked")) == 1;
					boolean encryptionIsPossible = cursor.getInt(cursor.getColumnIndexOrThrow("is_encrypt")) == 1;
					if (!revoked && encryptionIsPossible) {
						emailAddressesValidForEncryption.add(address.toLowerCase(Locale.US));
					} else {
						emailAddressesInvalidForEncryption.add(address.toLowerCase(Locale.US));
					}
				}
			} finally {
				// even if an exception happens, close the cursor.
				cursor.close();
			}
		}

		// An address with at least one usable key is valid even if it also has revoked or
		// non-encrypting keys.
		emailAddressesInvalidForEncryption.removeAll(emailAddressesValidForEncryption);

		// add addresses without a valid local key as invalid
		for (String email : userEmails) {
			if (!emailAddressesValidForEncryption.contains(email.toLowerCase(Locale.US))) {
				emailAddressesInvalidForEncryption.add(email.toLowerCase(Locale.US));
			}
		}

		return emailAddressesInvalidForEncryption;
	}

	/**
	 * The empty list removes the email filter, so all public keys of the account are scanned.
	 */
	@NonNull
	public static Set<String> getEmailAddressesValidForEncryption(@NonNull Context context, long accountId)
	{
		Cursor cursor = getPublicKeyList(context, accountId, Collections.EMPTY_LIST);
		Set<String> emailAddressesValidForEncryption = new HashSet<>();
		if (cursor != null) {
			try {
				while (cursor.moveToNext()) {
					String address = cursor.getString(cursor.getColumnIndexOrThrow("user_email"));
					boolean revoked = cursor.getInt(cursor.getColumnIndexOrThrow("revoked")) == 1;
					boolean encryptionIsPossible = cursor.getInt(cursor.getColumnIndexOrThrow("is_encrypt")) == 1;
					if (!revoked && encryptionIsPossible) {
						emailAddressesValidForEncryption.add(address.toLowerCase(Locale.US));
					}
				}
			} finally {
				// even if an exception happens, close the cursor.
				cursor.close();
			}
		}
		return emailAddressesValidForEncryption;
	}

	/**
	 * Update a keyring entry in the changelog table that will be deleted.
	 * @param context app context
	 */
	public static void saveDeletedKeyringToChangelog(Context context, long accountId, String fingerprint, long timestamp) {
		// operation 1: delete
		PGPProviderClient.saveKeyringToChangelog(context, accountId, fingerprint, 1, timestamp, null);
	}

	/**
	 * Overload that stores the entry as not yet executed.
	 */
	public static void saveKeyringToChangelog(Context context, long accountId, String fingerprint, int operation, long timestamp, String keyringUri) {
		saveKeyringToChangelog(context, accountId, fingerprint, operation, timestamp, keyringUri, false);
	}

	/**
	 * Keeps at most one changelog row per account and upper-cased fingerprint; an update whose
	 * timestamp is not newer than the stored one is ignored.
	 */
	public static void saveKeyringToChangelog(Context context, long accountId, String fingerprint, int operation, long timestamp, String keyringUri, boolean executed) {
		String upperCaseFingerprint = fingerprint.toUpperCase(Locale.US);
		// Equal timestamps also count as "newer in database", so a repeated call with the same
		// timestamp does nothing.
		if (isNewerKeyInDatabase(context, accountId, upperCaseFingerprint, timestamp)) {
			return;
		}

		String deleteSelection = "account_id = ? AND fingerprint = ?";
		String[] deleteSelectionArgs = new String[]{String.valueOf(accountId), upperCaseFingerprint};

		ContentValues cv = new ContentValues();
		cv.put("account_id", accountId);
		cv.put("fingerprint", upperCaseFingerprint);
		cv.put("operation", operation);
		cv.put("executed", executed);
		cv.put("timestamp", timestamp);
		// Without a uri the column is left out of the insert and keeps its table default.
		if (keyringUri != null) {
			cv.put("keyring_uri", keyringUri);
		}

		// delete entry which matches the account_id and fingerprint to avoid duplication
		context.getContentResolver().delete(PgpProvider.getPgpChangelogUri(context), deleteSelection, deleteSelectionArgs);

		// insert new entry
		context.getContentResolver().insert(PgpProvider.getPgpChangelogUri(context), cv);
	}

	/**
	 * Marks the entry executed and clears keyring_uri to an empty string.
	 */
	public static void setKeyringEntryToExecuted(Context context, int changelogId) {
		ContentValues cv = new ContentValues();
		cv.put("executed", "1");
		cv.put("keyring_uri", "");

		String where = "_id = ?";
		String[] selectionArgs = new String[]{String.valueOf(changelogId)};

		// mark the entry with the given id as executed
		context.getContentResolver().update(PgpProvider.getPgpChangelogUri(context), cv, where, selectionArgs);
	}

	/**
	 * This function checks if the fingerprint already exists in the changelog table.
	 * @param context app context
	 * @param accountId the account id the app is using
	 * @param fingerprint the fingerprint to check
	 * @param timestamp timestamp of last edited
	 * @return true if already stored fingerprint its timestamp is newer, else false
	 */
	private static boolean isNewerKeyInDatabase(Context context, long accountId, String fingerprint, long timestamp) {
		Cursor cursor = null;
		try {
			cursor = getChangelogRow(context, accountId, fingerprint);
			if (cursor != null && cursor.moveToFirst()) {
				// Returns true for timestamp equal to or older than the stored one; only a
				// strictly newer timestamp lets the caller write.
				if (timestamp <= cursor.getLong(cursor.getColumnIndexOrThrow("timestamp"))) {
					return true;	//we already have a newer key
				}
			}
		} finally {
			Io.closeQuietly(cursor);
		}

		return false;
	}

	/**
	 * Fetch a row from changelog table which fingerprint matches with the provided value
	 * @param context context to use
	 * @param accountId used account id
	 * @param fingerprint fingerprint to match
	 * @return Cursor with one row if found in the database, else no row.
	 */
	public static Cursor getChangelogRow(Context context, long accountId, String fingerprint) {
		// Fingerprints are stored upper-cased with Locale.US, so the lookup normalises the same
		// way.
		String upperCaseFingerprint = fingerprint.toUpperCase(Locale.US);
		String selection = "account_id = ? AND fingerprint = ?";
		String[] selectionArgs = new String[]{String.valueOf(accountId), upperCaseFingerprint};
		return context.getContentResolver().query(PgpProvider.getPgpChangelogUri(context), null, selection, selectionArgs, null);
	}

	/**
	 * get all keys and method of changes to the keyserver
	 * @param context app context
	 * @param accountId account id
	 */
	@Nullable
	public static Cursor getChangelog(@NonNull Context context, long accountId) {
		String selection = "account_id=?";
		String[] selectionArgs = new String[]{String.valueOf(accountId)};
		return context.getContentResolver().query(PgpProvider.getPgpChangelogUri(context), null,
				selection, selectionArgs, null);
	}

	/**
	 * get all unexecuted keys and method of changes to the keyserver
	 * @param context app context
	 * @param accountId account id
	 * @return Cursor containing all unexecuted entries.
	 */
	public static Cursor getUnexecutedChangelogRows(Context context, long accountId) {
		// Executed is compared with the string "0", matching rows stored through the boolean put
		// in saveKeyringToChangelog.
		String selection = "account_id=? AND executed= ? ";
		String[] selectionArgs = new String[]{String.valueOf(accountId), "0"};
		return context.getContentResolver()
				.query(PgpProvider.getPgpChangelogUri(context), null, selection,
						selectionArgs, "account_id ASC");
	}

	/**
	 * Remove an entry from the changelog table.
	 * @param context app context
	 * @param id id of the element that should be deleted
	 * @return true if an entry was deleted
	 */
	public static boolean removeChangelogEntry(Context context, int id) {
		String selection = "_id=?";
		String[] selectionArgs = new String[]{String.valueOf(id)};
		return context.getContentResolver().delete(PgpProvider.getPgpChangelogUri(context),
				selection, selectionArgs) > 0;
	}

	/**
	 * Remove all keyring entries from the changelog table
	 * @param context caller context
	 * @param accountId used account id.
	 * @return number of affected rows.
	 */
	public static int removeAllKeysFromChangelog(@NonNull Context context, long accountId) {
		String selection = "account_id = ?";
		String[] selectionArgs = new String[]{String.valueOf(accountId)};
		return context.getContentResolver().delete(PgpProvider.getPgpChangelogUri(context),
				selection, selectionArgs);
	}

	/**
	 * remove the emails of a key from KeyETag table
	 * @param context app context
	 * @param fingerprint fingerprint of the key whose emails should be removed
	 * @param accountId active account id
	 */
	public static boolean removeEntryFromKeyETagsTableByFingerprint(Context context, String fingerprint, long accountId) {
		// if multiple entries with the same email occur remove all
		String selection = "account_id=? AND email"
				+ " IN (SELECT key_ring_view.user_email FROM key_ring_view"
				+ " WHERE key_ring_view.fingerprint= ?" + ")";

		String[] selectionArgs = new String[]{String.valueOf(accountId), fingerprint.toUpperCase(Locale.US)};
		return context.getContentResolver().delete(PgpProvider.getPgpKeyETagsUri(context),
				selection, selectionArgs) > 0;
	}

	/**
	 * remove an email from KeyETag table
	 * @param context app context
	 * @param email that should be removed
	 * @param accountId active account id
	 */
	public static boolean removeEntryFromKeyETagsTableByEmail(Context context, String email, long accountId) {
		// if multiple entries with the same email occur remove all
		String selection = "account_id=? AND email=?";
		String[] selectionArgs = new String[]{String.valueOf(accountId), email.toLowerCase(Locale.US)};
		return context.getContentResolver().delete(PgpProvider.getPgpKeyETagsUri(context),
				selection, selectionArgs) > 0;
	}

	/**
	 * delete all elements from the KeyETagTable
	 * @param context app context
	 * @param accountId account id the app uses
	 * @return number of deleted etags
	 */
	public static int removeAllFromKeyETagsTable(@NonNull Context context, long accountId) {
		String selection = "account_id = ? ";
		String[] selectionArgs = new String[]{String.valueOf(accountId)};
		return context.getContentResolver().delete(PgpProvider.getPgpKeyETagsUri(context),
				selection, selectionArgs);
	}

	/**
	 * Add new entry to the KeyETagsTable.
	 * @param context app context
	 * @param email email address that the Etag is added for
	 * @param etag value of the ETag
	 * @param accountId used account Id
	 */
	public static void addEntryToKeyETagsTable(Context context, String email, String etag, long accountId) {
		ContentValues cv = new ContentValues();
		cv.put("account_id", accountId);
		cv.put("email", email.toLowerCase(Locale.US));
		cv.put("etag", etag);
		context.getContentResolver().insert(PgpProvider.getPgpKeyETagsUri(context), cv);
	}

	/**
	 * Retrieve existing Etag for a given email address from the KeyETagTable
	 * @param context app context
	 * @param email email address the ETag is stored for
	 * @param accountId used account id
	 * @return string of the retrieved ETag, if not existing, return null
	 */
	@Nullable
	public static String getEtagFromKeyETagsTable(Context context, String email, long accountId) {
		String etag = null;
		String selection = "account_id =? AND email =? ";
		String[] selectionArgs = new String[]{String.valueOf(accountId), email.toLowerCase(Locale.US)};
		Cursor cursor = context.getContentResolver()
				.query(PgpProvider.getPgpKeyETagsUri(context), null,
						selection, selectionArgs, null);

		// Only the first row is used when several ETags exist for one address.
		try {
			if (cursor != null && cursor.getCount() != 0) {
				// take the first entry
				cursor.moveToFirst();
				etag = cursor.getString(cursor.getColumnIndexOrThrow("etag"));
			}
		} finally {
			Io.closeQuietly(cursor);
		}

		return etag;
	}

	/**
	 * This function generates a String consisting of n question marks, which will be used
	 * as placeholders when preparing an SQL-Statement
	 * @param len positive int
	 * @return a string consisting of n question marks and n-1 commas for using them in an SQL-Statement
	 */
	private static String makePlaceholders(int len) {
		if (len < 1) {
			// It will lead to an invalid query anyway ..
			throw new IllegalArgumentException("Length is minimum 1");
		} else {
			StringBuilder sb = new StringBuilder(len * 2 - 1);
			sb.append("?");
			for (int i = 1; i < len; i++) {
				sb.append(",?");
			}
			return sb.toString();
		}
	}

	/**
	 * Defaults to true when no row exists for the account, so a missing flag is treated as
	 * modified.
	 */
	public static boolean isChangelogModified(@NonNull Context context, long accountId) {

		String selection = "account_id = ?";
		String[] selectionArgs = new String[]{String.valueOf(accountId)};

		boolean isModified = true;
		Cursor cursor = context.getContentResolver()
				.query(PgpProvider.getPgpChangelogModUri(context), null, selection, selectionArgs, null);

		try {
			if (cursor != null && cursor.moveToFirst()) {
				int isModifiedInt = cursor.getInt(cursor.getColumnIndexOrThrow("modified"));
				isModified = isModifiedInt == 1;
			}
		} finally {
			Io.closeQuietly(cursor);
		}

		return isModified;
	}

	/**
	 * Writes the flag by insert; how an existing row for the account is handled depends on the
	 * provider.
	 */
	public static void setChangelogModified(@NonNull Context context, long accountId, boolean modified) {
		ContentValues cv = new ContentValues();
		cv.put("modified", modified);
		cv.put("account_id", accountId);
		context.getContentResolver().insert(PgpProvider.getPgpChangelogModUri(context), cv);
	}

	public static void removeChangelogModified(@NonNull Context context, long accountId) {
		String selection = "account_id = ?";
		String[] selectionArgs = new String[]{String.valueOf(accountId)};
		context.getContentResolver().delete(PgpProvider.getPgpChangelogModUri(context), selection, selectionArgs);
	}

	/**
	 * This function checks if a list of key-ids already exists in the key_view table
	 * @param masterKeyId the masterKeyId which will be excluded from check
	 * @return true if a key-id already exists.
	 */
	public static boolean hasKeyIdCollisions(@NonNull Context context, long accountId,
												 long masterKeyId, @NonNull List<Long> keyIds) {
		// too many selection args break the query
		if (keyIds.size() > 999) {
			throw new IllegalArgumentException("Amount of subkeys is more than 999, further actions will break database");
		}
		String selection = "account_id = ? AND key_id"
				+ " in (" + makePlaceholders(keyIds.size()) + ") "
				+ "AND master_key_id != ? ";

		List<String> selectionArgs = new ArrayList<>();

		// Argument order must follow the placeholders: account id, then each key id, then the
		// excluded master key id.
		selectionArgs.add(String.valueOf(accountId));

		for (Long keyId : keyIds) {
			selectionArgs.add(String.valueOf(keyId));
		}

		selectionArgs.add(String.valueOf(masterKeyId));

		String[] selectionArgsArray = selectionArgs.toArray(new String[selectionArgs.size()]);

		boolean keyCollision = false;

		Cursor cursor = null;

		try {
			cursor = context.getContentResolver().query(PgpProvider.getPgpKeyViewUri(context), null,
					selection, selectionArgsArray, null);

			if (cursor != null && cursor.getCount() > 0) {
				keyCollision = true;
			}

		} finally {
			Io.closeQuietly(cursor);
		}
		return keyCollision;
	}

	/**
	 * Reads every key file of every account and imports each through KeyManager; failures are
	 * logged and the loop continues.
	 */
	public static void reimportKeys(@NonNull final Context context) {
		// IMPORTANT: Call this only once, cause it will import all the key files of all the accounts.
		long timeStart = System.currentTimeMillis();

		final ArrayList<Pair<String, Long>> paths = new ArrayList<>();

		Cursor cursor = context.getContentResolver().query(PgpProvider.getPgpKeyFileUri(context),
				null, null, null, null);

		if (cursor != null) {
			try {
				while (cursor.moveToNext()) {
					paths.add(Pair.create(cursor.getString(cursor.getColumnIndexOrThrow("key_uri")),
							cursor.getLong(cursor.getColumnIndexOrThrow("account_id"))));
				}
			} finally {
				Io.closeQuietly(cursor);
			}
		}

		// One KeyManager per account, created on first use and reused for that account's remaining
		// files.
		final Map<Long, KeyManager> keyManagerMap = new HashMap<>();

		for (final Pair<String, Long> key : paths) {
			KeyManager keyManager = keyManagerMap.get(key.second);
			if (keyManager == null) {
				keyManager = KeyManager.fromAccountId(key.second);
				keyManagerMap.put(key.second, keyManager);
			}
			try {
				// A non-file uri throws IllegalArgumentException here, which the catch below does
				// not cover.
				keyManager.importStream(context, new FileInputStream(getFileFromString(key.first)), true);
			} catch (IOException | PrettyGoodException e) {
				Timber.e(e, "reimport failed for key");
			}
		}

		long timeTotal = System.currentTimeMillis() - timeStart;
		Timber.i("Time spent: %s ms", timeTotal);

	}
}
