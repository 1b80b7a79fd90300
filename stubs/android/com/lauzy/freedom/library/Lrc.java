// A small working replacement for the Lrc model of the com.lauzy.freedom LrcView library, written
// for this project: one timed lyric line, as LrcHelper parses it from an .lrc file and LrcView shows it.
package com.lauzy.freedom.library;

public class Lrc {

    /** When the line starts, in milliseconds from the start of the song. */
    private long time;
    private String text;

    public Lrc() {
    }

    public Lrc(long time, String text) {
        this.time = time;
        this.text = text;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
