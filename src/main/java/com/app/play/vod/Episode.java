/*
 * Keeps one episode's fields as plain get/set pairs, with a few aliases. getVideoId and
 * getEpisodeId both return id, and getSources and getQualities return the same qualities list.
 * Serializing an Episode also serializes its qualities and tags lists, so their elements must be
 * Serializable or writeObject throws NotSerializableException.
 */
package com.app.play.vod;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import unnamed.QualityItem;
import unnamed.TextHolder;

/**
 * One episode of a VOD show as the detail request gives it: its numbers, tags and play sources.
 */
public class Episode implements Serializable {
    private int id;
    private int showId;
    private int total;
    private int sort;
    private String title;
    private int number;
    private int downloadable;
    private int duration;
    private boolean vipOnly;
    private int episodeIndex;
    /**
     * Declared as ArrayList, which is Serializable; tags is typed only as List, so the list stored
     * there decides whether the Episode can be serialized.
     */
    private ArrayList<QualityItem> qualities;
    private List<TextHolder> tags;
    /**
     * sequence and index have getters but no setters, so they stay 0 unless their fields are
     * written directly.
     */
    private int sequence;
    private int index;
    /**
     * Public field with no accessors; callers read and write it directly.
     */
    public int isEnc;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getShowId() {
        return showId;
    }

    public void setShowId(int showId) {
        this.showId = showId;
    }

    /**
     * The detail request's episode id is the id of the episode's video.
     */
    public int getVideoId() {
        return id;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getDownloadable() {
        return downloadable;
    }

    public void setDownloadable(int downloadable) {
        this.downloadable = downloadable;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public boolean isVipOnly() {
        return vipOnly;
    }

    public void setVipOnly(boolean vipOnly) {
        this.vipOnly = vipOnly;
    }

    public int getEpisodeIndex() {
        return episodeIndex;
    }

    public void setEpisodeIndex(int episodeIndex) {
        this.episodeIndex = episodeIndex;
    }

    /**
     * Returns the same value as getId and getVideoId.
     */
    public int getEpisodeId() {
        return id;
    }

    public int getSequence() {
        return sequence;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Returns the qualities list itself, so a change made through either getter shows in both.
     */
    public ArrayList<QualityItem> getSources() {
        return qualities;
    }

    public ArrayList<QualityItem> getQualities() {
        return qualities;
    }

    public void setQualities(ArrayList<QualityItem> qualities) {
        this.qualities = qualities;
    }

    public List<TextHolder> getTags() {
        return tags;
    }

    public void setTags(List<TextHolder> tags) {
        this.tags = tags;
    }
}
