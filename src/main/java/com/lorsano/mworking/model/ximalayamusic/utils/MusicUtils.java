/*
 * Wraps Ximalaya open SDK queries made through CommonRequest: each public method packs its
 * arguments into a String parameter map, issues the request with an anonymous IDataCallBack, and
 * forwards onSuccess and onError unchanged to one of the small listener interfaces declared at the
 * bottom of the class. Batch lookups first join their ids with listToString, and
 * getCategoryNameById scans the full category list for one id. convertFileSizeToKMGT is a
 * standalone formatting helper that makes no request.
 */
package com.lorsano.mworking.model.ximalayamusic.utils;

import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.album.BatchAlbumList;
import com.ximalaya.ting.android.opensdk.model.album.SearchAlbumList;
import com.ximalaya.ting.android.opensdk.model.category.Category;
import com.ximalaya.ting.android.opensdk.model.category.CategoryList;
import com.ximalaya.ting.android.opensdk.model.track.BatchTrackList;
import com.ximalaya.ting.android.opensdk.model.track.SearchTrackList;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;
import com.ximalaya.ting.android.opensdk.model.word.HotWordList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MusicUtils {

    public static void getTrackListByAlbumId(String mAlbumId, int sort, int mPageNum, int mPageSize, final getTrackListByAlbumId listener) {
        Map<String, String> map = new HashMap<>();
        map.put("album_id", mAlbumId);
        // Only sort 1 asks for "desc"; every other value, including 0 or negatives, falls back to
        // "asc".
        if (sort == 1) {
            map.put("sort", "desc");//desc:最新到最旧，asc:最旧到最新
        } else {
            map.put("sort", "asc");
        }
        map.put("page", String.valueOf(mPageNum));
        // The page size goes to the shared CommonRequest instance rather than into the map, and it
        // is not restored after the request.
        CommonRequest.getInstanse().setDefaultPagesize(mPageSize);
        // Both callbacks hand the SDK's values straight to the caller's listener without a null
        // check, so a listener must be supplied.
        CommonRequest.getTracks(map, new IDataCallBack<TrackList>() {

            @Override
            public void onSuccess(TrackList trackList) {
                listener.onSuccess(trackList);
            }

            @Override
            public void onError(int i, String s) {
                listener.onError(i,s);
            }
        });
    }

    /**
     * Unlike getTrackListByAlbumId, no page size is set here; only the keyword, category and page
     * reach the request.
     */
    public static void getAlbumsListByKey(String key, int mCategoryId, int mPageNum, final getAlbumsListByKey listener) {

        Map<String, String> map = new HashMap<>();
        //关键词
        map.put("q", key);
        //分类
        map.put("category_id", String.valueOf(mCategoryId));
        //分页加载
        map.put("page", String.valueOf(mPageNum));
        CommonRequest.getSearchedAlbums(map, new IDataCallBack<SearchAlbumList>() {
            @Override
            public void onSuccess(SearchAlbumList searchAlbumList) {
                listener.onSuccess(searchAlbumList);
            }

            @Override
            public void onError(int i, String s) {
                listener.onError(i,s);
            }
        });
    }

    /**
     * Convenience overload that passes 0 as the category id and forwards the keyword and page as
     * given.
     */
    public static void getAlbumsListByKey(String key, int mPageNum, final getAlbumsListByKey listener) {
        getAlbumsListByKey(key, 0, mPageNum, listener);
    }


    /**
     * Same parameter layout as getAlbumsListByKey, but issued through getSearchedTracks, so
     * results arrive as SearchTrackList.
     */
    public static void getTracksListByKey(String key, int mCategoryId, int mPageNum, final getTracksListByKey listener) {
        Map<String, String> map = new HashMap<>();
        //关键词
        map.put("q", key);
        //分类
        map.put("category_id", String.valueOf(mCategoryId));
        //分页加载
        map.put("page", String.valueOf(mPageNum));
        CommonRequest.getSearchedTracks(map, new IDataCallBack<SearchTrackList>() {
            @Override
            public void onSuccess(SearchTrackList searchTrackList) {
                listener.onSuccess(searchTrackList);
            }

            @Override
            public void onError(int i, String s) {
                listener.onError(i,s);
            }
        });
    }

    /**
     * Convenience overload that passes 0 as the category id.
     */
    public static void getTracksListByKey(String key, int mPageNum, final getTracksListByKey listener) {
        getTracksListByKey(key, 0, mPageNum, listener);
    }

    public static void getHotSearchWords(int top, final getHotSearchWords listener) {
        Map<String, String> map = new HashMap<>();
        //返回关键词的个数
        map.put("top", String.valueOf(top));
        // top is sent without range checks; on failure the SDK's code and message reach the
        // listener unchanged.
        CommonRequest.getHotWords(map, new IDataCallBack<HotWordList>() {
            @Override
            public void onSuccess(HotWordList object) {
                listener.onSuccess(object);
            }

            @Override
            public void onError(int code, String message) {
                listener.onError(code,message);
            }
        });
    }

    public static void getBatchTracksList(List<Long> ids, final getBatchTracksList listener) {

        // For example [101, 202] is sent as ids=101,202; a null list yields a null map value.
        String track_ids = listToString(ids);
        Map<String, String> map = new HashMap<>();
        //多个track_id用逗号分隔
        map.put("ids", track_ids);
        CommonRequest.getBatchTracks(map, new IDataCallBack<BatchTrackList>() {
            @Override
            public void onSuccess(BatchTrackList batchTrackList) {

                listener.onSuccess(batchTrackList);
            }

            @Override
            public void onError(int i, String s) {
                listener.onError(i,s);
            }
        });
    }

    public static void getBatchAlbumList(List<Long> ids, final getBatchAlbumList listener) {

        String album_ids = listToString(ids);
        Map<String, String> map = new HashMap<>();
        //多个album_id用逗号分隔
        map.put("ids", album_ids);
        // Album lookups go through CommonRequest.getBatch, not a track method, and answer with
        // BatchAlbumList.
        CommonRequest.getBatch(map, new IDataCallBack<BatchAlbumList>() {
            @Override
            public void onSuccess(BatchAlbumList batchAlbumList) {

                listener.onSuccess(batchAlbumList);
            }

            @Override
            public void onError(int i, String s) {

                listener.onError(i,s);
            }
        });
    }

    /**
     * Joins ids without a trailing separator: the flag is false only before the first element, so
     * [5, 7, 9] gives "5,7,9", an empty list gives "", a null list gives null, and a null element
     * becomes the text "null".
     */
    private static String listToString(List<Long> list) {
        if (list == null) {
            return null;
        }
        StringBuilder result = new StringBuilder();
        boolean flag = false;
        for (Long temp : list) {
            if (flag) {
                result.append(",");
            } else {
                flag = true;
            }
            result.append(String.valueOf(temp));
        }
        return result.toString();
    }

    public static void getCategoryNameById(final int categoryId,  final getCategoryNameById listener) {

        Map<String, String> map = new HashMap<>();
        // One-element array so the anonymous callback can change the name while the captured
        // variable stays final; its first value is the fallback reported when no category matches.
        final String[] name = new String[]{"未知"};
        // -1 is answered at once with the fallback name, and no request is made.
        if (categoryId == -1) {

            listener.onSuccess(name[0]);

        } else {
            // The parameter map is empty, so the whole category list is fetched and scanned in
            // order; break stops at the first matching id.
            CommonRequest.getCategories(map, new IDataCallBack<CategoryList>() {
                @Override
                public void onSuccess(CategoryList object) {

                    for (Category item : object.getCategories()) {
                        if (item.getId() == categoryId) {
                            name[0] = item.getCategoryName();
                            break;
                        }
                    }

                    listener.onSuccess(name[0]);

                }

                @Override
                public void onError(int code, String message) {

                    listener.onError(code, message);
                }
            });
        }
    }

    /**
     * 将文件大小转为MB
     */
    public static String convertFileSizeToKMGT(long fileS) {
        // Whatever the size, the unit stays megabytes: bytes divided by 1024*1024 as a float with
        // two decimals, so 1,572,864 gives "1.50 MB" and 500 gives "0.00 MB"; String.format uses
        // the default locale, so the decimal mark can be a comma.
        long kb = 1024;
        long mb = kb * 1024;
        float fileSizeLong = ((float) fileS / mb);
        String fileSizeString;
        fileSizeString = String.format("%.2f MB", fileSizeLong);
        return fileSizeString;
    }

    /**
     * Each interface matches the method of the same name; onError receives the SDK's error code
     * and message unchanged.
     */
    public interface getTrackListByAlbumId {
        void onSuccess(TrackList trackList);

        void onError(int code, String message);
    }

    public interface getAlbumsListByKey {
        void onSuccess(SearchAlbumList searchAlbumList);
        void onError(int code, String message);
    }

    public interface getTracksListByKey {
        void onSuccess(SearchTrackList searchTrackList);
        void onError(int code, String message);
    }

    public interface getHotSearchWords {
        void onSuccess(HotWordList object);
        void onError(int code, String message);
    }

    public interface getBatchTracksList {
        void onSuccess(BatchTrackList batchTrackList);
        void onError(int code, String message);
    }

    public interface getBatchAlbumList {
        void onSuccess(BatchAlbumList batchAlbumList);
        void onError(int code, String message);
    }

    public interface getCategoryNameById {
        void onSuccess(String categoryName);
        void onError(int code, String message);
    }

}
