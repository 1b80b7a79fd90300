/*
 * Formats epoch-millisecond timestamps as a string of day, short month name and shifted year, maps
 * two-digit month codes to the month names held in Config, and wraps an HTML fragment in a styled
 * page. getCreatedAt does the date work and passes the month code through convertMonth.
 * toDateFormat is a thin receiver over getCreatedAt, and toFullMonth is a thin receiver over the
 * private convertFullMonth.
 */
package mono.mobile.app.monomusic.extensions

import java.text.SimpleDateFormat
import java.util.Date

import mono.mobile.app.monomusic.utility.Config

fun Long.toDateFormat(): String {
   return getCreatedAt(this)
}

fun String.toFullMonth() : String {
   return convertFullMonth(this)
}

/**
 * Each SimpleDateFormat uses the device's default time zone and locale, so the same instant can
 * give a different day near midnight. The year gets 543 added, so a timestamp on 5 March 2018
 * yields "05", then Config.MONTH_MAR, then 2561.
 */
fun getCreatedAt(time: Long): String {
   val day = SimpleDateFormat("dd").format(Date(time))

   val month = SimpleDateFormat("MM").format(Date(time))
   val thMonth = convertMonth(month)

   val year = SimpleDateFormat("yyyy").format(Date(time))
   val thCalYear = (year.toLong() + 543)

   return "$day $thMonth $thCalYear"
}

/**
 * Only the zero-padded codes "01" to "12" that the "MM" pattern produces are matched; input such
 * as "3" or "13" yields an empty string.
 */
fun convertMonth(month: String): String {
   return when (month) {
      "01" -> Config.MONTH_JAN
      "02" -> Config.MONTH_FEB
      "03" -> Config.MONTH_MAR
      "04" -> Config.MONTH_APR
      "05" -> Config.MONTH_MAY
      "06" -> Config.MONTH_JUN
      "07" -> Config.MONTH_JUL
      "08" -> Config.MONTH_AUG
      "09" -> Config.MONTH_SEP
      "10" -> Config.MONTH_OCT
      "11" -> Config.MONTH_NOV
      "12" -> Config.MONTH_DEC
      else -> ""
   }
}

private fun convertFullMonth(month: String): String {
   return when (month) {
      "01" -> Config.FULL_MONTH_JAN
      "02" -> Config.FULL_MONTH_FEB
      "03" -> Config.FULL_MONTH_MAR
      "04" -> Config.FULL_MONTH_APR
      "05" -> Config.FULL_MONTH_MAY
      "06" -> Config.FULL_MONTH_JUN
      "07" -> Config.FULL_MONTH_JUL
      "08" -> Config.FULL_MONTH_AUG
      "09" -> Config.FULL_MONTH_SEP
      "10" -> Config.FULL_MONTH_OCT
      "11" -> Config.FULL_MONTH_NOV
      "12" -> Config.FULL_MONTH_DEC
      else -> ""
   }
}

/**
 * The receiver is put into the body as-is, and the \$ escapes stop Kotlin from treating the jQuery
 * calls as string templates. The script gives each iframe's parent relative positioning and a 56%
 * bottom padding, so the absolutely positioned iframe fills a box whose height follows its width.
 */
fun String.toHtmlContent(): String {
   return "<html><head><meta name='viewport' content='width=device-width, initial-scale=1'></head><style type='text/css'>@font-face { font-family: 'arial'; src:url('file:///android_asset/fonts/db_helvethaica_x.ttf'); } * {color: #FFFFFF !important; } body { color: #ffffff; } body p { font-family: 'arial'; src:url('file:///android_asset/fonts/db_helvethaica_x.ttf'); } b { font-family: 'arial'; src:url('file:///android_asset/fonts/db_helvethaica_x.ttf'); } div { font-family: 'arial'; src:url('file:///android_asset/fonts/db_helvethaica_x.ttf'); } li { font-family: 'arial'; src:url('file:///android_asset/fonts/db_helvethaica_x.ttf'); } * { max-width : 100%; } img { max-width : 100%; height: auto; margin: auto; }  figure { max-width: 100%; height: auto; margin: auto; text-align: center; } iframe {position: absolute;top: 0;left: 0;width: 100%;height: 100%;}</style><body>$this<script src=\"https://ajax.googleapis.com/ajax/libs/jquery/3.3.1/jquery.min.js\"></script><script>\$(document).ready(function(){\$(\"iframe\").parent().css({\"position\": \"relative\", \"width\": \"100%\", \"heigh\": \"0\", \"padding-bottom\": \"56%\"});});</script></body></html>"
}
