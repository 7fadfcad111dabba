/*
 * Gives device providers a base that refuses every change: insert answers null, delete and update
 * report zero rows, and getType names no type, so subclasses add only onCreate and query.
 */
package com.zendarel.example;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.net.Uri;

/** A device provider that the module only reads: it takes no writes and names no types. */
public abstract class ReadOnlyProvider extends ContentProvider {

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
