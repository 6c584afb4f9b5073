/*
 * Builds a new Picasso image loader on every call, downloading through OkHttp into the app cache
 * directory and keeping decoded images in an in-memory LRU cache.
 */
package com.quarilor.umps.paymentlib.utils;

import android.content.Context;

import com.squareup.picasso.LruCache;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import okhttp3.Cache;

public class MyPicasso {
	
	public static Picasso getPicassoInstance(Context context) {
        final long diskCacheSize = 50 * 1024 * 1024;
        // 10 * 1024 * 1024 = 10,485,760 bytes, the LRU cache's size limit.
        final int memoryCacheSize = 10 * 1024 * 1024;
        Cache cache = new Cache(context.getCacheDir(), diskCacheSize);
        OkHttp3Downloader downloader = new OkHttp3Downloader(cache.directory());
        Picasso picassoInstance = new Picasso.Builder(context)
            .downloader(downloader)
            .memoryCache(new LruCache(memoryCacheSize))
            .build();

        return picassoInstance;
    }
}
