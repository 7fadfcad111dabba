/*
 * Answers the phone's contact queries for the app from the host settings. register builds the
 * provider, reads every contact.<n> setting in numeric order of n and stores each as a {name,
 * number} pair in contacts. query then turns that list into a fresh MatrixCursor on every call,
 * sorting a copy only when asked to sort by the sort key.
 */
package com.zendarel.example;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * The phone's contacts: a plain contacts provider under ContactsContract's authority that answers
 * every query with one row per phone number (display name, number, no photo, the name as sort key)
 * of the host settings' keys contact.&lt;n&gt;=&lt;name&gt;,&lt;number&gt;, in their order or, when the
 * query sorts by the sort key, in a Chinese phone's order (names by pinyin). Reads only.
 */
public class DeviceContacts extends ReadOnlyProvider {
    /**
     * Each entry is {name, number}, in the order of n in contact.<n>. register fills it once, and
     * every query reads it.
     */
    private final List<String[]> contacts = new ArrayList<>();

    /** Registers the contacts of the settings as the phone's, in place of any registered before. */
    public static DeviceContacts register(HostSettings settings) {
        DeviceContacts provider = Robolectric.setupContentProvider(DeviceContacts.class, ContactsContract.AUTHORITY);
        // The TreeMap keys are parsed integers, so contact.2 comes before contact.10, which plain
        // string order would reverse; a key that is not an integer throws NumberFormatException.
        Map<Integer, String> sorted = new TreeMap<>();
        for (Map.Entry<String, String> entry : settings.withPrefix("contact.").entrySet()) {
            sorted.put(Integer.valueOf(entry.getKey()), entry.getValue());
        }
        for (String contact : sorted.values()) {
            // The name runs up to the first comma and the number is the rest, so "x,y,z" gives
            // name x and number "y,z"; a value with no comma throws
            // StringIndexOutOfBoundsException.
            int comma = contact.indexOf(',');
            provider.contacts.add(new String[]{contact.substring(0, comma), contact.substring(comma + 1)});
        }
        return provider;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection != null ? projection : new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER};
        MatrixCursor cursor = new MatrixCursor(columns);
        // Sorting works on a copy, so the registration order in contacts stays the same for later
        // queries.
        List<String[]> rows = new ArrayList<>(contacts);
        // Only a sort order that begins with the sort-key column sorts; any other order, and the
        // selection and its arguments, are ignored.
        if (sortOrder != null && sortOrder.startsWith(ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY)) {
            final Collator chinese = Collator.getInstance(Locale.CHINA);
            Collections.sort(rows, new Comparator<String[]>() {
                @Override
                public int compare(String[] a, String[] b) {
                    return chinese.compare(a[0], b[0]);
                }
            });
        }
        for (String[] contact : rows) {
            // Columns other than the three known ones stay null, which is how a photo column reads
            // as no photo.
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                if (ContactsContract.CommonDataKinds.Phone.NUMBER.equals(columns[i])) {
                    row[i] = contact[1];
                } else if (ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME.equals(columns[i])
                        || ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY.equals(columns[i])) {
                    row[i] = contact[0];
                }
            }
            cursor.addRow(row);
        }
        return cursor;
    }
}
