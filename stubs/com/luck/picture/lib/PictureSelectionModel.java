/*
 * Stands for com.luck.picture.lib.PictureSelectionModel, 2.x API (not served): a small working picker.
 * It takes the caller's options (no crop or compress screens here) and asks the system for one
 * picture: the gallery (GET_CONTENT image/*) or the camera (a preview picture). The picture is copied
 * into the picker's folder (the app's external Pictures folder, which PictureFileUtils clears) and
 * handed to onResult; with nothing picked the answer is onCancel.
 */
package com.luck.picture.lib;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

public final class PictureSelectionModel {

    private static final AtomicInteger REQUESTS = new AtomicInteger();
    private final ComponentActivity activity;
    private final boolean camera;

    PictureSelectionModel(ComponentActivity activity, boolean camera) {
        this.activity = activity;
        this.camera = camera;
    }

    /**
     * Each option setter here ignores its argument and only returns this for chaining. The
     * library's picker applies the image engine, selection mode, crop, compress and circle options
     * in its own screens.
     */
    public PictureSelectionModel imageEngine(ImageEngine engine) { return this; }

    public PictureSelectionModel selectionMode(int selectionMode) { return this; }

    public PictureSelectionModel isSingleDirectReturn(boolean enabled) { return this; }

    public PictureSelectionModel isCamera(boolean enabled) { return this; }

    public PictureSelectionModel isCompress(boolean enabled) { return this; }

    public PictureSelectionModel isEnableCrop(boolean enabled) { return this; }

    public PictureSelectionModel freeStyleCropEnabled(boolean enabled) { return this; }

    public PictureSelectionModel circleDimmedLayer(boolean enabled) { return this; }

    public PictureSelectionModel showCropFrame(boolean enabled) { return this; }

    public PictureSelectionModel showCropGrid(boolean enabled) { return this; }

    public PictureSelectionModel isDragFrame(boolean enabled) { return this; }

    public PictureSelectionModel isOriginalImageControl(boolean enabled) { return this; }

    public PictureSelectionModel setCircleStrokeWidth(int width) { return this; }

    public PictureSelectionModel setCircleDimmedBorderColor(int color) { return this; }

    public PictureSelectionModel minimumCompressSize(int sizeKb) { return this; }

    @SuppressWarnings("unchecked")
    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        String key = "picture_selector_" + REQUESTS.incrementAndGet();
        ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
        if (camera) {
            launcher[0] = activity.getActivityResultRegistry().register(key,
                    new ActivityResultContracts.TakePicturePreview(), bitmap -> {
                        launcher[0].unregister();
                        answer(listener, bitmap == null ? null : save(bitmap));
                    });
            ((ActivityResultLauncher<Void>) launcher[0]).launch(null);
        } else {
            launcher[0] = activity.getActivityResultRegistry().register(key,
                    new ActivityResultContracts.GetContent(), uri -> {
                        launcher[0].unregister();
                        answer(listener, uri == null ? null : copy(uri));
                    });
            ((ActivityResultLauncher<String>) launcher[0]).launch("image/*");
        }
    }

    private static void answer(OnResultCallbackListener<LocalMedia> listener, File file) {
        if (file == null) {
            listener.onCancel();
        } else {
            listener.onResult(Collections.singletonList(new LocalMedia(file.getPath())));
        }
    }

    private File newFile(String ext) {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = activity.getCacheDir();
        dir.mkdirs();
        return new File(dir, "IMG_" + System.currentTimeMillis() + ext);
    }

    private File save(Bitmap bitmap) {
        File file = newFile(".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (Exception e) {
            return null;
        }
    }

    private File copy(Uri uri) {
        String type = activity.getContentResolver().getType(uri);
        File file = newFile(type != null && type.endsWith("png") ? ".png" : ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return file;
        } catch (Exception e) {
            return null;
        }
    }
}
