/*
 * Stand-in for the support library's LinearLayoutManager (recyclerview-v7 is served by no registry
 * here). The stand-in RecyclerView always lays its items out in a vertical list, which is what this
 * manager stands for.
 */
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
    }
}
