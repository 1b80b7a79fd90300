package mono.mobile.app.monomusic.utility

import android.content.Context

/**
 * Reads the app's own version, as the manifest's versionName gives it (for example "1.0"), for the
 * splash screen and the version check.
 */
class ValidateVersion(private val context: Context) {

    fun getVersionName(): String {
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }
}
