/*
 * Shows a video-trimming screen: a local video file plays through PlayerControl while a background
 * thread pulls evenly spaced frames from it and posts them, one Message at a time, to a
 * main-thread handler that fills a horizontal strip of thumbnails. Two drag handles, ly_a and
 * ly_b, sit over that strip, and their touch listeners lay out the handles, the shaded views
 * beside them and the top and bottom bars between them by hand, from positions captured on
 * ACTION_DOWN. onCreate must call initViews before initValues, because the frame interval uses the
 * screen width set in initViews. playerControl, built in initValues, is then used by every later
 * lifecycle callback, the home-key receiver and both handlers.
 */
package com.lorsano.mworking.model.microclass;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.lorsano.mworking.R;
import com.lorsano.mworking.model.microclass.help.player.PlayerControl;
import com.lorsano.mworking.model.microclass.help.utils.ProUtils;
import com.lorsano.mworking.model.microclass.help.utils.ScreenUtils;

import it.sephiroth.android.library.widget.HListView;

import java.util.ArrayList;

public class VideoClicpM extends Activity{

    private final String TAG = VideoClicpM.class.getSimpleName();
    private Context mContext;

    private HListView listView;
    /**
     * Thumbnails in time order, appended only on the main thread by handler and read by MyAdapter.
     */
    private ArrayList<Bitmap> arrayList;
    /**
     * Timestamp in microseconds of the next frame to grab; it is advanced by ssss before each
     * grab, so the first thumbnail is taken at ssss, not at zero.
     */
    private long aLong = 0;
    /**
     * Opened in initValues and released by the extraction thread when it finishes, so nothing may
     * use it after that thread ends.
     */
    private MediaMetadataRetriever mediaRetriever;
    private MyAdapter myAdapter;

    /**
     * Pixel size of the video's first frame, kept only for its aspect ratio.
     */
    private int width;
    private int height;

    /**
     * Thumbnail size in pixels: the height is fixed at 50dp and the width keeps the video's aspect
     * ratio.
     */
    private int width_real;
    private int height_real;

    /**
     * Bars that span the selected range between the two handles; their edges are moved along with
     * the handles.
     */
    private View top_view;
    private View bottom_view;

    private View view_a;
    /**
     * Finger x at ACTION_DOWN and at the latest ACTION_MOVE; their difference is the drag
     * distance.
     */
    float x1_a = 0;
    float x2_a = 0;
    int lastLeft_a = 0; //概括信息图标a初始位置左端横坐标
    int lastRight_a = 0; //横坐标右端
    int lastTop_a = 0;   //纵坐标上端
    int lastBottom_a = 0;//纵坐标下端
    private LinearLayout ly_a;//概括信息控件


    private View view_b;
    float x1_b = 0;
    float x2_b = 0;
    int lastLeft_b = 0; //概括信息图标b初始位置左端横坐标
    int lastRight_b = 0; //横坐标右端
    int lastTop_b = 0;   //纵坐标上端
    int lastBottom_b = 0;//纵坐标下端
    private LinearLayout ly_b;//概括信息控件


    /**
     * These snapshots are shared by both handles' listeners, and each listener overwrites them on
     * its own ACTION_DOWN.
     */
    int lastLeft_top_top = 0;//概括信息图标上方正方形方框的上端纵坐标
    int lastLeft_top_bottom = 0;//概括信息图标上方正方形方框的下端纵坐标
    int lastLeft_top_left = 0;//概括信息图标上方正方形方框的左端横坐标
    int lastLeft_top_right = 0;//概括信息图标上方正方形方框的右端横坐标

    int lastLeft_bottom_top = 0;//概括信息图标下方正方形方框的上端纵坐标
    int lastLeft_bottom_bottom = 0;//概括信息图标下方正方形方框的下端纵坐标
    int lastLeft_bottom_left = 0;//概括信息图标下方正方形方框的左端横坐标
    int lastLeft_bottom_right = 0;//概括信息图标下方正方形方框的右端横坐标


    // 视频播放地址
    public static String PLAY_URL = "";
    // 视频封面地址
    public static String COVER_URL = "http://www.3lian.com/d/file/201701/03/78e2d5cdc24c6cb8560f30ccdde63519.jpg";
    private PlayerControl playerControl;

    //缓存
    public static String savePath = "";

