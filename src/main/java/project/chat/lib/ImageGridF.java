/*
 * Lists the device's videos in a three-column grid and hands the tapped one back to the host
 * activity. onCreateView builds the grid in code, fills mList from one media-store query and then
 * attaches VideoAdapter, which reads that same list. onItemClick indexes mList by grid position,
 * so list order and grid order always match. Cells are built in code, recycled by the grid, and
 * get their thumbnails through the process-wide ImageCache.
 */
package project.chat.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import project.chat.util.ImageCache;

/**
 * Grid of the videos on the device, newest first, each with its thumbnail and length. Tapping one
 * finishes the host activity with RESULT_OK and the video's "path" and "dur" (length in ms).
 */
public class ImageGridF extends Fragment implements AdapterView.OnItemClickListener {
    /**
     * Sets the grid's column count and also the cell height (parent width / COLUMNS), which keeps
     * cells square.
     */
    private static final int COLUMNS = 3;

    /**
     * The adapter and onItemClick index this list by position, so it must stay unchanged while the
     * grid shows it.
     */
    private final List<VideoEntity> mList = new ArrayList<VideoEntity>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridView gridView = new GridView(getActivity());
        gridView.setNumColumns(COLUMNS);
        int space = dp(getActivity(), 2);
        gridView.setHorizontalSpacing(space);
        gridView.setVerticalSpacing(space);
        gridView.setBackgroundColor(Color.BLACK);
        // Loads before the adapter is attached, so the grid's first layout already counts every
        // row.
        loadVideos();
        gridView.setAdapter(new VideoAdapter());
        gridView.setOnItemClickListener(this);
        return gridView;
    }

    /**
     * Reads every video known to the media store.
     */
    private void loadVideos() {
        // Cleared first so that a recreated view does not add each video twice.
        mList.clear();
        String[] columns = {MediaStore.Video.Media._ID, MediaStore.Video.Media.TITLE,
                MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE};
        Cursor cursor = getActivity().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
        // The resolver may return null, and the grid then stays empty.
        if (cursor == null) {
            return;
        }
        // The getters use indices into the columns array: 0 is _ID, 2 is DATA, 3 is DURATION and 4
        // is SIZE.
        while (cursor.moveToNext()) {
            VideoEntity entity = new VideoEntity();
            entity.ID = cursor.getInt(0);
            entity.title = cursor.getString(1);
            entity.filePath = cursor.getString(2);
            entity.duration = cursor.getInt(3);
            entity.size = (int) cursor.getLong(4);
            mList.add(entity);
        }
        cursor.close();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VideoEntity entity = mList.get(position);
        Intent data = new Intent();
        data.putExtra("path", entity.filePath);
        data.putExtra("dur", entity.duration);
        // The result is set before finish() so that the caller receives RESULT_OK and not a
        // cancel.
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    private static int dp(Context context, int dp) {
        // Scales by screen density and truncates: 2 dp at density 2.75 gives 5.5, so 5 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Length as m:ss, e.g. 75000 ms gives "1:15".
     */
    private static String formatDuration(int ms) {
        // Integer division drops the leftover milliseconds: 75999 ms gives 75 s, shown as "1:15".
        int seconds = ms / 1000;
        return String.format(Locale.getDefault(), "%d:%02d", seconds / 60, seconds % 60);
    }

    private class VideoAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public VideoEntity getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Item ids are the media-store _ID values, not list positions.
            return mList.get(position).ID;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            // A cell is built only when there is none to recycle. The image must be child 0 and
            // the text child 1, because the lookups below read them by index.
            if (convertView == null) {
                FrameLayout cell = new FrameLayout(context);
                // Before the grid is laid out its width is 0, so the height falls back to 110 dp.
                // A 1080 px wide grid gives 360 px cells.
                int size = parent.getWidth() > 0 ? parent.getWidth() / COLUMNS : dp(context, 110);
                cell.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
                TextView textView = new TextView(context);
                textView.setTextColor(Color.WHITE);
                // The shadow keeps the white duration text readable on light thumbnails.
                textView.setShadowLayer(2, 1, 1, Color.BLACK);
                int pad = dp(context, 4);
                textView.setPadding(pad, pad, pad, pad);
                cell.addView(textView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT));
                convertView = cell;
            }
            FrameLayout cell = (FrameLayout) convertView;
            ImageView imageView = (ImageView) cell.getChildAt(0);
            TextView textView = (TextView) cell.getChildAt(1);
            VideoEntity entity = mList.get(position);
            textView.setText(formatDuration(entity.duration));
            // Thumbnails are cached by file path, so scrolling back does not ask the media store again.
            Bitmap thumb = ImageCache.getInstance().get(entity.filePath);
            if (thumb == null) {
                // The media store may return null here. ImageCache.put ignores null, so a later
                // bind of the same cell queries the store again.
                thumb = MediaStore.Video.Thumbnails.getThumbnail(context.getContentResolver(), entity.ID,
                        MediaStore.Video.Thumbnails.MINI_KIND, null);
                ImageCache.getInstance().put(entity.filePath, thumb);
            }
            imageView.setImageBitmap(thumb);
            return convertView;
        }
    }
}
