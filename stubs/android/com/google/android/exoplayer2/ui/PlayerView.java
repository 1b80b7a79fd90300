// A plain stand-in for ExoPlayer 2.8's PlayerView, written for this project. The stand-in player
// renders no frames, so the video area is a plain black frame (unless the layout gives the view a
// background). Over it: the overlay frame (getOverlayFrameLayout, where ad UI would go) and, at the
// bottom, the controls (a PlaybackControlView, always shown), which follow the player set here.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

public class PlayerView extends FrameLayout {

    private final FrameLayout overlayFrameLayout;
    private final PlaybackControlView controller;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getBackground() == null) {
            setBackgroundColor(Color.BLACK);
        }
        overlayFrameLayout = new FrameLayout(context);
        addView(overlayFrameLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controller = new PlaybackControlView(context);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public Player getPlayer() {
        return controller.getPlayer();
    }

    public void setPlayer(Player player) {
        controller.setPlayer(player);
    }

    public FrameLayout getOverlayFrameLayout() {
        return overlayFrameLayout;
    }
}