    /**
     * Built in a field initializer on the UI thread, so it runs on the main looper and the worker
     * thread never touches arrayList or the adapter directly; the adapter is created and attached
     * when the first bitmap arrives and is refreshed for every later one.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);

            arrayList.add((Bitmap) msg.obj);
            if (myAdapter == null) {
                myAdapter = new MyAdapter();
                listView.setAdapter(myAdapter);
            } else {
                myAdapter.notifyDataSetChanged();
            }

        }

        ;
    };

    /**
     * Width in pixels of the thumbnail strip, taken as the screen width minus 50dp.
     */
    private int K_Width = 0;
    /**
     * Spacing in microseconds between grabbed frames, computed in initValues.
     */
    private int ssss = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_clicp_main);
        mContext = this;

        // initViews sets ScreenWidth and width_view, which initValues then reads, so these two
        // calls cannot be swapped.
        initViews();
        initValues();

    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 注册监听
        receiverHomeKeyBind(true);

        // The result is only logged and does not change what happens next.
        boolean isStopPlayer = playerControl.judgeExitTime();
        Log.d(TAG, "isStopPlayer : " + isStopPlayer);

        if (playerControl.isVideoView()) {
            if (TextUtils.isEmpty(PLAY_URL)) {
                playerControl.destroy();
            } else {
                // sendEmptyMessage leaves arg1 at 0, so vHandler takes the startRePlayer branch
                // here.
                vHandler.sendEmptyMessage(1003);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the registration in onResume so the receiver is only active while the screen
        // is visible.
        receiverHomeKeyBind(false);

        // In full-screen mode the player is left alone when this screen stops.
        if (!playerControl.isToggleFullScreen()) {
            playerControl.joinOnStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        playerControl.destroy();
    }

    /**
     * Horizontal scroll offset, assuming every row has the width of the first visible one: with
     * the first visible position 2, row width 100 and that row's left edge at -30, it returns 30 +
     * 200 = 230.
     */
    private int listViewScorllY() {
        View c = listView.getChildAt(0); //this is the first visible row
        int scrollY = 0;
        if (null != c) {
            int firstVisiblePosition = listView.getFirstVisiblePosition();
            int left = c.getLeft();
            scrollY = -left + firstVisiblePosition * c.getWidth();
        }
        return scrollY;
    }


    /**
     * 初始化各种控件
     */
    public void initViews() {
        listView = (HListView) findViewById(R.id.listview);
        arrayList = new ArrayList<>();
        // Handle width shared by both touch listeners for all their layout maths.
        width_view = ScreenUtils.dipConvertPx2(mContext, 10);//滑块宽度
        ScreenWidth = ScreenUtils.getScreenWidth(mContext);

        top_view = (View) findViewById(R.id.top_view);
        bottom_view = (View) findViewById(R.id.bottom_view);

        view_a = (View) findViewById(R.id.view_a);
        // Returning true consumes every touch on the shaded area, so it is not passed on to the
        // views beneath it.
        view_a.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        ly_a = (LinearLayout) findViewById(R.id.ly_a);
        ly_a.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    //记录按下时控件及选框的位置
                    case MotionEvent.ACTION_DOWN:
                        // Measured relative to the handle itself, not the screen.
                        x1_a = event.getX();
                        lastLeft_a = v.getLeft();//获取控件的上下左右坐标
                        lastRight_a = v.getRight();
                        lastTop_a = v.getTop();
                        lastBottom_a = v.getBottom();

                        lastLeft_top_top = top_view.getTop();
                        lastLeft_top_bottom = top_view.getBottom();
                        lastLeft_top_right = top_view.getRight();

                        lastLeft_bottom_top = bottom_view.getTop();
                        lastLeft_bottom_bottom = bottom_view.getBottom();
                        lastLeft_bottom_right = bottom_view.getRight();

                        break;
                    case MotionEvent.ACTION_MOVE:
                        x2_a = event.getX();     //手指移动时的x坐标
                        // The distance is taken from the ACTION_DOWN position but is added to
                        // lastLeft_a on every move, so the offset grows with each event while the
                        // finger stays away from where it went down.
                        int speed_ = (int) (x2_a - x1_a);//手指移动的距离

                        if (speed_ < 0) {//向左拖动
                            // For example, with the handle spanning 40 to 70 and a move of -15, it
                            // is shifted to 25 to 55, and the shaded view and bars are stretched
                            // to follow it.
                            if (lastRight_a > listView.getLeft()) {//在控件的右端横坐标前采取动态
                                lastLeft_a += speed_;
                                lastRight_a += speed_;
                                v.layout(lastLeft_a, lastTop_a, lastRight_a, lastBottom_a);

                                view_a.layout(0, lastTop_a, lastRight_a - width_view, lastBottom_a);

                                top_view.layout(lastLeft_a + width_view, lastLeft_top_top, lastLeft_top_right, lastLeft_top_bottom);
                                bottom_view.layout(lastLeft_a + width_view, lastLeft_bottom_top, lastLeft_bottom_right, lastLeft_bottom_bottom);
                            } else {
                                // Past the left limit, the handle is pinned at 0 to width_view and
                                // the shaded view collapses to zero width.
                                v.layout(0, lastTop_a, width_view, lastBottom_a);
                                view_a.layout(0, lastTop_a, 0, lastBottom_a);

                                top_view.layout(width_view, lastLeft_top_top, lastLeft_top_right, lastLeft_top_bottom);
                                bottom_view.layout(width_view, lastLeft_bottom_top, lastLeft_bottom_right, lastLeft_bottom_bottom);
                            }

                        } else {
                            // There is still room only while ly_b's left edge lies to the right of
                            // ly_a's right edge.
                            if (0 + ly_b.getLeft() > ly_a.getRight()) {

                                lastLeft_a += speed_;
                                lastRight_a += speed_;
                                v.layout(lastLeft_a, lastTop_a, lastRight_a, lastBottom_a);

                                view_a.layout(width_view, lastTop_a, lastRight_a - width_view, lastBottom_a);

                                top_view.layout(lastLeft_a + width_view, lastLeft_top_top, lastLeft_top_right, lastLeft_top_bottom);
                                bottom_view.layout(lastLeft_a + width_view, lastLeft_bottom_top, lastLeft_bottom_right, lastLeft_bottom_bottom);

                            } else {
                                // When the handles meet, ly_a is placed flush against ly_b's left
                                // edge.
                                v.layout(ly_b.getLeft() - width_view, lastTop_a, ly_b.getLeft(), lastBottom_a);

                                view_a.layout(width_view, lastTop_a, ly_b.getLeft() - width_view, lastBottom_a);

                                // Both bars shrink to zero width because no range is left between
                                // the handles.
                                top_view.layout(ly_b.getLeft(), lastLeft_top_top, ly_b.getLeft(), lastLeft_top_bottom);
                                bottom_view.layout(ly_b.getLeft(), lastLeft_bottom_top, ly_b.getLeft(), lastLeft_bottom_bottom);

                            }

                        }
                        break;

                }


                return true;
            }
        });


        view_b = (View) findViewById(R.id.view_b);
        view_b.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        ly_b = (LinearLayout) findViewById(R.id.ly_b);
        ly_b.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {

                    //记录按下时控件及选框的位置
                    case MotionEvent.ACTION_DOWN:
                        x1_b = event.getX();
                        lastLeft_b = v.getLeft();//获取控件的上下左右坐标
                        lastRight_b = v.getRight();
                        lastTop_b = v.getTop();
                        lastBottom_b = v.getBottom();

                        lastLeft_top_top = top_view.getTop();
                        lastLeft_top_bottom = top_view.getBottom();
                        lastLeft_top_left = top_view.getLeft();

                        lastLeft_bottom_top = bottom_view.getTop();
                        lastLeft_bottom_bottom = bottom_view.getBottom();
                        lastLeft_bottom_left = bottom_view.getLeft();

                        break;
                    case MotionEvent.ACTION_MOVE:
                        x2_b = event.getX();     //手指移动时的x坐标
                        int speed_b = (int) (x2_b - x1_b);//手指移动的距离

                        // Mirrors ly_a's listener, but the right limit is ScreenWidth minus 30dp
                        // instead of the list's left edge.
                        if (speed_b > 0) {//向右拖动
                            if (listView.getRight() > lastLeft_b) {//在控件的右端横坐标前采取动态

                                lastLeft_b = lastLeft_b + speed_b;
                                lastRight_b = lastRight_b + speed_b;
                                v.layout(lastLeft_b, lastTop_b, lastRight_b, lastBottom_b);

                                // The shaded view on the right runs from just past the handle to
                                // the fixed right limit.
                                view_b.layout(lastLeft_b + width_view, lastTop_b, ScreenWidth - ScreenUtils.dipConvertPx2(mContext, 30) - width_view, lastBottom_b);

                                top_view.layout(lastLeft_top_left, lastLeft_top_top, lastLeft_b, lastLeft_top_bottom);
                                bottom_view.layout(lastLeft_top_left, lastLeft_bottom_top, lastLeft_b, lastLeft_bottom_bottom);
                            } else {

                                // Past the right limit, ly_b is pinned against it and its shaded
                                // view collapses to zero width.
                                v.layout(ScreenWidth - ScreenUtils.dipConvertPx2(mContext, 30) - width_view, lastTop_b, ScreenWidth - ScreenUtils.dipConvertPx2(mContext, 30), lastBottom_b);

                                view_b.layout(ScreenWidth - ScreenUtils.dipConvertPx2(mContext, 30), lastTop_b, ScreenWidth - ScreenUtils.dipConvertPx2(mContext, 30), lastBottom_b);

                                top_view.layout(ly_a.getRight(), lastLeft_top_top, ScreenWidth - ScreenUtils.dipConvertPx2(mContext, 30) - width_view, lastLeft_top_bottom);
                                bottom_view.layout(ly_a.getRight(), lastLeft_bottom_top, ScreenWidth - ScreenUtils.dipConvertPx2(mContext, 30) - width_view, lastLeft_bottom_bottom);

                            }

                        } else {
                            // Moving left is allowed only while the two handles have not met.
                            if (ly_b.getLeft() > ly_a.getRight()) {

                                lastLeft_b = lastLeft_b + speed_b;
                                lastRight_b = lastRight_b + speed_b;
                                v.layout(lastLeft_b, lastTop_b, lastRight_b, lastBottom_b);

                                view_b.layout(lastLeft_b + width_view, lastTop_b, ScreenWidth - ScreenUtils.dipConvertPx2(mContext, 30) - width_view, lastBottom_b);

                                top_view.layout(lastLeft_top_left, lastLeft_top_top, lastLeft_b, lastLeft_top_bottom);
                                bottom_view.layout(lastLeft_top_left, lastLeft_bottom_top, lastLeft_b, lastLeft_bottom_bottom);

                            } else {
                                // When the handles meet, ly_b is placed flush against ly_a's right
                                // edge.
                                v.layout(ly_a.getRight(), lastTop_b, ly_a.getRight() + width_view, lastBottom_b);

                                view_b.layout(ly_a.getRight() + width_view, lastTop_b, ScreenWidth - ScreenUtils.dipConvertPx2(mContext, 30) - width_view, lastBottom_b);

                                top_view.layout(ly_a.getRight(), lastLeft_top_top, ly_a.getRight(), lastLeft_top_bottom);
                                bottom_view.layout(ly_a.getRight(), lastLeft_bottom_top, ly_a.getRight(), lastLeft_bottom_bottom);
                            }
                        }
                        break;

                }

                return true;
            }
        });

    }

    int width_view = 0;
    int ScreenWidth = 0;




    public void initValues() {
        String sdCartPath = ProUtils.getSDCartPath();
        // savePath and PLAY_URL point to the same file, so message 1006 and cutHandler replay the
        // source video.
        savePath = sdCartPath + "/2017.mp4";

        PLAY_URL = sdCartPath + "/2017.mp4";
        mediaRetriever = new MediaMetadataRetriever();
        mediaRetriever.setDataSource(PLAY_URL);

        // This frame is used only to read its size and is recycled right after.
        Bitmap bitmap = mediaRetriever.getFrameAtTime(); // 获取视频的第一帧图片
        width = bitmap.getWidth();
        height = bitmap.getHeight();

        height_real = ScreenUtils.dipConvertPx2(mContext, 50);
        // For example, with 50dp = 150px and a 1920x1080 video, width_real = 150 * 1920 / 1080 =
        // 266 after integer division.
        width_real = ScreenUtils.dipConvertPx2(mContext, 50) * width / height;

        bitmap.recycle();

        K_Width = ScreenWidth - ScreenUtils.dipConvertPx2(mContext, 50);
        //截图间隔(微秒)
        ssss = 8000000 / ((K_Width / width_real));

        playerControl = new PlayerControl(this, vHandler);
        playerControl.initLoad(COVER_URL, false);
        // An empty message has arg1 0, so the first playback goes through startRePlayer.
        vHandler.sendEmptyMessage(1003);

        // Frame extraction runs off the main thread; each result is handed to handler as it is
        // ready, so thumbnails appear one by one.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String vTime = mediaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);//视频的时间长度

                    // The duration metadata is a string in milliseconds, converted on the next
                    // lines to microseconds to match getFrameAtTime.
                    int v_time = Integer.valueOf(vTime);

                    //毫秒转微秒
                    long floatValue = (long) v_time * 1000;

                    boolean isTime = true;

                    while (isTime) {
                        aLong = aLong + ssss;
                        // With a duration of 10000 ms (10,000,000 µs) and ssss 2666666, frames are
                        // grabbed at 2666666, 5333332 and 7999998; the next value, 10666664, ends
                        // the loop, giving three thumbnails.
                        if (aLong <= floatValue) {
                            Bitmap bitmap = mediaRetriever.getFrameAtTime(aLong,  MediaMetadataRetriever.OPTION_CLOSEST);
                            // OPTIONS_RECYCLE_INPUT recycles the full-size frame once the
                            // thumbnail is cut from it.
                            bitmap = ThumbnailUtils.extractThumbnail(bitmap, width_real, height_real, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);

                            Message msg = new Message();
                            msg.obj = bitmap;
                            handler.sendMessage(msg);

                        } else {
                            isTime = false;
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {//完成后释放，防止打开新的不释放

                    try {
                        // Released in finally so the retriever is freed even when extraction
                        // throws; any error from release itself is ignored.
                        mediaRetriever.release();
                    } catch (Exception e) {
                    }
                }
            }
        }).start();

    }


    /**
     * 适配器
     */
    private class MyAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            return arrayList.size();
        }

        @Override
        public Object getItem(int position) {
            return arrayList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            Holder holder = null;
            // A row is inflated and sized only when none is being reused; a recycled row keeps its
            // holder and sizes and only gets a new bitmap.
            if (convertView == null) {
                holder = new Holder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.img, null);
                holder.imageView = (ImageView) convertView.findViewById(R.id.imageView);

                LinearLayout.LayoutParams layoutParams_real = (LinearLayout.LayoutParams) holder.imageView.getLayoutParams();
                // Every row gets the same height as the thumbnails cut in initValues.
                layoutParams_real.height = height_real;
                layoutParams_real.weight = width_real;
                holder.imageView.setLayoutParams(layoutParams_real);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            holder.imageView.setImageBitmap(arrayList.get(position));
            return convertView;
        }

        class Holder {
            ImageView imageView;
        }
    }

    /**
     * Treats ACTION_CLOSE_SYSTEM_DIALOGS, which is broadcast when the system dismisses its
     * dialogs, as a cue to stop playback.
     */
    private BroadcastReceiver mHomeKeyEventReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                playerControl.joinOnStop();
            }
        }
    };


    /**
     * Any exception is swallowed, including the IllegalArgumentException Android throws when
     * unregistering a receiver that is not registered.
     */
    private void receiverHomeKeyBind(boolean isBind) {
        try {
            if (isBind) {
                registerReceiver(mHomeKeyEventReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
            } else {
                unregisterReceiver(mHomeKeyEventReceiver);
            }

        } catch (Exception e) {
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1002 is handled; joinOnResult runs even when no data Intent comes back.
        switch (requestCode) {
            case 1002:
                playerControl.joinOnResult();
                if (data == null) {
                    break;
                }
                // Both extras default to true, so a missing isPlayFinish destroys the player;
                // joinOnStop runs only when isPlayFinish is false and isClickHome is true or
                // absent.
                boolean isPlayFinish = data.getBooleanExtra("isPlayFinish", true);
                boolean isClickHome = data.getBooleanExtra("isClickHome", true);
                if (isPlayFinish) {
                    playerControl.destroy();
                } else if (isClickHome) {
                    playerControl.joinOnStop();
                }
                break;

        }
    }

    /**
     * dispatchMessage is overridden and super is called first, so the switch below runs after the
     * default handleMessage for every message.
     */
    private Handler vHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 1003:
                    // Ignored once the activity is finishing so a late message does not restart
                    // playback.
                    if (!isFinishing()) {
                        if (TextUtils.isEmpty(PLAY_URL)) {
                            playerControl.destroy();
                        } else {
                            // arg1 0 selects startRePlayer; any other value selects startPlayer.
                            if (msg.arg1 == 0) {
                                playerControl.startRePlayer(PLAY_URL);
                            } else {
                                playerControl.startPlayer(PLAY_URL);
                            }
                        }
                    }
                    break;
                // Plays the saved file at savePath directly, without the URL checks of message
                // 1003.
                case 1006:
                    playerControl.startPlayer(savePath);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Reports a crop result: -12 shows a success toast and plays savePath, -11 shows the String
     * carried in msg.obj.
     */
    private Handler cutHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case -12:
                    Toast.makeText(VideoClicpM.this, "裁剪成功", Toast.LENGTH_SHORT).show();
                    playerControl.startPlayer(savePath);
                    break;
                case -11:
                    Toast.makeText(VideoClicpM.this,  (String)msg.obj, Toast.LENGTH_SHORT).show();
            }
        }
    };

}
