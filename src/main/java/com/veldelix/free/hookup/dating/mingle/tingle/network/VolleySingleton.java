/*
 * One lazily built, process-wide instance hands out a shared Volley RequestQueue and an
 * ImageLoader whose bitmaps go through a small in-memory cache. Activities add their requests with
 * addToRequestQueue and pass getImageLoader to their NetworkImageViews. After the first call,
 * getInstance ignores its context argument.
 */
package com.veldelix.free.hookup.dating.mingle.tingle.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * VolleySingleton
 *
 * Holds the one RequestQueue of the app, and the ImageLoader that the NetworkImageViews load
 * their pictures through.
 */
public class VolleySingleton {
    private static VolleySingleton instance;
    private Context context;
    private RequestQueue requestQueue;
    private ImageLoader imageLoader;

    private VolleySingleton(Context context) {
        // The application context, so that the queue outlives the activity that asked first.
        this.context = context.getApplicationContext();
        // The queue is created here, before the ImageLoader that needs it. Because requestQueue is
        // then never null, getRequestQueue never builds a second queue.
        requestQueue = getRequestQueue();

        // The LruCache counts entries, not bytes, because sizeOf is not overridden: it holds at
        // most 20 bitmaps, and adding a 21st evicts the least recently used.
        imageLoader = new ImageLoader(requestQueue, new ImageLoader.ImageCache() {
            // A small in-memory cache of decoded pictures, by request URL.
            private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(20);

            @Override
            public Bitmap getBitmap(String url) {
                return cache.get(url);
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                cache.put(url, bitmap);
            }
        });
    }

    /**
     * Synchronized so that two threads making the first call at once cannot each build an
     * instance.
     */
    public static synchronized VolleySingleton getInstance(Context context) {
        if (instance == null) {
            instance = new VolleySingleton(context);
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        getRequestQueue().add(request);
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }
}
