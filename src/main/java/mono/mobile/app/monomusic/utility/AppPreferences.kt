/*
 * Keeps string settings in one private SharedPreferences file, saving each change with a blocking
 * commit. The file handle and editor sit in the companion object, so every instance shares them
 * and one must be constructed before any call.
 */
package mono.mobile.app.monomusic.utility

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences

class AppPreferences(context: Context) {

    init
    {
        sharedPrefs = context.getSharedPreferences(APP_SHARED_PREFS, Activity.MODE_PRIVATE)
        prefsEditor = sharedPrefs.edit()
    }

    // Returns the stored value, or an empty string when the key is absent
    fun has(key: String): String?
    {
        return sharedPrefs.getString(key, "")
    }

    fun setValues(key: String , value: String?)
    {
        prefsEditor.putString(key, value)
        prefsEditor.commit()
    }

    fun clear(key: String)
    {
        prefsEditor.remove(key)
        prefsEditor.commit()
    }

    fun clearAllValues()
    {
        prefsEditor.clear()
        prefsEditor.commit()
    }

    companion object {

        /**
         * Read before any constructor runs, these throw UninitializedPropertyAccessException.
         */
        lateinit var sharedPrefs: SharedPreferences
        lateinit var prefsEditor: SharedPreferences.Editor

        val APP_SHARED_PREFS = AppPreferences::class.java.simpleName
    }


}
