/*
 * Runs one of three context-bound actions chosen by an integer: opening a web page, building an
 * in-memory image cache, or building a disk image cache. It returns Unit for the page action and
 * the built cache otherwise.
 */
package app.profile.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import coil.disk.DiskCache;
import coil.memory.MemoryCache;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContextAction implements Function0<Object> {
    public final int action;
    public final Context context;

    public ContextAction(Context context, int action) {
        this.action = action;
        this.context = context;
    }

    @Override
    public Object invoke() {
        // Any action other than 0 or 1 builds the disk cache, stored in an image_cache subfolder
        // of the app's cache directory.
        switch (this.action) {
            case 0: {
                // Opens the project web page in a browser
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://appsite.example/sampleapp/"));
                this.context.startActivity(intent);
                return Unit.INSTANCE;
            }
            case 1:
                return new MemoryCache.Builder(this.context).build();
            default:
                return new DiskCache.Builder().directory(new File(this.context.getCacheDir(), "image_cache")).build();
        }
    }
}
