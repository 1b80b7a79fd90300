package mono.mobile.app.monomusic.utility

import com.lauzy.freedom.library.Lrc

import java.io.InputStream

/**
 * Reads a synced-lyrics (.lrc) file for the lyrics view.
 */
object LrcHelper {

    /**
     * One time tag: minutes, seconds, and an optional fraction after '.' or ':' (two digits are
     * hundredths, three are milliseconds).
     */
    private val TIME_TAG = Regex("""\[(\d+):(\d{1,2})(?:[.:](\d{1,3}))?]""")

    /**
     * Parses the stream as UTF-8 text and closes it. A line such as "[00:12.50][01:40.00]text"
     * gives one Lrc per time tag, each with the text after the tags; lines without a leading time
     * tag (titles, artist, blank lines) are skipped. The list is in time order.
     */
    fun parseInputStream(inputStream: InputStream): List<Lrc> {
        val lrcs = mutableListOf<Lrc>()
        inputStream.bufferedReader(Charsets.UTF_8).useLines { lines ->
            lines.forEach { line -> lrcs.addAll(parseLine(line.trim())) }
        }
        lrcs.sortBy { it.time }
        return lrcs
    }

    private fun parseLine(line: String): List<Lrc> {
        val times = mutableListOf<Long>()
        var textStart = 0
        var tag = TIME_TAG.find(line)
        while (tag != null && tag.range.first == textStart) {
            val (minutes, seconds, fraction) = tag.destructured
            val millis = if (fraction.isEmpty()) 0L else fraction.padEnd(3, '0').toLong()
            times.add(minutes.toLong() * 60_000L + seconds.toLong() * 1000L + millis)
            textStart = tag.range.last + 1
            tag = tag.next()
        }
        val text = line.substring(textStart).trim()
        return times.map { Lrc(it, text) }
    }
}
