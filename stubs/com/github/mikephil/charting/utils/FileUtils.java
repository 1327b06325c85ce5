// Stand-in for the MPAndroidChart 2.2 chart library, written for this project; holds only what the app calls.
package com.github.mikephil.charting.utils;

import android.content.res.AssetManager;
import android.util.Log;

import com.github.mikephil.charting.data.Entry;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/** Reads chart entries from an asset file. */
public final class FileUtils {
    private static final String TAG = "ChartFileUtils";

    private FileUtils() { }

    /**
     * Each non-blank line is "value#xIndex" or "value xIndex" (whitespace-separated).
     * Malformed lines are skipped; a missing asset gives an empty list.
     */
    public static List<Entry> loadEntriesFromAssets(AssetManager am, String path) {
        List<Entry> entries = new ArrayList<Entry>();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(am.open(path), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty()) continue;
                String[] parts = line.contains("#") ? line.split("#") : line.split("\\s+");
                if (parts.length < 2) continue;
                try {
                    float val = Float.parseFloat(parts[0].trim());
                    int xIndex = (int) Float.parseFloat(parts[1].trim());
                    entries.add(new Entry(val, xIndex));
                } catch (NumberFormatException e) {
                    Log.w(TAG, "Skipping malformed line in " + path + ": " + line);
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "Cannot read asset " + path, e);
        } finally {
            if (reader != null) {
                try { reader.close(); } catch (IOException ignored) { }
            }
        }
        return entries;
    }
}
