// A small working replacement for the com.lauzy.freedom LrcView library's view, written for this
// project. It draws the lyric lines (canvas drawText), centred on the current line, which is drawn
// brighter: the last line whose time has come (updateTime); before the first line's time there is
// none (-1). With no lines it draws the empty-content text. getCurrentLine() and getCurrentText()
// read what it highlights. It does not scroll by touch, so it has no drag indicator to enable.
package com.lauzy.freedom.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LrcView extends View {

    private static final int NORMAL_COLOR = 0x99FFFFFF;
    private static final int CURRENT_COLOR = 0xFFFFFFFF;
    private static final float TEXT_SIZE_SP = 16f;
    private static final float LINE_SPACING = 1.8f;

    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float lineHeight;

    private List<Lrc> lrcData = new ArrayList<>();
    private String emptyContent = "";
    private int currentLine = -1;

    public LrcView(Context context) {
        this(context, null);
    }

    public LrcView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LrcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP,
                getResources().getDisplayMetrics());
        normalPaint.setTextSize(textSize);
        normalPaint.setTextAlign(Paint.Align.CENTER);
        normalPaint.setColor(NORMAL_COLOR);
        currentPaint.setTextSize(textSize);
        currentPaint.setTextAlign(Paint.Align.CENTER);
        currentPaint.setColor(CURRENT_COLOR);
        currentPaint.setFakeBoldText(true);
        lineHeight = textSize * LINE_SPACING;
    }

    /** Shows these lines (in time order), none highlighted until updateTime. */
    public void setLrcData(List<Lrc> lrcs) {
        lrcData = lrcs != null ? new ArrayList<>(lrcs) : new ArrayList<Lrc>();
        Collections.sort(lrcData, new Comparator<Lrc>() {
            @Override
            public int compare(Lrc a, Lrc b) {
                return Long.compare(a.getTime(), b.getTime());
            }
        });
        currentLine = -1;
        invalidate();
    }

    /** Highlights the line for this playback position (milliseconds). */
    public void updateTime(long time) {
        int line = -1;
        for (int i = 0; i < lrcData.size() && lrcData.get(i).getTime() <= time; i++) {
            line = i;
        }
        if (line != currentLine) {
            currentLine = line;
            invalidate();
        }
    }

    /** The text drawn when there are no lines. */
    public void setEmptyContent(String emptyContent) {
        this.emptyContent = emptyContent != null ? emptyContent : "";
        invalidate();
    }

    /** Drops the lines and shows emptyContent instead. */
    public void resetView(String emptyContent) {
        lrcData = new ArrayList<>();
        currentLine = -1;
        setEmptyContent(emptyContent);
    }

    /** The view has no drag indicator (it does not scroll by touch), so this changes nothing. */
    public void setEnableShowIndicator(boolean enableShowIndicator) {
    }

    /** The index of the highlighted line, or -1 (no lines, or before the first line's time). */
    public int getCurrentLine() {
        return currentLine;
    }

    /** The highlighted line's text; with no lines, the empty-content text; otherwise null before the first line. */
    public String getCurrentText() {
        if (lrcData.isEmpty()) {
            return emptyContent;
        }
        return currentLine >= 0 ? lrcData.get(currentLine).getText() : null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centreX = getWidth() / 2f;
        // Offsets a baseline so the text is centred vertically on its line.
        float baselineOffset = -(normalPaint.ascent() + normalPaint.descent()) / 2f;
        float centreY = getHeight() / 2f + baselineOffset;
        if (lrcData.isEmpty()) {
            canvas.drawText(emptyContent, centreX, centreY, normalPaint);
            return;
        }
        int centreLine = Math.max(currentLine, 0);
        for (int i = 0; i < lrcData.size(); i++) {
            float y = centreY + (i - centreLine) * lineHeight;
            if (y < -lineHeight || y > getHeight() + lineHeight) {
                continue;
            }
            String text = lrcData.get(i).getText();
            canvas.drawText(text != null ? text : "", centreX, y, i == currentLine ? currentPaint : normalPaint);
        }
    }
}
