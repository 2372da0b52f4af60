/*
 * Holds one audio list entry with five track names, a path and locked and new-track flags. The
 * one-argument constructor instead builds an entry that carries only the hasNative flag. There are
 * no setters, so values never change after construction.
 */
package com.mivorio.dev540689.app544048.Models;

public class AudioModels {
    private String trackName;
    private String trackName1;
    private String trackName2;
    private String trackName3;
    private String trackName4;
    private String trackPath;
    private boolean locked;
    private boolean isNewTrack;
    private boolean hasNative;

    /**
     * This constructor never sets hasNative, so entries built here always report false from
     * isHasNative.
     */
    public AudioModels(String trackName,String trackName1,String trackName2,String trackName3, String trackName4, String trackPath, boolean locked, boolean isNewTrack) {
        this.trackName = trackName;
        this.trackName1 = trackName1;
        this.trackName2 = trackName2;
        this.trackName3 = trackName3;
        this.trackName4 = trackName4;
        this.trackPath = trackPath;
        this.locked = locked;
        this.isNewTrack = isNewTrack;
    }

    /**
     * Every string stays null, and locked and isNewTrack stay false; only hasNative is set.
     */
    public AudioModels(boolean hasNative) {
        this.hasNative = hasNative;
    }

    public String getTrackName() {
        return trackName;
    }

    public String getTrackName1() {
        return trackName1;
    }

    public String getTrackName2() {
        return trackName2;
    }

    public String getTrackName3() {
        return trackName3;
    }

    public String getTrackName4() {
        return trackName4;
    }

    public String getTrackPath() { return trackPath; }

    public boolean isLocked() {
        return locked;
    }
    public boolean isNewTrack() {
        return isNewTrack;
    }
    public boolean isHasNative() {
        return hasNative;
    }
}
