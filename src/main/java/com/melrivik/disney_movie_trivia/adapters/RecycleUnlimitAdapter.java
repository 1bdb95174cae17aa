/*
 * Displays DBGS_Unlimited leaderboard entries in a RecyclerView using the card_view_vdl card. A
 * holder is created per inflated card and keeps its rank, correct, wrong, accuracy and time views.
 * Binding takes the entry at the position, ranks it as position plus one, and appends a percent
 * sign to the accuracy. It also shows the stored millisecond duration as
 * minutes:seconds:hundredths. The position is also returned as the item id and the view type, and
 * the count is the size of the list given to the constructor.
 */
package com.melrivik.disney_movie_trivia.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrivik.disney_movie_trivia.R;
import com.melrivik.disney_movie_trivia.gsLeaderDevice.DBGS_Unlimited;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class RecycleUnlimitAdapter extends RecyclerView.Adapter <RecycleUnlimitAdapter.ListViewHolder> {
    //Class variables
    public long time;
    public float accuracy;
    /**
     * Leaderboard entries passed into the adapter constructor
     */
    private List<DBGS_Unlimited> unlimiteds;

    public RecycleUnlimitAdapter(List<DBGS_Unlimited> unlimiteds){
        this.unlimiteds = unlimiteds;
        // This is set before the adapter is attached, as RecyclerView rejects changing it once
        // observers exist. getItemId provides the matching positional ids.
        setHasStableIds(true);
    }

    class ListViewHolder extends RecyclerView.ViewHolder{
        TextView tvRanking;
        TextView tvCorrect;
        TextView tvWrong;
        TextView tvAccuracy;
        TextView tvTime;

        /**
         * The five lookups run once here, so binding later only calls setText on views the holder
         * already has.
         */
        ListViewHolder(View itemView){
            super(itemView);
            tvRanking = itemView.findViewById(R.id.cardVDLTVRank);
            tvCorrect = itemView.findViewById(R.id.cardVDLTVCorrect);
            tvWrong = itemView.findViewById(R.id.cardVDLTVWrong);
            tvAccuracy = itemView.findViewById(R.id.cardVDLTVAccuracy);
            tvTime = itemView.findViewById(R.id.cardVDLTVTime);
        }
    }

    @Override
    public RecycleUnlimitAdapter.ListViewHolder onCreateViewHolder(ViewGroup parent, int parentType){
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_view_vdl, parent, false);

        return new RecycleUnlimitAdapter.ListViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecycleUnlimitAdapter.ListViewHolder holder, int position){
        DBGS_Unlimited unlimitHolder = unlimiteds.get(position);

        // Stored time is in milliseconds; shown as minutes:seconds:hundredths
        time = Long.parseLong(unlimitHolder.getKEY_REQ_TIME_UNLIMITED());
        // The full minutes are removed before converting, so seconds covers only what is left:
        // 125430 − 2 × 60000 = 5430 ms gives 5.
        long minutes = TimeUnit.MILLISECONDS.toMinutes(time);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(time - minutes * 60 * 1000);
        // Keeps hundredths of a second, so 125430 ms shows as "02:05:43".
        long centiseconds = time % 1000 / 10;
        // %02d pads single digits with a zero, so 3 minutes, 7 seconds and 4 hundredths shows as
        // "03:07:04".
        String leaderTime = String.format(Locale.US, "%02d:%02d:%02d", minutes, seconds, centiseconds);

        holder.tvRanking.setText(String.valueOf(position + 1));
        holder.tvCorrect.setText(String.valueOf(unlimitHolder.getKEY_CORRECT_ANS_UNLIMITED()));
        holder.tvWrong.setText(unlimitHolder.getKEY_WRONG_ANS_UNLIMITED());
        holder.tvAccuracy.setText(unlimitHolder.getKEY_ACCURACY_UNLIMITED() + "%");
        holder.tvTime.setText(leaderTime);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int position){
        // A distinct type per position means holders are not shared between rows. Every type still
        // gets the same layout, because onCreateViewHolder ignores the type.
        return position;
    }

    @Override
    public int getItemCount(){
        // An empty list gives a count of zero, so onBindViewHolder is never called and no cards
        // are shown.
        return unlimiteds.size();
    }
}
