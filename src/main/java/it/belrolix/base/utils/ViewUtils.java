/*
 * Gives a RecyclerView a vertical LinearLayoutManager; without a layout manager the list lays out
 * no rows.
 */
package it.belrolix.base.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ViewUtils {
    // A vertical list of rows.
    public static void setupList(Context context, RecyclerView list) {
        list.setLayoutManager(new LinearLayoutManager(context));
    }
}
