/*
 * Shows a full-screen alert window over other apps that carries a message, a shaking image and a
 * notification sound. The overlay view, its window manager and a SoundPool are created together in
 * showAlarm and captured by both button handlers. Confirm removes the overlay, frees the sound and
 * opens the task detail screen with the given nid. Cancel only removes the overlay and frees the
 * sound.
 */
package com.lorsano.mworking.receiver;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorsano.mworking.R;
import com.lorsano.mworking.model.task.TaskDetail;

import library.util.AnimUtil;

public class NotifyUtils {

    /**
     * 显示一个alarmToast
     */
    public static void showAlarm(Context context, int id, String nid, String content) {

        // Held as final so the click lambdas below can remove the view from the same window
        // manager it was added to.
        final WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);

        final View view = View.inflate(context, R.layout.d_notice, null);
        ImageView image = (ImageView) view.findViewById(R.id.image);

        /**
         *  震动
         */
        AnimUtil.nope(image);

        TextView textView = (TextView) view.findViewById(R.id.content);
        textView.setText(content);

        final WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();

        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        /**
         *  设置窗体宽高
         */
        wmParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        wmParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        /**
         *  设置窗体显示位置
         */
        wmParams.gravity = Gravity.CENTER;
        // Only this flag is set, so the window stays focusable and touchable and the confirm and
        // cancel buttons can receive clicks.
        wmParams.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        /**
         *  设置窗体背景透明
         */
        wmParams.format = PixelFormat.TRANSLUCENT;
        // A system alert window sits above other apps' windows; it needs the overlay permission,
        // and without it addView fails.
        wmParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        // 设置窗口动画
        wmParams.windowAnimations = android.R.style.Animation_InputMethod;
        wm.addView(view, wmParams);

        // 音乐
        final SoundPool soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC,
                100);
        float volume = 1f;
        // SoundPool loads samples asynchronously, so playback waits for this callback; status 0
        // means the load succeeded, and loop 0 with rate 1f plays the sound once at normal speed.
        soundPool.setOnLoadCompleteListener((pool, sampleId, status) -> {
            if (status == 0) {
                int streamId = pool.play(sampleId, volume, volume, 0, 0, 1f);
                pool.setVolume(streamId, volume, volume);
            }
        });
        // Starts the load that fires the listener above, which is why the listener is registered
        // first.
        final int soundID = soundPool.load(context, R.raw.notify, 1);

        // 点击confirm事件
        view.findViewById(R.id.confirm).setOnClickListener(v -> {
            Intent intent = new Intent(context, TaskDetail.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("nid", nid);
            // The overlay is removed and the pool released before the new activity starts;
            // releasing the pool also stops any sound still playing.
            removeMyToast(wm, view);
            soundPool.release();
            context.startActivity(intent);
        });

        // 点击cancel事件
        view.findViewById(R.id.cancel).setOnClickListener(v -> {
            removeMyToast(wm, view);
            soundPool.release();
        });
    }

    /**
     * Detaches the overlay from the window manager; a null view is ignored.
     */
    private static void removeMyToast(WindowManager wm, View myToast) {
        if (myToast != null) {
            wm.removeView(myToast);
        }
    }
}
