/*
 * Stand-in for the Ximalaya open SDK: answers the catalogue requests (categories, tags, albums,
 * tracks, search, hot words, batches) from a small built-in catalogue instead of the Ximalaya
 * servers, so no network is needed. Categories 1 News, 2 Music, 3 Audiobooks and 8 Business have
 * two albums each (tags "Popular" and "New"), each album five tracks. Answers arrive on the main
 * thread, like the SDK's; each answer holds fresh objects.
 */
package com.ximalaya.ting.android.opensdk.datatrasfer;

import android.os.Handler;
import android.os.Looper;

import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.album.AlbumList;
import com.ximalaya.ting.android.opensdk.model.album.Announcer;
import com.ximalaya.ting.android.opensdk.model.album.BatchAlbumList;
import com.ximalaya.ting.android.opensdk.model.album.SearchAlbumList;
import com.ximalaya.ting.android.opensdk.model.album.SubordinatedAlbum;
import com.ximalaya.ting.android.opensdk.model.category.Category;
import com.ximalaya.ting.android.opensdk.model.category.CategoryList;
import com.ximalaya.ting.android.opensdk.model.tag.Tag;
import com.ximalaya.ting.android.opensdk.model.tag.TagList;
import com.ximalaya.ting.android.opensdk.model.track.BatchTrackList;
import com.ximalaya.ting.android.opensdk.model.track.LastPlayTrackList;
import com.ximalaya.ting.android.opensdk.model.track.SearchTrackList;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;
import com.ximalaya.ting.android.opensdk.model.word.HotWord;
import com.ximalaya.ting.android.opensdk.model.word.HotWordList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CommonRequest {
    private static final CommonRequest INSTANCE = new CommonRequest();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final String[] TAGS = {"Popular", "New"};
    private static final int TRACKS_PER_ALBUM = 5;
    /** Category id, category name, then the titles of its two albums and their hosts. */
    private static final String[][] CATALOGUE = {
            {"1", "News", "Morning Briefing", "World This Week", "Lin Wei", "Zhao Min"},
            {"2", "Music", "Piano Evenings", "Road Trip Songs", "Chen Jie", "Wang Fang"},
            {"3", "Audiobooks", "Short Stories", "Classic Tales", "Li Na", "Sun Hao"},
            {"8", "Business", "Sales Habits", "Managing Teams", "Zhou Yang", "Wu Lei"},
    };

    private int pageSize = 20;

    public static CommonRequest getInstanse() {
        return INSTANCE;
    }

    /**
     * Page size for every later paged request.
     */
    public void setDefaultPagesize(int size) {
        this.pageSize = size;
    }

    public static void getCategories(Map<String, String> params, IDataCallBack<CategoryList> callBack) {
        List<Category> categories = new ArrayList<>();
        for (String[] row : CATALOGUE) {
            Category c = new Category();
            c.setId(Long.parseLong(row[0]));
            c.setCategoryName(row[1]);
            categories.add(c);
        }
        CategoryList list = new CategoryList();
        list.setCategories(categories);
        answer(callBack, list);
    }

    /**
     * The tags of category_id; an unknown category has none.
     */
    public static void getTags(Map<String, String> params, IDataCallBack<TagList> callBack) {
        List<Tag> tags = new ArrayList<>();
        if (categoryRow(params.get("category_id")) != null) {
            for (String name : TAGS) {
                Tag tag = new Tag();
                tag.setTagName(name);
                tags.add(tag);
            }
        }
        TagList list = new TagList();
        list.setTagList(tags);
        answer(callBack, list);
    }

    /**
     * One page ("page", from 1) of the albums of category_id, only those with tag_name when given.
     */
    public static void getAlbumList(Map<String, String> params, IDataCallBack<AlbumList> callBack) {
        List<Album> albums = new ArrayList<>();
        String tag = params.get("tag_name");
        for (Album album : allAlbums()) {
            if (String.valueOf(album.getCategoryId()).equals(params.get("category_id"))
                    && (tag == null || tag.equals(album.getAlbumTags()))) {
                albums.add(album);
            }
        }
        AlbumList list = new AlbumList();
        list.setAlbums(page(albums, params));
        answer(callBack, list);
    }

    /**
     * One page of the tracks of album_id, oldest first, or newest first for sort=desc.
     */
    public static void getTracks(Map<String, String> params, IDataCallBack<TrackList> callBack) {
        List<Track> tracks = albumTracks(params.get("album_id"));
        if ("desc".equals(params.get("sort"))) {
            Collections.reverse(tracks);
        }
        TrackList list = new TrackList();
        list.setTracks(page(tracks, params));
        answer(callBack, list);
    }

    /**
     * The tracks of album_id from its first one (so a track's orderNum is its index), at most
     * "count" of them, newest first for sort=desc.
     */
    public static void getLastPlayTracks(Map<String, String> params, IDataCallBack<LastPlayTrackList> callBack) {
        List<Track> tracks = albumTracks(params.get("album_id"));
        if ("desc".equals(params.get("sort"))) {
            Collections.reverse(tracks);
        }
        int count = params.containsKey("count") ? Integer.parseInt(params.get("count")) : INSTANCE.pageSize;
        LastPlayTrackList list = new LastPlayTrackList();
        list.setTracks(new ArrayList<>(tracks.subList(0, Math.min(count, tracks.size()))));
        answer(callBack, list);
    }

    /**
     * Albums whose title, intro or host contains q (ignoring case), in category_id unless it is 0.
     */
    public static void getSearchedAlbums(Map<String, String> params, IDataCallBack<SearchAlbumList> callBack) {
        List<Album> albums = new ArrayList<>();
        String category = params.get("category_id");
        for (Album album : allAlbums()) {
            if ((category == null || "0".equals(category) || category.equals(String.valueOf(album.getCategoryId())))
                    && matches(params.get("q"), album.getAlbumTitle(), album.getAlbumIntro(), album.getAnnouncer().getNickname())) {
                albums.add(album);
            }
        }
        SearchAlbumList list = new SearchAlbumList();
        list.setAlbums(page(albums, params));
        answer(callBack, list);
    }

    /**
     * Tracks whose title, intro or host contains q (ignoring case), in category_id unless it is 0.
     */
    public static void getSearchedTracks(Map<String, String> params, IDataCallBack<SearchTrackList> callBack) {
        List<Track> tracks = new ArrayList<>();
        String category = params.get("category_id");
        for (Album album : allAlbums()) {
            if (category == null || "0".equals(category) || category.equals(String.valueOf(album.getCategoryId()))) {
                for (Track track : albumTracks(String.valueOf(album.getId()))) {
                    if (matches(params.get("q"), track.getTrackTitle(), track.getTrackIntro(), track.getAnnouncer().getNickname())) {
                        tracks.add(track);
                    }
                }
            }
        }
        SearchTrackList list = new SearchTrackList();
        list.setTracks(page(tracks, params));
        answer(callBack, list);
    }

    /**
     * The first "top" album titles as suggested search words.
     */
    public static void getHotWords(Map<String, String> params, IDataCallBack<HotWordList> callBack) {
        // Hot words here are just album titles in catalogue order, not a ranking of what users
        // search, so at most 8 come back however large top is.
        int top = params.containsKey("top") ? Integer.parseInt(params.get("top")) : 10;
        List<HotWord> words = new ArrayList<>();
        for (Album album : allAlbums()) {
            if (words.size() >= top) {
                break;
            }
            HotWord word = new HotWord();
            word.setSearchword(album.getAlbumTitle());
            words.add(word);
        }
        HotWordList list = new HotWordList();
        list.setHotWordList(words);
        answer(callBack, list);
    }

    /**
     * The albums whose ids are listed, comma separated, in "ids"; unknown ids are left out.
     */
    public static void getBatch(Map<String, String> params, IDataCallBack<BatchAlbumList> callBack) {
        List<String> ids = ids(params);
        List<Album> albums = new ArrayList<>();
        for (Album album : allAlbums()) {
            if (ids.contains(String.valueOf(album.getId()))) {
                albums.add(album);
            }
        }
        BatchAlbumList list = new BatchAlbumList();
        list.setAlbums(albums);
        answer(callBack, list);
    }

    /**
     * The tracks whose ids are listed, comma separated, in "ids"; unknown ids are left out.
     */
    public static void getBatchTracks(Map<String, String> params, IDataCallBack<BatchTrackList> callBack) {
        List<String> ids = ids(params);
        List<Track> tracks = new ArrayList<>();
        for (Album album : allAlbums()) {
            for (Track track : albumTracks(String.valueOf(album.getId()))) {
                if (ids.contains(String.valueOf(track.getDataId()))) {
                    tracks.add(track);
                }
            }
        }
        BatchTrackList list = new BatchTrackList();
        list.setTracks(tracks);
        answer(callBack, list);
    }

    /**
     * Every request ends here with onSuccess, so onError is never called in this stub, while the
     * SDK reports failed requests through it; posting keeps the answer asynchronous and on the
     * main thread although the result is ready at once.
     */
    private static <T> void answer(final IDataCallBack<T> callBack, final T result) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess(result);
            }
        });
    }

    private static <T> List<T> page(List<T> all, Map<String, String> params) {
        int page = params.containsKey("page") ? Integer.parseInt(params.get("page")) : 1;
        int from = Math.max(page - 1, 0) * INSTANCE.pageSize;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(from + INSTANCE.pageSize, all.size())));
    }

    private static List<String> ids(Map<String, String> params) {
        String ids = params.get("ids");
        return ids == null || ids.isEmpty() ? new ArrayList<String>() : Arrays.asList(ids.split(","));
    }

    private static boolean matches(String q, String... texts) {
        if (q == null || q.isEmpty()) {
            return true;
        }
        for (String text : texts) {
            if (text != null && text.toLowerCase(Locale.ROOT).contains(q.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }

    private static String[] categoryRow(String categoryId) {
        for (String[] row : CATALOGUE) {
            if (row[0].equals(categoryId)) {
                return row;
            }
        }
        return null;
    }

    private static List<Album> allAlbums() {
        List<Album> albums = new ArrayList<>();
        for (String[] row : CATALOGUE) {
            for (int k = 1; k <= 2; k++) {
                albums.add(album(row, k));
            }
        }
        return albums;
    }

    /** Album k (1 or 2) of a catalogue row; its id is the category id * 100 + k. */
    private static Album album(String[] row, int k) {
        int categoryId = Integer.parseInt(row[0]);
        Album album = new Album();
        album.setId(categoryId * 100 + k);
        album.setCategoryId(categoryId);
        album.setAlbumTitle(row[1 + k]);
        album.setAlbumIntro(row[1 + k] + ", a " + row[1].toLowerCase(Locale.ROOT) + " album");
        album.setAlbumTags(TAGS[k - 1]);
        // Covers are fixed empty strings in this stub, where albums from the SDK carry image URLs.
        album.setCoverUrlLarge("");
        album.setCoverUrlMiddle("");
        // The counts are made up from k and the category, not taken from server statistics: album
        // 802 (category 8, k = 2) gets play count 2008, favourites 200 and subscriptions 100.
        album.setPlayCount(1000L * k + categoryId);
        album.setFavoriteCount(100L * k);
        album.setSubscribeCount(50L * k);
        album.setIncludeTrackCount(TRACKS_PER_ALBUM);
        album.setCanDownload(true);
        Announcer announcer = new Announcer();
        announcer.setNickname(row[3 + k]);
        album.setAnnouncer(announcer);
        return album;
    }

    /** The tracks of an album, oldest first; track n (from 1) has id album id * 100 + n. */
    private static List<Track> albumTracks(String albumId) {
        List<Track> tracks = new ArrayList<>();
        for (String[] row : CATALOGUE) {
            for (int k = 1; k <= 2; k++) {
                Album album = album(row, k);
                if (!String.valueOf(album.getId()).equals(albumId)) {
                    continue;
                }
                SubordinatedAlbum owner = new SubordinatedAlbum();
                owner.setAlbumId(album.getId());
                owner.setAlbumTitle(album.getAlbumTitle());
                owner.setCoverUrlLarge(album.getCoverUrlLarge());
                owner.setCoverUrlMiddle(album.getCoverUrlMiddle());
                for (int n = 1; n <= TRACKS_PER_ALBUM; n++) {
                    Track track = new Track();
                    track.setDataId(album.getId() * 100 + n);
                    track.setTrackTitle(album.getAlbumTitle() + " " + n);
                    track.setTrackIntro("Part " + n + " of " + album.getAlbumTitle());
                    track.setTrackTags(album.getAlbumTags());
                    // Covers, download URL and start and end times are fixed empty strings here,
                    // not values sent by the SDK's server.
                    track.setCoverUrlLarge("");
                    track.setCoverUrlMiddle("");
                    track.setDownloadUrl("");
                    track.setStartTime("");
                    track.setEndTime("");
                    track.setDuration(120 + 60 * n);
                    track.setOrderNum(n - 1);
                    track.setPlayCount(200 * n);
                    // 128 kbit/s: 16000 bytes per second.
                    track.setPlaySize32(16000 * track.getDuration() / 4);
                    // For n = 1 the duration is 180 s, so the download size is 16000 * 180 =
                    // 2,880,000 bytes, and playSize32 above is a quarter of that, 720,000 bytes.
                    track.setDownloadSize(16000L * track.getDuration());
                    track.setCategoryId(album.getCategoryId());
                    track.setUpdatedAt(1500000000000L + track.getDataId() * 60000L);
                    track.setCanDownload(true);
                    track.setFree(true);
                    track.setAlbum(owner);
                    track.setAnnouncer(album.getAnnouncer());
                    tracks.add(track);
                }
            }
        }
        return tracks;
    }
}
