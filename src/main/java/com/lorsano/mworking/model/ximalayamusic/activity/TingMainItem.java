/*
 * A row view for one album category: a title, a clickable "more" area and up to three album tiles
 * laid out side by side. The constructors size the tiles from the screen width once. setData then
 * inflates one tile per album, fills it and links it to the album detail screen. setCategory sets
 * the row title.
 */
package com.lorsano.mworking.model.ximalayamusic.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.album.AlbumList;

import java.util.List;

import library.util.ToolsUtil;

public class TingMainItem extends LinearLayout {
    /**
     * Upper bound on tiles per row; setData shows min(MIN, album count).
     */
    public static final int MIN = 3;
    @Bind(R.id.layout_album)
    LinearLayout layoutAlbum;
    @Bind(R.id.album_title)
    TextView album_title;

    @Bind(R.id.click_layout)
    LinearLayout clickLayout;
    Context context;
    AlbumList chatter;
    float item_width;
    LayoutParams coverParams, itemParams;

    /**
     * A null listener is ignored, so any listener already set stays in place.
     */
    public void setMoreClickListener(OnClickListener listener) {
        if (listener != null) {
            clickLayout.setOnClickListener(listener);
        }
    }

    public TingMainItem(Context context) {
        super(context);
        init(context);
    }

    public TingMainItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TingMainItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor routes here, so the layout is inflated and the tile sizes computed however
     * the view is created.
     */
    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.wg_item_ting_main, this, true);
        ButterKnife.bind(this, this);

        int width = ToolsUtil.getWidth(context);
        int margin = ToolsUtil.dp2px(context, 5);
        int bg_width = ToolsUtil.dp2px(context, 15);
        // Three tiles share the screen width minus 15 dp; for example, a 1080 px width at density
        // 3 gives (1080 - 45) / 3 = 345 px per tile.
        item_width = (width - bg_width) / 3.f;
        // Covers are square at the tile width, with a 5 dp margin on each side.
        coverParams = new LayoutParams((int) item_width, (int) item_width);
        coverParams.setMargins(margin, margin, margin, margin);
        itemParams = new LayoutParams((int) item_width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * A null list or an empty album list adds no tiles; existing tiles are never removed, so each
     * call appends to layoutAlbum.
     */
    public void setData(AlbumList chatter) {
        if (chatter != null) {
            this.chatter = chatter;
            final List<Album> list = chatter.getAlbums();
            if (list != null && list.size() > 0) {
                int n = Math.min(MIN, list.size());
                for (int i = 0; i < n; i++) {
                    View view = LayoutInflater.from(context).inflate(R.layout.wg_item_ting, null);
                    SimpleDraweeView cover = ((SimpleDraweeView) view.findViewById(R.id.cover));
                    cover.setLayoutParams(coverParams);
                    view.setLayoutParams(itemParams);
                    TextView album_title = ((TextView) view.findViewById(R.id.album_title));
                    TextView album_second_title = ((TextView) view.findViewById(R.id.album_second_title));

                    final Album album = list.get(i);
                    cover.setImageURI(Uri.parse(album.getCoverUrlMiddle()));
                    // The tile's upper line shows the album intro and the lower line shows the
                    // album title.
                    album_title.setText(album.getAlbumIntro());
                    album_second_title.setText(album.getAlbumTitle());

                    view.setOnClickListener(v -> {
                        Intent intent = new Intent(context, MusicAlbumDetailsActivity.class);
                        // The detail screen receives the album under "ALBUM" and its category id
                        // under "CATEGORYID".
                        intent.putExtra("ALBUM", album);
                        intent.putExtra("CATEGORYID", album.getCategoryId());
                        context.startActivity(intent);
                    });
                    layoutAlbum.addView(view);
                }
            }
        }
    }

    public void setCategory(String category) {
        album_title.setText(category);
    }
}
