/*
 * Stand-in for the local camera module's CameraManager: takes a photo in a plain dialog with the
 * camera preview ("Take" / Cancel), saves it as a JPEG in the app's pictures folder and hands it
 * to the activity's onActivityResult under request code 1010 (RESULT_OK, the file's Uri as data),
 * as the module's camera screen did. Needs the CAMERA permission.
 */
package com.devtf.belial.camera.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

public class CameraManager {
    private static final int REQUEST_CAMERA = 1010;
    private static final CameraManager INSTANCE = new CameraManager();

    public static CameraManager getInstance() {
        return INSTANCE;
    }

    public void openCamera(final Activity activity) {
        final Camera camera = open();
        if (camera == null) {
            Toast.makeText(activity, "The camera is not available", Toast.LENGTH_SHORT).show();
            return;
        }
        SurfaceView preview = new SurfaceView(activity);
        preview.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                try {
                    camera.setPreviewDisplay(holder);
                    camera.startPreview();
                } catch (IOException e) {
                    Toast.makeText(activity, "The camera preview failed", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(preview, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (360 * activity.getResources().getDisplayMetrics().density)));
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(frame)
                .setPositiveButton("Take", null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                camera.release();
            }
        });
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setEnabled(false);
                camera.takePicture(null, null, new Camera.PictureCallback() {
                    @Override
                    public void onPictureTaken(byte[] data, Camera c) {
                        File file = save(activity, data);
                        dialog.dismiss();
                        if (file != null) {
                            deliver(activity, Uri.fromFile(file));
                        } else {
                            Toast.makeText(activity, "The photo could not be saved", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }

    /** The back camera, or null when there is none or it is in use. */
    private static Camera open() {
        try {
            return Camera.open();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static File save(Activity activity, byte[] jpeg) {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(activity.getFilesDir(), "pictures");
        }
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(jpeg);
            return file;
        } catch (IOException e) {
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    // Already written or failed above.
                }
            }
        }
    }

    /**
     * Hands RESULT_OK with the photo's Uri straight to the activity's onActivityResult, as the
     * module's camera screen did when it finished (createPendingResult gives null under Robolectric).
     */
    private static void deliver(Activity activity, Uri photo) {
        try {
            Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            result.setAccessible(true);
            result.invoke(activity, REQUEST_CAMERA, Activity.RESULT_OK, new Intent().setData(photo));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
