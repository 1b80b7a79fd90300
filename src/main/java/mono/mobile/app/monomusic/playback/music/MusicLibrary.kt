/*
 * Keeps one process-wide song catalogue in companion-object maps, plus a shuffled copy that is
 * rebuilt from it. createMediaMetadataCompat fills the ordered catalogue and its side maps for
 * album art, song URI and playlist id. randomPlayList copies every entry into the shuffle maps
 * under new keys that start with a position. The shuffle flag picks which set each lookup reads,
 * so browse lists, next/previous, duration and resource lookups all follow one order. Ids are
 * matched by their second underscore-separated part, so an id taken from either set finds the same
 * song in the active set.
 */
package mono.mobile.app.monomusic.playback.music

import android.content.Context
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import mono.mobile.app.monomusic.utility.Config
import java.text.DecimalFormat
import java.util.Collections
import java.util.HashMap
import java.util.TreeMap

class MusicLibrary {

    /**
     * All state sits in the companion object, so every caller shares one catalogue and one pair of
     * flags. There is no per-instance state.
     */
    companion object {
        private val TAG = MusicLibrary::class.java.simpleName

        /**
         * TreeMap sorts by key string. Next and previous therefore follow the lexicographic order
         * of the ids, not the order in which songs were added.
         */
        private val music: TreeMap<String, MediaMetadataCompat> = TreeMap()

        /**
         * The three side maps below use the same keys as music, and createMediaMetadataCompat
         * writes them together with it.
         */
        private val albumRes: HashMap<String, String> = HashMap()

        private val musicRes: HashMap<String, String> = HashMap()

        private val playlistIdRes: HashMap<String, String> = HashMap()

        /**
         * Keys here are a formatted shuffle position, an underscore and the id part of the source
         * song. Key order therefore follows the order in which those formatted positions sort.
         */
        private val musicShuffle: TreeMap<String, MediaMetadataCompat> = TreeMap()

        private val albumResShuffle: HashMap<String, String> = HashMap()

        private val musicResShuffle: HashMap<String, String> = HashMap()

        private val playlistIdResShuffle: HashMap<String, String> = HashMap()

        /**
         * This flag is only read and toggled in this class. It starts true and
         * clearMediaMetadataCompat sets it back to true.
         */
        private var repeatable: Boolean = true

        /**
         * Selects whether every lookup reads the shuffle maps or the original maps.
         */
        private var shuffle: Boolean = false

        fun getRoot(): String {
            return "root"
        }

        /**
         * Delegates to getMusicRes. The result is an empty string when no song in the active set
         * matches.
         */
        fun getSongUri(mediaId: String?): String? {
            return getMusicRes(mediaId)
        }

        /**
         * Builds a fresh list in the key order of the active map, with every item flagged
         * playable. The list is empty when nothing has been added.
         */
        fun getMediaItems(): List<MediaBrowserCompat.MediaItem> {
            val result = mutableListOf<MediaBrowserCompat.MediaItem>()
            if (shuffle) {
                for (metadata in musicShuffle.values) {
                    result.add(
                        MediaBrowserCompat.MediaItem(
                            metadata.description, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE
                        )
                    )
                }
            } else {
                for (metadata in music.values) {
                    result.add(
                        MediaBrowserCompat.MediaItem(
                            metadata.description, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE
                        )
                    )
                }
            }
            return result
        }

        /**
         * Here mediaId is compared to the id part alone, not to a full key. For active keys
         * "000_a" and "001_b", passing "b" returns 1. No match also returns 0, which looks the
         * same as a match at index 0.
         */
        fun getRealPosition(mediaId: String): Int {
            val list = getMediaItems().toMutableList()
            // The last matching item wins
            var realPosition = 0
            for (position in list.indices) {
                if (mediaId == list[position].mediaId?.split("_")?.get(1)) {
                    realPosition = position
                }
            }
            return realPosition
        }

        /**
         * Ids are expected as "<prefix>_<id>". A non-null id with no underscore makes get(1)
         * throw. A stored key matches when its id part is the same, and the last match in
         * key order is used.
         */
        fun getPreviousSong(currentMediaId: String?): String? {
            val mId = currentMediaId?.split("_")?.get(1)
            var cMId = ""
            return if (shuffle) {
                for (metadata in musicShuffle.values) {
                    if (metadata.description.mediaId?.split("_")?.get(1) == mId) {
                        cMId = "${metadata.description.mediaId}"
                    }
                }
                // lowerKey gives the key just before the current song. With keys "a_1", "b_2",
                // "c_3" and current "x_2", the match is "b_2" and the result is "a_1". From "x_1"
                // there is no lower key, so the first key is returned again. On an empty map
                // firstKey throws NoSuchElementException.
                val key = musicShuffle.lowerKey(cMId)
                key ?: musicShuffle.firstKey()
            } else {
                for (metadata in music.values) {
                    if (metadata.description.mediaId?.split("_")?.get(1) == mId) {
                        cMId = "${metadata.description.mediaId}"
                    }
                }
                val key = music.lowerKey(cMId)
                key ?: music.firstKey()
            }
        }

        /**
         * Resolves the full key by id part, as getPreviousSong does. higherKey then moves forward,
         * wrapping to the first key after the last one whatever repeatable says. With keys "a_1",
         * "b_2", "c_3", current "x_3" yields "a_1".
         */
        fun getNextSong(currentMediaId: String?): String? {
            val mId = currentMediaId?.split("_")?.get(1)
            var cMId = ""
            return if (shuffle) {
                for (metadata in musicShuffle.values) {
                    if (metadata.description.mediaId?.split("_")?.get(1) == mId) {
                        cMId = "${metadata.description.mediaId}"
                    }
                }
                val key = musicShuffle.higherKey(cMId)
                key ?: musicShuffle.firstKey()
            } else {
                for (metadata in music.values) {
                    if (metadata.description.mediaId?.split("_")?.get(1) == mId) {
                        cMId = "${metadata.description.mediaId}"
                    }
                }
                val key = music.higherKey(cMId)
                key ?: music.firstKey()
            }
        }

        /**
         * Returns 0 when no entry matches, so the result is never null despite its type.
         * MediaMetadataCompat.getLong also gives 0 when the duration key was never stored.
         */
        fun getDuration(mediaId: String?): Long? {
            val mId = mediaId?.split("_")?.get(1)
            var duration: Long = 0
            return if (shuffle) {
                for (metadata in musicShuffle.values) {
                    if (metadata.description.mediaId?.split("_")?.get(1) == mId) {
                        duration = metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION)
                    }
                }
                duration
            } else {
                for (metadata in music.values) {
                    if (metadata.description.mediaId?.split("_")?.get(1) == mId) {
                        duration = metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION)
                    }
                }
                duration
            }
        }

        /**
         * The full key is found first because the side maps are keyed by full id. A miss leaves
         * cMId unmatched and returns an empty string.
         */
        fun getAlbumRes(mediaId: String?): String? {
            val mId = mediaId?.split("_")?.get(1)
            var cMId = ""
            return if (shuffle) {
                for (metadata in musicShuffle.values) {
                    if (metadata.description.mediaId?.split("_")?.get(1) == mId) {
                        cMId = "${metadata.description.mediaId}"
                    }
                }
                if (albumResShuffle.containsKey(cMId)) albumResShuffle[cMId] else ""
            } else {
                for (metadata in music.values) {
                    if (metadata.description.mediaId?.split("_")?.get(1) == mId) {
                        cMId = "${metadata.description.mediaId}"
                    }
                }
                if (albumRes.containsKey(cMId)) albumRes[cMId] else ""
            }
        }

        /**
         * Same lookup as getAlbumRes, reading the song URI map of the active set.
         */
        private fun getMusicRes(mediaId: String?): String? {
            val mId = mediaId?.split("_")?.get(1)
            var cMId = ""
            return if (shuffle) {
                for (metadata in musicShuffle.values) {
                    if (metadata.description.mediaId?.split("_")?.get(1) == mId) {
                        cMId = "${metadata.description.mediaId}"
                    }
                }
                if (musicResShuffle.containsKey(cMId)) musicResShuffle[cMId] else ""
            } else {
                for (metadata in music.values) {
                    if (metadata.description.mediaId?.split("_")?.get(1) == mId) {
                        cMId = "${metadata.description.mediaId}"
                    }
                }
                if (musicRes.containsKey(cMId)) musicRes[cMId] else ""
            }
        }

        /**
         * Same lookup again, against the playlist id maps. In shuffle mode those values were
         * copied over by randomPlayList.
         */
        fun getPlaylistId(mediaId: String?): String? {
            val mId = mediaId?.split("_")?.get(1)
            var cMId = ""
            return if (shuffle) {
                for (metadata in musicShuffle.values) {
                    if (metadata.description.mediaId?.split("_")?.get(1) == mId) {
                        cMId = "${metadata.description.mediaId}"
                    }
                }
                if (playlistIdResShuffle.containsKey(cMId)) playlistIdResShuffle[cMId] else ""
            } else {
                for (metadata in music.values) {
                    if (metadata.description.mediaId?.split("_")?.get(1) == mId) {
                        cMId = "${metadata.description.mediaId}"
                    }
                }
                if (playlistIdRes.containsKey(cMId)) playlistIdRes[cMId] else ""
            }
        }

        /**
         * Returns a trimmed copy holding only media id, album, artist, genre, title and duration.
         * The icon and media URIs are left out.
         */
        fun getMetadata(context: Context, mediaId: String?): MediaMetadataCompat {
            val mId = mediaId?.split("_")?.get(1)

            var cMId = ""
            var metadata: MediaMetadataCompat? = null

            if (shuffle) {
                for (m in musicShuffle.values) {
                    if (m.description.mediaId?.split("_")?.get(1) == mId) {
                        cMId = "${m.description.mediaId}"
                    }
                }
                metadata = musicShuffle[cMId]
            } else {
                for (m in music.values) {
                    if (m.description.mediaId?.split("_")?.get(1) == mId) {
                        cMId = "${m.description.mediaId}"
                    }
                }
                // When no entry matches, metadata stays null. The copy then carries null strings
                // and a duration of 0.
                metadata = music[cMId]
            }

            val builder = MediaMetadataCompat.Builder()

            for (key in arrayOf(
                MediaMetadataCompat.METADATA_KEY_MEDIA_ID,
                MediaMetadataCompat.METADATA_KEY_ALBUM,
                MediaMetadataCompat.METADATA_KEY_ARTIST,
                MediaMetadataCompat.METADATA_KEY_GENRE,
                MediaMetadataCompat.METADATA_KEY_TITLE
            )) {
                // The copied media id is the active set's key, so in shuffle mode it carries the
                // position prefix, for example "002_x" rather than the original id.
                builder.putString(key, metadata?.getString(key))
            }

            builder.putLong(
                MediaMetadataCompat.METADATA_KEY_DURATION,
                metadata?.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) ?: 0L
            )

            return builder.build()
        }

        /**
         * Adding an existing mediaId replaces its entry in all four maps. The sorted position of a
         * song depends only on its key.
         */
        fun createMediaMetadataCompat(
            mediaId: String,
            title: String,
            artist: String,
            album: String,
            genre: String,
            duration: Long,
            musicResId: String,
            albumArtResId: String,
            albumArtResName: String,
            playlistId: String,
        ): Unit {
            val metadataCompat = MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, mediaId)
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artist)
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, album)
                .putString(MediaMetadataCompat.METADATA_KEY_GENRE, genre)
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration)
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, albumArtResId)
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, musicResId)
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
                .build()

            music[mediaId] = metadataCompat
            albumRes[mediaId] = albumArtResId
            musicRes[mediaId] = musicResId
            playlistIdRes[mediaId] = playlistId

            // While shuffle is on, each addition rebuilds the whole shuffled set. The order is
            // reshuffled and every shuffled key changes.
            if (shuffle) randomPlayList()
        }

        fun isRepeatable(): Boolean {
            return this.repeatable
        }

        /**
         * Toggles rather than sets, so calling it twice restores the previous value.
         */
        fun setRepeatable(): Unit {
            this.repeatable = !repeatable
        }

        fun isShuffle(): Boolean {
            return this.shuffle
        }

        /**
         * Only flips the flag and does not rebuild the shuffle maps. Turning shuffle on without
         * calling randomPlayList leaves lookups on whatever the shuffle maps last held, which is
         * nothing after clearMediaMetadataCompat.
         */
        fun setShuffle(): Unit {
            this.shuffle = !shuffle
        }

        /**
         * Clears all four shuffle maps before refilling them, so no keys from an earlier shuffle
         * survive.
         */
        fun randomPlayList() {
            musicShuffle.clear()
            albumResShuffle.clear()
            musicResShuffle.clear()
            playlistIdResShuffle.clear()

            val metadata = mutableListOf<MediaMetadataCompat>()
            for (m in music.values) {
                metadata.add(m)
            }

            // Collections.shuffle reorders the copied list in place. The loop index i then becomes
            // each song's new position.
            Collections.shuffle(metadata)

            var i = 0
            while (i < metadata.size) {
                val mediaId = metadata[i].description.mediaId
                val mId = mediaId?.split("_")?.get(1)

                // New key: shuffled position followed by the original id part
                val shuffleMediaId = "${DecimalFormat(Config.FORMAT_POSITION).format(i)}_$mId"

                // Fields are rebuilt from the source song's description and stored values. Artist
                // comes from the description subtitle, and the template turns a null subtitle into
                // the text "null".
                val metadataCompat = MediaMetadataCompat.Builder()
                    .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, shuffleMediaId)
                    .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, "${metadata[i].description.subtitle}")
                    .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, metadata[i].getString(MediaMetadataCompat.METADATA_KEY_ALBUM))
                    .putString(MediaMetadataCompat.METADATA_KEY_GENRE, metadata[i].getString(MediaMetadataCompat.METADATA_KEY_GENRE))
                    .putString(MediaMetadataCompat.METADATA_KEY_TITLE, "${metadata[i].description.title}")
                    .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, "${metadata[i].description.iconUri}")
                    .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, "${metadata[i].description.mediaUri}")
                    .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, metadata[i].getLong(MediaMetadataCompat.METADATA_KEY_DURATION))
                    .build()

                musicShuffle[shuffleMediaId] = metadataCompat

                // iconUri and mediaUri come from the DISPLAY_ICON_URI and MEDIA_URI strings that
                // createMediaMetadataCompat stored for the song.
                albumResShuffle[shuffleMediaId] = "${metadata[i].description.iconUri}"
                musicResShuffle[shuffleMediaId] = "${metadata[i].description.mediaUri}"
                // Each shuffled entry keeps the playlist id stored for its original key.
                playlistIdResShuffle[shuffleMediaId] = playlistIdRes[mediaId ?: ""] ?: ""
                ++i
            }
        }

        /**
         * Restores both flags to their defaults and empties all eight maps, which leaves no songs
         * in either set.
         */
        fun clearMediaMetadataCompat(): Unit {
            repeatable = true
            shuffle = false
            music.clear()
            albumRes.clear()
            musicRes.clear()
            playlistIdRes.clear()
            musicShuffle.clear()
            albumResShuffle.clear()
            musicResShuffle.clear()
            playlistIdResShuffle.clear()
        }

        /**
         * Returns its argument unchanged.
         */
        private fun getAlbumArtUri(albumArtResName: String): String {
            return albumArtResName
        }
    }
}
