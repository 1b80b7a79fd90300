/*
 * Shared helpers for the SDK: a fixed HTML page for failed client authentication, manifest
 * meta-data lookup, JSON values read from asset files, a check for the transfer provider package,
 * and network status. The asset readers join every line of a file, parse it as one JSON object and
 * concatenate the values of the requested keys; readConfigValues also prefixes the host from the
 * config asset, which is how ProfileService gets its URL.
 */
package com.brarevan.sdk.android.util

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import org.json.JSONException
import org.json.JSONObject

object SdkUtils {
    fun getAuthFailedPage(): String {
        // The style centers the message by displaying html as an auto-margined table and body as a
        // vertically middled cell.
        return "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "    <meta charset=\"utf-8\" />\n" +
                "    <meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">\n" +
                "    <title>Client authentication failed</title>\n" +
                "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n" +
                "    <style>\n" +
                "    html, body {\n" +
                "        height: 100%;\n" +
                "    }\n" +
                "\n" +
                "    html {\n" +
                "        display: table;\n" +
                "        margin: auto;\n" +
                "    }\n" +
                "\n" +
                "    body {\n" +
                "        display: table-cell;\n" +
                "        vertical-align: middle;\n" +
                "        font-size: 18px;\n" +
                "    }\n" +
                "    </style>\n" +
                "</head>\n" +
                "<body>\n" +
                "    Client authentication failed.\n" +
                "</body>\n" +
                "</html>"
    }

    fun getMetaData(context: Context, name: String): String? {
        try {
            val ai = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            ai?.metaData?.let{
                // it[name] is nullable, so a key missing from an existing bundle yields the string
                // "null"; null comes back only when there is no meta-data bundle or the package
                // lookup fails.
                return it[name].toString()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            ErrorReporter.logWarning(e.toString())
        }
        return null
    }

    //由serverDataName中keys尋找對應value值
    fun readAssetValues(context: Context, serverDataName: String, vararg keys: String): String {
        // With keys a and b over {"a":"x","b":"y"} the result is "xy"; a read or parse failure is
        // logged and whatever was gathered before it, possibly nothing, is returned.
        var value = ""
        var reader: BufferedReader? = null
        try {
            reader = BufferedReader(InputStreamReader(context.assets.open(serverDataName), "UTF-8"))
            var mLine: String = ""
            //讀取全部檔案
            reader.readLines().forEach {
                mLine += it
            }
            keys.forEach {
                value += JSONObject(mLine).getString(it)
            }
        } catch (e: IOException) {
            ErrorReporter.logWarning(e.toString())
        }catch (e: JSONException){
            ErrorReporter.logWarning(e.toString())
        } finally {
            if (reader != null) {
                reader.close()
            }
        }
        return value
    }

    fun isTransferProviderInstalled(context: Context): Boolean {
        val pm = context.packageManager
        try {
                // The package name comes from the transferProviderPackageName key of the
                // transfer.txt asset; true means the lookup did not throw.
                pm.getPackageInfo(readAssetValues(context, "transfer.txt", "transferProviderPackageName"), PackageManager.GET_ACTIVITIES)
                return true
        } catch (e: PackageManager.NameNotFoundException) {
            ErrorReporter.logWarning(e.toString())
            return false
        }
    }

    // serverDataName 是 寫在assets 資料夾裡面的檔名
    // keys是json格式下 target key
    fun readConfigValues(context: Context, serverDataName: String, vararg keys: String): String {
        var value = ""
        //取得固定的網域位置
        val path = readAssetValues(context, "config", "host")
        var reader: BufferedReader? = null
        try {
            reader = BufferedReader(InputStreamReader(context.assets.open(serverDataName), "UTF-8"))
            var mLine: String = ""
            //讀取全部檔案
            reader.readLines().forEach {
                mLine += it
            }
            keys.forEach {
                value += JSONObject(mLine).getString(it)
            }
        } catch (e: IOException) {
            ErrorReporter.logWarning(e.toString())
        }catch (e: JSONException){
            ErrorReporter.logWarning(e.toString())
        } finally {
            if (reader != null) {
                reader.close()
            }
        }

        return path + value
    }

    fun isNetworkAvailable(context: Context): Boolean {
        val connMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network gives null, which compares unequal to true and returns false.
        return connMgr.getActiveNetworkInfo()?.isConnectedOrConnecting == true
    }
}
