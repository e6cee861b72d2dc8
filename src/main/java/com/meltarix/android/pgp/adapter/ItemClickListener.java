package com.meltarix.android.pgp.adapter;

import android.view.View;

/**
 * Clicks on a key ring row and on its share icon.
 */
public interface ItemClickListener {

    void onItemClicked(View view, int position);

    void onShareOwnPublicKeyClicked();
}
