/*
 * RecyclerView adapter for the share sheet grid, with one cell per ShareTarget showing its icon
 * and title. Tapping a cell cancels the sheet and then asks that target to call its method on the
 * ShareAction.
 */
package com.fentenor.pupu.util;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.fentenor.pupu.R;

final class ShareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    final ShareTarget[] targets;
    final BottomSheetDialog dialog;
    final ShareAction listener;
    final Activity activity;

    ShareAdapter(ShareTarget[] targets,
                 BottomSheetDialog dialog,
                 ShareAction listener,
                 Activity activity) {
        this.targets = targets;
        this.dialog = dialog;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return targets.length;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Uses the holder's current adapter position to pick the target that the click lambda
        // captures.
        ShareTarget t = targets[holder.getAdapterPosition()];
        View view = holder.itemView;
        ImageView image = view.findViewById(R.id.image);
        image.setImageResource(t.getIconRes());
        TextView text = view.findViewById(R.id.text);
        text.setText(t.getTitleRes());
        // The sheet is cancelled before the share starts, so the share flow runs after the dialog
        // is dismissed.
        view.setOnClickListener(v -> {
            dialog.cancel();
            t.share(listener, activity);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_share, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
        // adapter_share cell.
        return new RecyclerView.ViewHolder(view) {};
    }
}
