/*
 * Custom view that inflates one key row layout and fills it from a keyring, a key-info wrapper or
 * a database cursor. All three public updaters feed the same private update method, which sets the
 * name, email, dates, capability letters, status labels, icons and fingerprint text. The mode
 * argument picks which of these are shown. The same instance can be refilled with another key, as
 * when a list row is reused.
 */
package com.meltarix.android.pgp.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.core.util.Pair;

import com.meltarix.android.pgp.R;
import com.meltarix.android.pgp.openpgp.PGPKeyInfoWrapper;
import com.meltarix.android.pgp.openpgp.PGPKeyRingWrapper;
import com.meltarix.android.pgp.openpgp.PGPMetaKeyWrapper;
import com.meltarix.android.pgp.utils.PgpFormattingUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.SimpleDateFormat;

public class KeyView extends FrameLayout {

    /**
     * The four modes a caller passes to the updaters; the KeyViewMode annotation limits arguments
     * to these values.
     */
    public static final int MODE_FULL = 0;
    public static final int MODE_KEY_INFO = 1;
    public static final int MODE_SHORT = 2;
    public static final int MODE_FULL_LIST = 3;

    private ImageView infoIcon;
    private TextView name;
    private TextView email;
    private TextView fingerprint;
    private TextView createdAt;
    private TextView expiresAt;
    private TextView revoked;
    private TextView expired;
    private TextView capabilities;
    private View expiresAtCaption;
    private View createdAtCaption;
    private View shareKeyIcon;
    /**
     * One formatter per view, used only by update to turn the creation and expiry values into
     * day.month.year text.
     */
    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy");

    public KeyView(Context context) {
        super(context);
        init(context);
    }

    public KeyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public KeyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public KeyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);

    }

    /**
     * Inflates the layout as a child of this view and caches its children; every constructor calls
     * this first because update dereferences all of these fields.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.key_ring_view, this, true);

        infoIcon = findViewById(R.id.keyring_item_icon);
        name = findViewById(R.id.keyring_item_name);
        email = findViewById(R.id.keyring_item_email);
        fingerprint = findViewById(R.id.keyring_item_fingerprint);
        createdAt = findViewById(R.id.keyring_item_created_at);
        expiresAt = findViewById(R.id.keyring_item_expires_at);
        revoked = findViewById(R.id.keyring_item_revoked);
        expired = findViewById(R.id.keyring_item_expired);
        capabilities = findViewById(R.id.keyring_item_capabilities);
        expiresAtCaption = findViewById(R.id.keyring_item_expires_at_caption);
        createdAtCaption = findViewById(R.id.keyring_item_created_at_caption);
        shareKeyIcon = findViewById(R.id.keyring_item_share);
    }

    public void updateKeyRingInfo(final PGPKeyRingWrapper keyRingInfo, @KeyViewMode final int mode) {
        // Only the first user ID is shown, split into a name and an email by PgpFormattingUtil; a
        // keyring with no user IDs gets empty strings, which hides the name row.
        if (!keyRingInfo.getUserIds().isEmpty()) {
            Pair<String, String> userId = PgpFormattingUtil.parseUserId(keyRingInfo.getUserIds().get(0));
            update(keyRingInfo.getMasterKey(), userId.first, userId.second, mode);
        } else {
            update(keyRingInfo.getMasterKey(), "", "", mode);
        }
    }

    /**
     * Any PGPMetaKeyWrapper will do here, so the keyring master key and key-info wrappers share
     * this one path.
     */
    private void update(PGPMetaKeyWrapper keyRingInfo, String name, String email, @KeyViewMode int mode) {
        // Key-info mode swaps the name and email for capability letters: "e" for encryption, "s"
        // for signing, so a key with both shows "es" and one with neither shows an empty text.
        if (mode == MODE_KEY_INFO) {
            capabilities.setVisibility(VISIBLE);
            StringBuilder builder = new StringBuilder();
            if (keyRingInfo.isEncryptionKey()) {
                builder.append("e");
            }
            if (keyRingInfo.isSigningKey()) {
                builder.append("s");
            }
            capabilities.setText(builder);
            this.name.setVisibility(GONE);
            this.email.setVisibility(GONE);
        } else {
            capabilities.setVisibility(GONE);
            this.email.setVisibility(VISIBLE);
            // An empty name hides its row, but the email row stays visible even when the email
            // text is empty.
            if (TextUtils.isEmpty(name)) {
                this.name.setVisibility(GONE);
            } else {
                this.name.setVisibility(VISIBLE);
                this.name.setText(name);
            }
            this.email.setText(email);
        }
        if (mode == MODE_SHORT) {
            expiresAt.setVisibility(GONE);
            createdAt.setVisibility(GONE);
            createdAtCaption.setVisibility(GONE);
            expiresAtCaption.setVisibility(GONE);
        } else {
            createdAt.setText(format.format(keyRingInfo.getCreationDate()));
            // An expiry value of 0 means the key never expires and shows the string resource
            // instead of a date.
            expiresAt.setText((keyRingInfo.getExpiresAt() != 0) ?
                    format.format(keyRingInfo.getExpiresAt()) :
                    getResources().getString(R.string.pgp_key_view_expiry_never));
        }
        // The share icon appears only in full-list mode and only when the key type equals
        // "private"; every other mode hides both icons.
        if(mode == MODE_FULL_LIST){
            infoIcon.setVisibility(VISIBLE);
            if("private".equals(keyRingInfo.getType())){
                shareKeyIcon.setVisibility(VISIBLE);
            } else {
                shareKeyIcon.setVisibility(GONE);
            }
        } else {
            infoIcon.setVisibility(GONE);
            shareKeyIcon.setVisibility(GONE);
        }

        // Revoked and expired labels and the fingerprint are set in every mode, regardless of the
        // branches above.
        revoked.setVisibility(keyRingInfo.isRevoked() ? VISIBLE : GONE);
        expired.setVisibility(keyRingInfo.isExpired() ? VISIBLE : GONE);
        fingerprint.setText(PgpFormattingUtil.formatHex(keyRingInfo.getFingerprintEncoded(), true));
    }

    /**
     * Wraps the cursor in a PGPKeyInfoWrapper and renders it the same way as the overload below.
     */
    public void updateKeyRingInfo(final Cursor keyInfoCursor, @KeyViewMode final int mode) {
        PGPKeyInfoWrapper keyInfo = new PGPKeyInfoWrapper(keyInfoCursor);
        update(keyInfo, keyInfo.getName(), keyInfo.getEmail(), mode);
    }

    public void updateKeyRingInfo(final PGPKeyInfoWrapper keyInfo, @KeyViewMode final int mode) {
        update(keyInfo, keyInfo.getName(), keyInfo.getEmail(), mode);
    }

    /**
     * Source-retention IntDef, so lint checks mode arguments against the four constants while
     * nothing is kept at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({MODE_FULL, MODE_KEY_INFO, MODE_SHORT, MODE_FULL_LIST})
    public @interface KeyViewMode {
    }
}
