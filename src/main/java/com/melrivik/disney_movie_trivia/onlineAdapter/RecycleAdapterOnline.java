/*
 * Shows a list of leaderboard entries as cards in a RecyclerView. The constructor keeps a
 * reference to the caller's list, and getItemCount reads that list's size. onCreateViewHolder
 * inflates a card, and its holder looks up the six text views once. onBindViewHolder then turns
 * one entry's stored strings into display text: milliseconds become minutes:seconds:hundredths,
 * and the ranking is cut to a whole number. Item ids and view types are both the row position.
 */
package com.melrivik.disney_movie_trivia.onlineAdapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrivik.disney_movie_trivia.R;
import com.melrivik.disney_movie_trivia.gsLeaderOnline.GS_OnlineLeaders;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class RecycleAdapterOnline extends RecyclerView.Adapter<RecycleAdapterOnline.ListViewHolder> {
    private List<GS_OnlineLeaders> gsList;
    public float accuracy;

    public RecycleAdapterOnline(List<GS_OnlineLeaders> gsList){
        this.gsList = gsList;
        // Stable ids come from getItemId, which returns the position. The ids therefore follow the
        // slot, not the entry, and shift if the list is reordered.
        this.setHasStableIds(true);

    }

    @Override
    public ListViewHolder onCreateViewHolder (ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.card_view_vol, viewGroup, false);
        return new ListViewHolder(v);

    }


    @Override
    public void onBindViewHolder (ListViewHolder listViewHolder, int i) {
        GS_OnlineLeaders gs_OnlineLeaders = gsList.get(i);

        long milliseconds = Long.parseLong(gs_OnlineLeaders.getGS_VOL_TEN_TIME());
        long minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds);
        // Minutes are not capped at 59, so 3600000 ms shows as "60:00:00".
        long seconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds - TimeUnit.MINUTES.toMillis(minutes));
        // Hundredths of a second from the leftover milliseconds. For example, 83456 ms gives
        // 1 min, 23 s and 45, shown as "01:23:45".
        long centiseconds = (milliseconds % 1000 / 10);
        String formattedTime = String.format(Locale.US, "%02d:%02d:%02d", minutes, seconds, centiseconds);

        // drops any fraction or exponent notation from the ranking text
        String ranking = gs_OnlineLeaders.getGS_VOL_RANKING();
        // Throws NumberFormatException on non-numeric text. toBigInteger truncates toward zero, so
        // "7.9" shows as "7" and "2.5E1" shows as "25".
        BigDecimal noSciRanking = new BigDecimal(ranking);
        String rankingFinal = noSciRanking.toBigInteger().toString();

        listViewHolder.tvRanking.setText(rankingFinal);
        listViewHolder.tvName.setText(gs_OnlineLeaders.getGS_VOL_TEN_NAME());
        listViewHolder.tvCorrect.setText(gs_OnlineLeaders.getGS_VOL_TEN_CORRECT());
        listViewHolder.tvWrong.setText(gs_OnlineLeaders.getGS_VOL_TEN_WRONG());
        // Accuracy text is shown unchanged, apart from the added percent sign.
        listViewHolder.tvAccuracy.setText(gs_OnlineLeaders.getGS_VOL_TEN_ACCURACY() + "%");
        listViewHolder.tvTime.setText(formattedTime);

    }

    @Override
    public long getItemId (int position) {
        return position;
    }

    @Override
    public int getItemViewType (int position) {
        // Each position is its own view type. A recycled holder can only be reused for the same
        // position, so every row keeps a separate holder.
        return position;
    }

    @Override
    public int getItemCount() {
        return gsList.size();
    }
    /**
     * Caches the card's text views at creation, so binding does no view lookups.
     */
    class ListViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvRanking;
        TextView tvCorrect;
        TextView tvWrong;
        TextView tvAccuracy;
        TextView tvTime;


        ListViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.cardVOLTVName);
            tvRanking = itemView.findViewById(R.id.cardVOLTVRank);
            tvCorrect = itemView.findViewById(R.id.cardVOLTVCorrect);
            tvWrong = itemView.findViewById(R.id.cardVOLTVWrong);
            tvAccuracy = itemView.findViewById(R.id.cardVOLTVAccu);
            tvTime = itemView.findViewById(R.id.cardVOLTVTime);


        }
    }
}
