package com.example.hhskj.hhs.timolib;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Loads a picture URL or file into an image view. No animation: CircleImageView cannot draw Glide's
 * cross-fade.
 */
public class GlideUtils {
    private static GlideUtils instance;

    public static GlideUtils getInstance() {
        if (instance == null) {
            instance = new GlideUtils();
        }
        return instance;
    }

    public void load(Context context, String url, ImageView view) {
        Glide.with(context).load(url).dontAnimate().into(view);
    }

    public void load(Context context, File file, ImageView view) {
        Glide.with(context).load(file).dontAnimate().into(view);
    }
}
