package com.meltarix.portal.android.lib.debug;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;

import timber.log.Timber;

public class DatabaseDebugUtil {

	private DatabaseDebugUtil() {
		// Util classes have no public constructor
	}
	
	/**
	 * Copies all DB files of a certain application to /Download/YourLogPrefix/
	 * 
	 * Make sure you have the permission "android.permission.WRITE_EXTERNAL_STORAGE"
	 * 
	 * @param context - the context
	 * @param logPrefix - the log prefix and the dir name
	 * @return the amount of db files copied
	 */
	public static int dumpAllDbsToSdCard(Context context, String logPrefix) {
		// The minute-resolution timestamp keeps dumps from separate runs apart, but two dumps in
		// the same minute overwrite each other.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd_HHmm", Locale.getDefault());
		String dateWithTime = df.format(new Date());

		String downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + logPrefix + "/";
		
		int copiedDbs = 0;
		String[] allDbNames = context.databaseList();
		for (String dbName : allDbNames) {
			// Only names with a ".db" extension (any case) are copied, so companion files like
			// journals are skipped.
			if ("db".equalsIgnoreCase(FilenameUtils.getExtension(dbName))) {
				copyDbFileToDownloadDirectoryWithDatePrefix(context, logPrefix, dateWithTime, dbName, downloadDir);
				// The count grows even when the copy fails, since errors are only logged inside
				// the helper.
				copiedDbs++;
			} 
		}
		
		return copiedDbs;
	}

	private static void copyDbFileToDownloadDirectoryWithDatePrefix(Context context, String logPrefix,
			String dateWithTime, String dbName, String downloadDir) {
		File dbFile = context.getDatabasePath(dbName);
		// Example: "mail.db" at 2020-01-31 14:05 becomes "mail_2020-01-31_1405.db".
		String filenameWithDateTime = FilenameUtils.getBaseName(dbName) + "_" + dateWithTime + "." + FilenameUtils.getExtension(dbName);
		File extDbFile = new File(downloadDir, filenameWithDateTime);
		
		try {
			// FileUtils.copyFile creates missing parent directories, so the logPrefix folder needs
			// no separate mkdirs.
			FileUtils.copyFile(dbFile, extDbFile);
			Timber.e(logPrefix + "Dumped DB to " + extDbFile);
		} catch (IOException e) {
			Timber.e(e, "%sCould not copy DB File to SD Card", logPrefix);
		}
	}

}
