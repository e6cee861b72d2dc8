/*
 * Builds a product token for the running app from its own package metadata, for use in a
 * User-Agent style header; the token is assembled once in the constructor, and appendTo only
 * writes the prepared delegate.
 */
package com.meltarix.davsync.davclient.okhttp;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Locale;

import org.dmfs.httpessentials.types.CommentedProduct;
import org.dmfs.httpessentials.types.Product;
import org.dmfs.httpessentials.types.SafeToken;
import org.dmfs.httpessentials.types.SimpleComment;

public final class ApplicationProduct implements Product
{

	private final Product delegate;


	public ApplicationProduct(Context context)
	{
		ApplicationInfo applicationInfo = context.getApplicationInfo();

		try
		{
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			// The result has the form label/versionName (packageName/versionCode; locale);
			// formatting with the English locale keeps the version code in ASCII digits whatever
			// the device locale is.
			delegate = new CommentedProduct(
				new SafeToken(context.getString(applicationInfo.labelRes)),
				new SafeToken(packageInfo.versionName),
				new SimpleComment(
					String.format(
						Locale.ENGLISH,
						"%s/%d; %s",
						packageInfo.packageName,
						packageInfo.versionCode,
						Locale.getDefault().toString())));
		}
		catch (PackageManager.NameNotFoundException e)
		{
			// Looking up the app's own package is not expected to fail, so the checked exception
			// is rethrown as an unchecked one.
			throw new RuntimeException(String.format("Ouch! PackageManager couldn't find our own Package %s.", context.getPackageName()), e);
		}
	}


	@Override
	public void appendTo(StringBuilder stringBuilder)
	{
		delegate.appendTo(stringBuilder);
	}

}
