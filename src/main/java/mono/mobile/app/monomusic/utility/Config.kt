/*
 * Holds app-wide string constants in one singleton object: the two service endpoints, a
 * preferences name, notification keys, type and prefix tags, token keys, state and error codes,
 * month names and a platform tag.
 */
package mono.mobile.app.monomusic.utility

object Config {
    /**
     * Only the two endpoint URLs are read-only; every other member is a var, so any code can
     * reassign it for the whole process.
     */
    val BASE_URL = "https://api-music.music-service.example/v1/graphql"
    val BASE_URL_DEV = "https://api-dev-music.music-service.example/v1/graphql"
    var SHARED_PREF = "mono_music"

    var FORMAT_POSITION = "0000"

    // Notification

    var NOTI_NOTIFICATION_ID = "notification_id"
    var NOTI_PREFIX = "prefix"
    var NOTI_CONTENT_ID = "content_id"
    var NOTI_ARTIST_ID = "artist_id"
    var NOTI_MONTH = "month"
    var NOTI_YEAR = "year"


    var TYPE_BANNER = "BANNER"
    var TYPE_LINK = "LINK"

    var PREFIX_NEWS = "NEWS"
    var PREFIX_ARTIST_SCHEDULE = "ARTIST_SCHEDULE"
    var PREFIX_OFFICIAL_MV = "OFFICIAL_MV"
    var PREFIX_MUSIC = "MUSIC"
    var PREFIX_ARTIST = "ARTIST"
    var PREFIX_LINK = "LINK"

    var TOKEN = "token"
    var FCM_TOKEN = "fcm_token"

    var GENDER_MALE = "male"
    var GENDER_FEMALE = "female"

    var STATE_ACTIVE = "active"
    var STATE_UPDATE = "update"
    var STATE_WARNING = "warning"

    var ERROR_UNAUTHORIZED = "unauthorized"
    var ERROR_ARTIST_NOT_FOUND = "artist_not_found"

    // Month

    var MONTH_JAN = "ม.ค."
    var MONTH_FEB = "ก.พ."
    var MONTH_MAR = "มี.ค."
    var MONTH_APR = "เม.ย."
    var MONTH_MAY = "พ.ค."
    var MONTH_JUN = "มิ.ย."
    var MONTH_JUL = "ก.ค."
    var MONTH_AUG = "ส.ค."
    var MONTH_SEP = "ก.ย."
    var MONTH_OCT = "ต.ค."
    var MONTH_NOV = "พ.ย."
    var MONTH_DEC = "ธ.ค."

    /**
     * Uppercase English month names, in the same January-to-December order as the abbreviated set
     * above.
     */
    var FULL_MONTH_JAN = "JANUARY"
    var FULL_MONTH_FEB = "FEBRUARY"
    var FULL_MONTH_MAR = "MARCH"
    var FULL_MONTH_APR = "APRIL"
    var FULL_MONTH_MAY = "MAY"
    var FULL_MONTH_JUN = "JUNE"
    var FULL_MONTH_JUL = "JULY"
    var FULL_MONTH_AUG = "AUGUST"
    var FULL_MONTH_SEP = "SEPTEMBER"
    var FULL_MONTH_OCT = "OCTOBER"
    var FULL_MONTH_NOV = "NOVEMBER"
    var FULL_MONTH_DEC = "DECEMBER"

    // Tracking

    var TRACKING_PLATFORM = "ANDROID"
}
