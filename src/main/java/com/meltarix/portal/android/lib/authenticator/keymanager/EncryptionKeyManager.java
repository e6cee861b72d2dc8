package com.meltarix.portal.android.lib.authenticator.keymanager;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.util.Map;
import java.util.Set;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import timber.log.Timber;

/**
 * This class is responsible for managing a single AES key, stored in shared preferences. A key
 * value should be kept secret since its purpose is to encrypt secret data.
 *
 * <p>The key can be retrieved by calling {@link #getKey()}; it is generated and saved on first use.
 */
@Deprecated
public class EncryptionKeyManager implements KeyManager {

  /** The output key length. */
  private static final int OUTPUT_KEY_LENGTH = 256;

  /** The name of the shared preference holding the key. */
  private static final String PREFERENCE_AES_KEY = "key";

  private final SharedPreferences preferences;
  /**
   * Set once by getKey and then reused. Access is guarded by getKey's lock.
   */
  private SecretKey cachedKey;

  /**
   * Constructor.
   *
   * @param sharedPreferences the preferences the key is stored in
   */
  public EncryptionKeyManager(SharedPreferences sharedPreferences) {
    preferences = sharedPreferences;
  }

  @Override
  public synchronized SecretKey getKey() throws KeySaveFailedException {
    try {
      if (cachedKey == null) {
        // SecretKey not loaded already
        SecretKey key = loadSecretKey(PREFERENCE_AES_KEY); // Attempt to load

        if (key == null) {
          // AES Key not generated yet, we need to create it and save the key
          key = generateKey();
          // The save runs before caching, so a failed save throws and leaves the cache empty, and
          // the next call tries again.
          saveSecretKey(key, PREFERENCE_AES_KEY);
        }

        cachedKey = key;
      }
      return cachedKey;

    } catch (NoSuchAlgorithmException e) {
      Timber.w(e, "NoSuchAlgorithmException when trying to get Key");
    } catch (NoSuchProviderException e) {
      Timber.e(e, "NoSuchProviderException");
    }

    return null;
  }

  private SecretKey generateKey()
      throws NoSuchAlgorithmException, NoSuchProviderException {
    SecureRandom sr = new SecureRandom();
    KeyGenerator generator = KeyGenerator.getInstance("AES");
    generator.init(OUTPUT_KEY_LENGTH, sr);
    return generator.generateKey();
  }

  @SuppressLint("ApplySharedPref")
  private void saveSecretKey(SecretKey key, String preferenceName)
      throws KeySaveFailedException {
    final String encryptedKey = Base64.encodeToString(key.getEncoded(), Base64.DEFAULT);
    // Any stored key or leftover marker blocks the save. Since getKey only saves after finding no
    // key, this fires when only markers remain.
    if (getNumberOfSavedKeys() > 0) {
      throw new KeySaveFailedException("There is already another key saved. Don't overwrite.");
    }

    SharedPreferences.Editor editor = preferences.edit();
    editor.putString(preferenceName, encryptedKey);
    // Marker entry with the "key_" prefix that getNumberOfSavedKeys counts. Its suffix comes from
    // key.toString().
    editor.putString(preferenceName + "_" + key.toString(), "has been saved");

    // Immediately write to the disk
    if (!editor.commit()) {
      throw new KeySaveFailedException("Failed to save the newly generated key");
    }
  }

  private SecretKey loadSecretKey(String preferenceName) {
    final String encodedKey = preferences.getString(preferenceName, "");
    // Covers both a missing preference and an empty stored string.
    if (TextUtils.isEmpty(encodedKey)) {
      return null; // Key not being saved yet
    }
    SecretKey key = null;
    // Malformed Base64 makes decode throw IllegalArgumentException, which is not caught here.
    final byte[] encryptedKey = Base64.decode(encodedKey, Base64.DEFAULT);
    key = new SecretKeySpec(encryptedKey, 0, encryptedKey.length, "AES");
    return key;
  }

  @Override
  public int getNumberOfSavedKeys() {
    int numberOfKeys = 0;

    // A fully saved key counts twice, once for the value and once for its marker, so the normal
    // result is 2 rather than 1.
    if (loadSecretKey(PREFERENCE_AES_KEY) != null) {
      ++numberOfKeys;
    }
    final Map<String, ?> allEntries = preferences.getAll();
    final Set<String> keys = allEntries.keySet();

    for (String key : keys) {
      if (key.startsWith(PREFERENCE_AES_KEY + "_")) {
        ++numberOfKeys;
      }
    }

    return numberOfKeys;
  }

  @SuppressWarnings("WeakerAccess")
  public void deleteKey() {
    SharedPreferences.Editor editor = preferences.edit();
    editor.remove(PREFERENCE_AES_KEY);
    // getAll reads committed state, so the removal queued above does not affect this listing.
    final Map<String, ?> allEntries = preferences.getAll();
    final Set<String> keys = allEntries.keySet();

    for (String key : keys) {
      if (key.startsWith(PREFERENCE_AES_KEY + "_")) {
        editor.remove(key);
      }
    }
    // The commit result is not checked.
    editor.commit();
  }

  /** Thrown when something goes wrong during the key saving operation. */
  public static class KeySaveFailedException extends Exception {

    KeySaveFailedException() {
      super();
    }

    KeySaveFailedException(String message) {
      super(message);
    }

    KeySaveFailedException(String message, Throwable cause) {
      super(message, cause);
    }

    KeySaveFailedException(Throwable cause) {
      super(cause);
    }
  }
}
