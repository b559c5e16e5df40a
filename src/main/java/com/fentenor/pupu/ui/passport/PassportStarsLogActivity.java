package com.fentenor.pupu.ui.passport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.databinding.ListBaseBinding;
import com.fentenor.pupu.model.PUStarLog;
import com.fentenor.pupu.ui.base.BaseActivity;
import com.fentenor.pupu.view.card.TalkLogView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists who sent stars to a passport card, one TalkLogView row per log; the first row shows its
 * line, as in the card detail's log rows.
 */
public class PassportStarsLogActivity extends BaseActivity {

    private static final String EXTRA_OWNER_ID = "extraOwnerId";
    private static final String EXTRA_STAR_LOGS = "extraStarLogs";

    public static Intent createIntent(Context context, long ownerId, List<PUStarLog> starLogs) {
        return new Intent(context, PassportStarsLogActivity.class)
                .putExtra(EXTRA_OWNER_ID, ownerId)
                .putParcelableArrayListExtra(EXTRA_STAR_LOGS,
                        starLogs == null ? new ArrayList<>() : new ArrayList<>(starLogs));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListBaseBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_stars_log);

        List<PUStarLog> starLogs = getIntent().getParcelableArrayListExtra(EXTRA_STAR_LOGS);
        if (starLogs == null) {
            starLogs = new ArrayList<>();
        }
        final List<PUStarLog> logs = starLogs;

        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TalkLogView view = new TalkLogView(parent.getContext(), null);
                view.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TalkLogView) holder.itemView).bind(logs.get(position), position == 0);
            }

            @Override
            public int getItemCount() {
                return logs.size();
            }
        });
    }
}
