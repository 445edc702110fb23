package library.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import my.library.R;

/**
 * 图片编辑九宫格: grid of picked pictures, each with a delete button, followed by an "add" cell
 * while fewer than {@link #getMaxImageCount()} pictures are held. The add cell counts in
 * {@link #getCount()}. File paths can be kept beside the pictures with {@link #addPath(String)};
 * deleting a picture also drops the path at the same index.
 */
public class MultiImageEditGridView extends GridView {

    private static final int MAX_IMAGE_COUNT = 9;
    private static final int DEFAULT_COLUMNS = 4;

    private final List<Bitmap> mImages = new ArrayList<>();
    private final List<String> mPaths = new ArrayList<>();
    private final ImageEditAdapter mAdapter = new ImageEditAdapter();
    private OnClickListener mAddOnClickListener;

    public MultiImageEditGridView(Context context) {
        this(context, null);
    }

    public MultiImageEditGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "numColumns") == null) {
            setNumColumns(DEFAULT_COLUMNS);
        }
        setAdapter(mAdapter);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == mImages.size() && mAddOnClickListener != null) {
                    mAddOnClickListener.onClick(view);
                }
            }
        });
    }

    /**
     * Listener of the "add" cell.
     */
    public void setAddOnClickListener(OnClickListener listener) {
        mAddOnClickListener = listener;
    }

    public void addImage(Bitmap bitmap) {
        mImages.add(bitmap);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the picture at index, or appends it when index is past the last picture.
     */
    public void setImage(int index, Bitmap bitmap) {
        if (index < mImages.size()) {
            mImages.set(index, bitmap);
        } else {
            mImages.add(bitmap);
        }
        mAdapter.notifyDataSetChanged();
    }

    public void addPath(String path) {
        mPaths.add(path);
    }

    public List<Bitmap> getImages() {
        return mImages;
    }

    public List<String> getPaths() {
        return mPaths;
    }

    public int getMaxImageCount() {
        return MAX_IMAGE_COUNT;
    }

    /**
     * Whether no more pictures can be added.
     */
    public boolean isMax() {
        return mImages.size() >= MAX_IMAGE_COUNT;
    }

    /**
     * Removes all pictures and paths.
     */
    public void clear() {
        mImages.clear();
        mPaths.clear();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Full height for all rows, so the grid can sit inside a scrolling parent.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    private class ImageEditAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return isMax() ? mImages.size() : mImages.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return position < mImages.size() ? mImages.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext())
                        .inflate(R.layout.wg_multi_image_edit_item, parent, false);
            }
            // Square cells, as wide as a column.
            int size = getColumnWidth();
            if (size > 0) {
                convertView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            }
            ImageView imageView = (ImageView) convertView.findViewById(R.id.wg_edit_image);
            View deleteView = convertView.findViewById(R.id.wg_edit_delete);
            if (position < mImages.size()) {
                imageView.setImageBitmap(mImages.get(position));
                deleteView.setVisibility(VISIBLE);
                deleteView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mImages.remove(position);
                        if (position < mPaths.size()) {
                            mPaths.remove(position);
                        }
                        notifyDataSetChanged();
                    }
                });
            } else {
                imageView.setImageResource(R.drawable.wg_image_add);
                deleteView.setVisibility(GONE);
                deleteView.setOnClickListener(null);
            }
            return convertView;
        }
    }
}
