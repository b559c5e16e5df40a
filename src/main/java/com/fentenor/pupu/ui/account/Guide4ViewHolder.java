/*
 * Backs the guide-4 page. setText puts highlighted text into the page, and showCards shows seven
 * randomly chosen tags as image cards in a horizontal list. The setup and slide-in run only while
 * the RecyclerView has no layout manager. Every call swaps in a fresh adapter over a new random
 * subset.
 */
package com.fentenor.pupu.ui.account;

import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.m0.texts.TagList;
import com.fentenor.pupu.databinding.FrescoImageBinding;
import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.util.UiUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class Guide4ViewHolder implements Guide4Fragment.Guide4View {

    private final View rootView;

    Guide4ViewHolder(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void setText(String text) {
        TextView textView = rootView.findViewById(R.id.text);
        UiUtils.setHighlightedText(textView, text);
    }

    @Override
    public void showCards(List<TagList> data) {

        // Seven cards picked at random
        List<TagList> tags = new ArrayList<>(data);
        Collections.shuffle(tags);
        // data must hold at least seven entries; subList is a view into the shuffled copy, and the
        // adapter below keeps that view.
        final List<TagList> subset = tags.subList(0, 7);

        final RecyclerView listView = rootView.findViewById(R.id.list);
        if (listView.getLayoutManager() == null) {
            // First time only: set up the list and slide it in from the right
            UiUtils.setupHorizontalPager(listView);
            Resources res = Resources.getSystem();
            // Takes the width from the system display metrics, so the list starts one screen width
            // to the right and moves to translation 0 over 800 ms.
            int screenWidth = res.getDisplayMetrics().widthPixels;
            ObjectAnimator anim = ObjectAnimator.ofFloat(listView, View.TRANSLATION_X, screenWidth, 0);
            anim.setDuration(800);
            anim.start();
        }

        listView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {

            @Override
            public int getItemCount() {
                return subset.size();
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int position) {
                FrescoImageBinding binding = DataBindingUtil.bind(vh.itemView);
                ObjectUtil.requireNonNullValue(binding);
                // Each bound row's FrescoImageBinding shows the photoUrl of the tag at the row's
                // adapter position in the subset.
                binding.imageView.setImage(subset.get(vh.getAdapterPosition()).photoUrl());
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View itemView = UiUtils.inflateLayoutFull(parent.getContext(), R.layout.adapter_register_guide_card, parent, false);
                return new RecyclerView.ViewHolder(itemView) {
                };
            }
        });
    }
}
