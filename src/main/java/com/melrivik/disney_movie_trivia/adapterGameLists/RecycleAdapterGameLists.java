/*
 * RecyclerView adapter that shows each GS_GameLists item as a card with a logo decoded from a
 * Base64 string and a description text. The list passed in is kept as the same reference, so later
 * changes to it show only after the adapter is notified. Both the item ids and the view types are
 * equal to the position.
 */
package com.melrivik.disney_movie_trivia.adapterGameLists;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrivik.disney_movie_trivia.R;
import com.melrivik.disney_movie_trivia.gsGameLists.GS_GameLists;

import java.util.List;

public class RecycleAdapterGameLists extends RecyclerView.Adapter<RecycleAdapterGameLists.ListViewHolder> {

    private List<GS_GameLists> gameList;

    public RecycleAdapterGameLists(List<GS_GameLists> gameList) {
        this.gameList = gameList;
        // Stable ids are declared; getItemId below gives each row its position.
        setHasStableIds(true);
    }

    @Override
    public RecycleAdapterGameLists.ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_view_game_lists, parent, false);

        return new ListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecycleAdapterGameLists.ListViewHolder holder, int position) {
        GS_GameLists game = gameList.get(position);

        String content = game.getLogoImage();
        String Description = game.getAccountDescription();

        System.out.println("adapter game lists " + content);

        try {
            // If the logo is null, the array stays empty; decodeByteArray then returns null and
            // the image view is cleared.
            byte[] byteArray = new byte[0];
            if (content != null) {
                byteArray = Base64.decode(content.getBytes(), Base64.DEFAULT);
            }
            Bitmap bmp = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
            holder.imageView.setImageBitmap(bmp);
            holder.textView.setText(Description);

        } catch (Exception e) {
            // Invalid Base64 throws before setText runs, so that row keeps whatever text its view
            // already had.
            System.out.println("~~~~~~~~~~~~>download image error main activity " + e);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so a holder is only recycled for the same
        // position; onCreateViewHolder ignores viewType and always inflates the same layout.
        return position;
    }

    @Override
    public int getItemCount() {
        return gameList.size();
    }

    class ListViewHolder extends RecyclerView.ViewHolder{

        ImageView imageView;
        TextView textView;

        ListViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.imageViewGameList);
            textView = itemView.findViewById(R.id.CVGameList);

        }
    }
}
