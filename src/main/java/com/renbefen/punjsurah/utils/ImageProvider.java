/*
 * Loads image assets as Drawables by reading the asset data/data.st followed by the requested .nd
 * file as one continuous stream and decoding the result. getPage and getImage build the asset path
 * and go through getSizedImage, which decodes with BitmapFactory. getRawImage decodes with
 * Drawable.createFromStream instead. Failures are logged and come back as null.
 */
package com.renbefen.punjsurah.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;

public class ImageProvider {

    /**
     * Shared instance: the context from the first getInstance call is kept, and contexts passed on
     * later calls are ignored.
     */
    private static ImageProvider instance;
    private final Context cxt;

    public ImageProvider(Context context) {
        cxt = context;
    }

    public static ImageProvider getInstance(Context context) {
        if (instance == null) {
            instance = new ImageProvider(context);
        }
        return instance;
    }

    /**
     * For number 3 this opens page/page_3.nd.
     */
    public Drawable getPage(int screenWidth, int screenHeight, int number) {
        return getSizedImage(screenWidth, screenHeight, "page/page_" + number + ".nd");
    }

    /**
     * For path "x" this opens data/x.nd.
     */
    public Drawable getImage(int lockWidth, int lockHeight, String path) {
        return getSizedImage(lockWidth, lockHeight, "data/" + path + ".nd");
    }

    public Drawable getRawImage(String name) {
        Drawable result = null;
        try {
            InputStream data = cxt.getAssets().open("data/" + "data.st");
            InputStream header = cxt.getAssets().open("data/" + name + ".nd");
            // The bytes of data.st come first, then the named file's bytes, so the decoder sees
            // them as a single stream.
            SequenceInputStream shead = new SequenceInputStream(data, header);
            result = Drawable.createFromStream(shead, null);
            data.close();
            header.close();
            shead.close();
        } catch (IOException e) {
            KeyLogger.logError(e.getMessage());
        }
        return result;
    }

    private Drawable getSizedImage(int lockWidth, int lockHeight, String path) {
        Drawable result;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        Bitmap resBitmap;
        try {
            InputStream data = cxt.getAssets().open("data/" + "data.st");
            InputStream header = cxt.getAssets().open(path);
            SequenceInputStream shead = new SequenceInputStream(data, header);
            opts.outHeight = lockHeight;
            opts.outWidth = lockWidth;
            opts.inJustDecodeBounds = false;
            resBitmap = BitmapFactory.decodeStream(shead, null, opts);
            data.close();
            header.close();
            shead.close();
        } catch (Exception e) {
            KeyLogger.logError(e.getMessage());
            return null;
        }
        result = new BitmapDrawable(cxt.getResources(), resBitmap);
        return result;
    }
}
