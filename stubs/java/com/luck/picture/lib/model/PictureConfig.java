/*
 * Stand-in for PictureSelector 1.x: picks pictures from the device's gallery (MediaStore, newest
 * first) in a plain dialog list, at most the maximum given, and hands them to the callback on OK:
 * as a list in multiple mode, as one picture in single mode. There is no camera, preview or crop
 * here: a picture's cut path is its own path.
 */
package com.luck.picture.lib.model;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.provider.MediaStore;
import android.widget.Toast;

import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * openPhoto reads image paths on the calling thread and lists them by file name in a multi-choice
 * dialog. On OK, each ticked path is wrapped as a LocalMedia that uses it for both paths; with
 * nothing ticked, or on Cancel, the callback is not called. The single shared instance keeps the
 * options from the latest init for every later openPhoto.
 */
public class PictureConfig {
    private static final int MODE_SINGLE = 2;
    private static final PictureConfig INSTANCE = new PictureConfig();
    private FunctionOptions options = new FunctionOptions.Builder().create();

    public interface OnSelectResultCallback {
        void onSelectSuccess(List<LocalMedia> resultList);

        void onSelectSuccess(LocalMedia media);
    }

    public static PictureConfig getInstance() {
        return INSTANCE;
    }

    public PictureConfig init(FunctionOptions options) {
        this.options = options;
        return this;
    }

    public void openPhoto(final Activity activity, final OnSelectResultCallback callback) {
        final List<String> paths = galleryImages(activity);
        if (paths.isEmpty()) {
            new AlertDialog.Builder(activity)
                    .setMessage("No pictures on this device")
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
            return;
        }
        String[] names = new String[paths.size()];
        for (int i = 0; i < paths.size(); i++) {
            names[i] = new File(paths.get(i)).getName();
        }
        final int max = options.getSelectMode() == MODE_SINGLE ? 1 : Math.max(1, options.getMaxSelectNum());
        final boolean[] checked = new boolean[paths.size()];
        new AlertDialog.Builder(activity)
                .setTitle("Pick up to " + max)
                .setMultiChoiceItems(names, checked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which, boolean isChecked) {
                        int count = 0;
                        for (boolean c : checked) {
                            count += c ? 1 : 0;
                        }
                        // A tick beyond the maximum is taken back.
                        if (isChecked && count > max) {
                            checked[which] = false;
                            ((AlertDialog) d).getListView().setItemChecked(which, false);
                            Toast.makeText(activity, "At most " + max, Toast.LENGTH_SHORT).show();
                            count--;
                        }
                        if (options.isCheckNumMode()) {
                            ((AlertDialog) d).setTitle(count + " / " + max);
                        }
                    }
                })
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        List<LocalMedia> picked = new ArrayList<>();
                        for (int i = 0; i < checked.length; i++) {
                            if (checked[i]) {
                                picked.add(new LocalMedia(paths.get(i), paths.get(i)));
                            }
                        }
                        if (picked.isEmpty()) {
                            return;
                        }
                        if (options.getSelectMode() == MODE_SINGLE) {
                            callback.onSelectSuccess(picked.get(0));
                        } else {
                            callback.onSelectSuccess(picked);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** File paths of the gallery's pictures, newest first; empty when they cannot be read. */
    private static List<String> galleryImages(Activity activity) {
        List<String> paths = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).isFile()) {
                    paths.add(path);
                }
            }
        } catch (SecurityException e) {
            // No permission to read the gallery: nothing to offer.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return paths;
    }
}
