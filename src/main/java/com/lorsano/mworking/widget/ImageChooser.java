package com.lorsano.mworking.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.lorsano.mworking.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user take a photo or pick pictures from the gallery and hands each chosen picture to
 * the OnImageChosenListener as a bitmap (at most 1280 px on its longer side; a centred square of
 * 300 x 300 px when cropping). The host activity must pass its onActivityResult calls to
 * onActivityResult here.
 */
public class ImageChooser {
    /** The picture comes from the camera. */
    public static final int TYPE_CAMERA = 0;
    /** The picture comes from the gallery. */
    public static final int TYPE_ALBUM = 1;

    private static final int REQUEST_CAMERA = 0x3a1;
    private static final int REQUEST_ALBUM = 0x3a2;
    private static final int MAX_SIDE = 1280;
    private static final int CROP_SIDE = 300;

    private final Activity mActivity;
    private final boolean mCamera;
    private final boolean mAlbum;
    private final boolean mCrop;
    private int mMax;
    /** Where the camera writes the photo being taken. */
    private Uri mCameraUri;
    private OnImageChosenListener mOnImageChosenListener;
    private OnOperationClickListener mOnOperationClickListener;

    /**
     * camera and album say which sources are offered, crop cuts each picture to a centred square,
     * and max is how many gallery pictures can be picked at once. The context must be an Activity.
     */
    public ImageChooser(Context context, boolean camera, boolean album, boolean crop, int max) {
        mActivity = (Activity) context;
        mCamera = camera;
        mAlbum = album;
        mCrop = crop;
        mMax = max;
    }

    public void setMax(int max) {
        mMax = max;
    }

    public void setOnImageChosenListener(OnImageChosenListener listener) {
        mOnImageChosenListener = listener;
    }

    public void setOnOperationClickListener(OnOperationClickListener listener) {
        mOnOperationClickListener = listener;
    }

    /**
     * Shows a dialog with the given title offering the camera and/or the gallery.
     */
    public void takeImage(String title) {
        final List<Integer> types = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        if (mCamera) {
            types.add(TYPE_CAMERA);
            labels.add(mActivity.getString(R.string.image_chooser_camera));
        }
        if (mAlbum) {
            types.add(TYPE_ALBUM);
            labels.add(mActivity.getString(R.string.image_chooser_album));
        }
        new AlertDialog.Builder(mActivity)
                .setTitle(title)
                .setItems(labels.toArray(new String[labels.size()]), (dialog, which) -> open(types.get(which)))
                .show();
    }

    /**
     * The operation listener may stop the operation by returning false.
     */
    private void open(int type) {
        if (mOnOperationClickListener != null && !mOnOperationClickListener.onOperationClick(type)) {
            return;
        }
        if (type == TYPE_CAMERA) {
            // A media store entry gives the camera app a place to write the full-size photo.
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            mCameraUri = mActivity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
            mActivity.startActivityForResult(intent, REQUEST_CAMERA);
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mMax > 1);
            mActivity.startActivityForResult(intent, REQUEST_ALBUM);
        }
    }

    /**
     * Handles the results of the camera and the gallery; other request codes are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CAMERA) {
            Uri photo = mCameraUri;
            mCameraUri = null;
            if (photo == null) {
                return;
            }
            if (resultCode == Activity.RESULT_OK) {
                deliver(photo, TYPE_CAMERA);
            } else {
                // No photo was taken, so the empty entry is removed again.
                mActivity.getContentResolver().delete(photo, null, null);
            }
        } else if (requestCode == REQUEST_ALBUM && resultCode == Activity.RESULT_OK && data != null) {
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                // Pictures beyond the maximum are left out.
                for (int i = 0; i < clipData.getItemCount() && i < mMax; i++) {
                    deliver(clipData.getItemAt(i).getUri(), TYPE_ALBUM);
                }
            } else if (data.getData() != null) {
                deliver(data.getData(), TYPE_ALBUM);
            }
        }
    }

    private void deliver(Uri uri, int type) {
        Bitmap bitmap = decode(uri);
        if (bitmap == null) {
            return;
        }
        if (mCrop) {
            bitmap = cropSquare(bitmap);
        }
        if (mOnImageChosenListener != null) {
            mOnImageChosenListener.onImageChosen(bitmap, type);
        }
    }

    /**
     * Decodes the picture scaled down by a power of two until its longer side is at most
     * MAX_SIDE; null when it cannot be read.
     */
    private Bitmap decode(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream in = mActivity.getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            in = mActivity.getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    /**
     * The largest centred square of the picture, scaled to CROP_SIDE x CROP_SIDE.
     */
    private static Bitmap cropSquare(Bitmap bitmap) {
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2,
                side, side);
        return Bitmap.createScaledBitmap(square, CROP_SIDE, CROP_SIDE, true);
    }

    public interface OnImageChosenListener {
        /**
         * type is TYPE_CAMERA or TYPE_ALBUM.
         */
        void onImageChosen(Bitmap bitmap, int type);
    }

    public interface OnOperationClickListener {
        /**
         * Called when the user picks TYPE_CAMERA or TYPE_ALBUM in the dialog; false cancels it.
         */
        boolean onOperationClick(int type);
    }
}
