/*
 * Thin static wrappers over Picasso that load an image from a string URL or a Uri into an
 * ImageView, optionally through a Transformation. Overloads without a callback supply one that
 * logs the failing URL under this class's tag on error and does nothing on success.
 */
package com.jallania.ligar.utils;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

public class PicassoHelper {
    private static final String TAG = PicassoHelper.class.getSimpleName();

    public static void load(Context context, String url, ImageView imageView) {
        // This overload parses the string into a Uri and goes through the Uri form; the other
        // string overloads hand the string to Picasso directly.
        load(context, Uri.parse(url), imageView, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {
                Log.e(TAG, "url = " + url);
            }
        });
    }

    public static void load(Context context, String url, ImageView imageView, Callback callback) {
        Picasso.with(context)
                .load(url)
                .into(imageView, callback);
    }

    public static void load(Context context, Uri uri, ImageView imageView, Callback callback) {
        Picasso.with(context)
                .load(uri)
                .into(imageView, callback);
    }

    public static void load(Context context, String url, ImageView imageView, Transformation transformation, Callback callback) {
        Picasso.with(context)
                .load(url)
                .transform(transformation)
                .into(imageView, callback);
    }

    public static void load(Context context, String url, ImageView imageView, Transformation transformation) {
        // Delegates to the five-argument form with a logging callback; the anonymous callback can
        // capture url because the parameter is never reassigned.
        load(context, url, imageView, transformation, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {
                Log.e(TAG, "url = " + url);
            }
        });
    }
}
