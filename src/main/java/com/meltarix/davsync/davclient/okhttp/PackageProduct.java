/*
 * Product token with a fixed package name and version, commented with the given branch and the
 * word release; appendTo and toString both defer to the delegate built here.
 */
package com.meltarix.davsync.davclient.okhttp;

import android.text.TextUtils;

import org.dmfs.httpessentials.types.CommentedProduct;
import org.dmfs.httpessentials.types.Product;
import org.dmfs.httpessentials.types.SafeToken;
import org.dmfs.httpessentials.types.SimpleComment;

public final class PackageProduct implements Product {

    private final Product delegate;


    public PackageProduct(String branch) {
        // E.g. a branch of main gives the comment main; release.
        delegate = new CommentedProduct(
            new SafeToken("com.meltarix.davsync"),
            new SafeToken("10.74.0"),
            new SimpleComment(TextUtils.join("; ", new String[] { branch, "release" })));
    }


    @Override
    public void appendTo(StringBuilder stringBuilder) {
        delegate.appendTo(stringBuilder);
    }


    @Override
    public String toString() {
        return delegate.toString();
    }

}
