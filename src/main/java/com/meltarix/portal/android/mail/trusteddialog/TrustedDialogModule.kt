package com.meltarix.portal.android.mail.trusteddialog

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import androidx.room.Room
import com.meltarix.portal.android.cocos.model.context.CocosContextBuilder
import com.meltarix.portal.android.mail.trusteddialog.cocosconfig.TrustedDialogConfigHandler
import com.meltarix.portal.android.mail.trusteddialog.database.TrustedDialogDatabase
import com.meltarix.portal.android.mail.trusteddialog.network.TrustedDialogCocosConfiguration

/**
 * Sets up the trusted dialog module: its database, the CoCoS download of the trusted dialog
 * document and the repo. init must run before trustedDialogComponent is read.
 */
object TrustedDialogModule {

    @JvmStatic
    lateinit var trustedDialogComponent: TrustedDialogComponent
        private set

    @JvmStatic
    fun init(context: Context, moduleAdapter: TrustedDialogModuleAdapter) {
        val database = Room
            .databaseBuilder(context, TrustedDialogDatabase::class.java, TrustedDialogDatabase.DATABASE_NAME)
            .fallbackToDestructiveMigration()
            .build()
        val trustedDialogDao = database.trustedDialogDao()
        val cocosConfiguration = TrustedDialogCocosConfiguration(
            endpointUrl = moduleAdapter.endpointUrl,
            bundleId = moduleAdapter.trustedDialogCocosBundleId,
            deviceClass = moduleAdapter.deviceClass,
            packageInfo = getPackageInfo(context),
            bucket = moduleAdapter.getCocosBucket(),
            contextBuilder = CocosContextBuilder()
        )
        val repo = TrustedDialogRepo(
            TrustedDialogConfigHandler(trustedDialogDao),
            trustedDialogDao,
            TrustedDialogCocosRequestExecutor(cocosConfiguration, moduleAdapter.okHttpClient)
        )
        trustedDialogComponent = object : TrustedDialogComponent {
            override val trustedDialogRepo = repo
        }
    }

    private fun getPackageInfo(context: Context): PackageInfo? = try {
        context.packageManager.getPackageInfo(context.packageName, 0)
    } catch (exception: PackageManager.NameNotFoundException) {
        null
    }
}
