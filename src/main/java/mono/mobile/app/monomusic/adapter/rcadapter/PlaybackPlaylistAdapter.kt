/*
 * Shows a playlist of media items and marks the row whose queue id matches the currently playing
 * media. The owner passes the item list together with a snapshot of the playback state and
 * metadata through setFeed, which rebinds every row. Each bind hands that snapshot to
 * ViewHolder.setFeedItem. That method works out a row state from the snapshot, tints the row to
 * match, formats the duration and sets a click callback. The click callback reports the item's
 * media id to the listener.
 */
package mono.mobile.app.monomusic.adapter.rcadapter

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import java.util.concurrent.TimeUnit

import mono.mobile.app.monomusic.R
import mono.mobile.app.monomusic.listener.OnPlaybackPlaylistListener
import mono.mobile.app.monomusic.playback.music.MusicLibrary
import mono.mobile.app.monomusic.widget.HelvethaicaLightTextView
import mono.mobile.app.monomusic.widget.HelvethaicaTextView

class PlaybackPlaylistAdapter(private val context: Context,
                              private val listener: OnPlaybackPlaylistListener): RecyclerView.Adapter<PlaybackPlaylistAdapter.ViewHolder>() {

    private var feed: List<MediaBrowserCompat.MediaItem> = listOf()
    private var mCurrentState: PlaybackStateCompat? = null
    private var mCurrentMetadata: MediaMetadataCompat? = null

    /**
     * The state and metadata are stored only as a snapshot, so this must be called again whenever
     * playback changes, or the highlighted row goes stale.
     */
    fun setFeed(feed: List<MediaBrowserCompat.MediaItem>, mCurrentState: PlaybackStateCompat?, mCurrentMetadata: MediaMetadataCompat?) {
        this.feed = feed
        this.mCurrentState = mCurrentState
        this.mCurrentMetadata = mCurrentMetadata
        // Rebinds every row, because a change of state can move the highlight from one row to
        // another.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_playback_playlist, parent, false))

    override fun getItemCount(): Int = feed.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setFeedItem(feed[position], context, mCurrentState, mCurrentMetadata, listener)
    }

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        private val repositoryContainer = itemView.findViewById<ConstraintLayout>(R.id.item_container)
        private val repositorySongName = itemView.findViewById<HelvethaicaTextView>(R.id.item_song_name)
        private val repositoryArtistName = itemView.findViewById<HelvethaicaLightTextView>(R.id.item_artist_name)
        private val repositoryDuration = itemView.findViewById<HelvethaicaTextView>(R.id.item_song_duration)

        /**
         * These row-state codes are used only inside setFeedItem and are separate from the
         * PlaybackStateCompat constants.
         */
        val STATE_INVALID = -1
        val STATE_NONE = 0
        val STATE_PLAYABLE = 1
        val STATE_PAUSED = 2
        val STATE_PLAYING = 3

        fun setFeedItem(feedItem: MediaBrowserCompat.MediaItem,
                        context: Context,
                        mCurrentState: PlaybackStateCompat?,
                        mCurrentMetadata: MediaMetadataCompat?,
                        listener: OnPlaybackPlaylistListener) {
            var mMediaItemState = STATE_NONE
            // Holders are recycled, so the listener is cleared first; otherwise a row that is not
            // playable would keep the previous item's click action.
            repositoryContainer.setOnClickListener(null)

            if (feedItem.isPlayable) {
                val itemMediaId = feedItem.description.mediaId
                // With no state at all this falls back to STATE_NONE, which lands in the else
                // branch below, so a matching row shows as paused.
                val pbState = mCurrentState?.state ?: PlaybackStateCompat.STATE_NONE
                // Takes the second underscore-separated part of the id, so a media id "a_7" gives
                // the queue id "7".
                val queueId = itemMediaId?.split("_")?.get(1)
                var mQueueTitle: Int? = null

                if (mCurrentMetadata != null) {
                    if (queueId != null)
                        mQueueTitle = mCurrentMetadata.description.mediaId?.split("_")?.indexOf(queueId)

                    // the item matches the current media only when its queue id is a whole part of it
                    if (mQueueTitle != null && mQueueTitle != -1)
                        // Playing and buffering count as playing, and an error leaves the row at
                        // STATE_NONE. Every other state, such as stopped or paused, counts as
                        // paused.
                        when (pbState) {
                            PlaybackStateCompat.STATE_PLAYING,
                            PlaybackStateCompat.STATE_BUFFERING -> mMediaItemState = STATE_PLAYING
                            PlaybackStateCompat.STATE_ERROR -> {}
                            else -> mMediaItemState = STATE_PAUSED
                        }
                }

                repositoryContainer.setOnClickListener {
                    // The raw media id is passed on, not the queue id derived from it.
                    listener.onPlaybackPlaylistClickListener(itemMediaId) }
            }

            repositorySongName.text = feedItem.description.title
            repositoryArtistName.text = feedItem.description.subtitle
            val musicDuration = MusicLibrary.getDuration(feedItem.description.mediaId)

            // A missing or zero duration shows placeholder dashes instead of "00:00".
            if (musicDuration == null || musicDuration == 0.toLong())
                repositoryDuration.text = "--:--"
             else
                repositoryDuration.text = String.format(
                        "%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(musicDuration),
                        TimeUnit.MILLISECONDS.toSeconds(musicDuration) - TimeUnit.MINUTES.toSeconds(
                                TimeUnit.MILLISECONDS.toMinutes(musicDuration))
                )

            // Every branch sets all three colors, so a recycled row never keeps the previous
            // item's tint. Playing and paused rows use colorPrimary, and all other states use
            // white.
            if (mMediaItemState == STATE_PAUSED) {
                repositorySongName.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                repositoryArtistName.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                repositoryDuration.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            } else
                if (mMediaItemState == STATE_PLAYING) {
                    repositorySongName.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    repositoryArtistName.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    repositoryDuration.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                }
                else if (mMediaItemState == STATE_PLAYABLE) {
                    repositorySongName.setTextColor(ContextCompat.getColor(context, android.R.color.white))
                    repositoryArtistName.setTextColor(ContextCompat.getColor(context, android.R.color.white))
                    repositoryDuration.setTextColor(ContextCompat.getColor(context, android.R.color.white))
                }
                else {
                    repositorySongName.setTextColor(ContextCompat.getColor(context, android.R.color.white))
                    repositoryArtistName.setTextColor(ContextCompat.getColor(context, android.R.color.white))
                    repositoryDuration.setTextColor(ContextCompat.getColor(context, android.R.color.white))
                }

        }

    }

}
