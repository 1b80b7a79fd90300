// A plain stand-in for ExoPlayer 2.8's DefaultTrackSelector, written for this project. The stand-in
// player has no tracks to choose from, so it only has the constructor the app calls.
package com.google.android.exoplayer2.trackselection;

public final class DefaultTrackSelector {

    public DefaultTrackSelector(AdaptiveTrackSelection.Factory trackSelectionFactory) {
    }
}
