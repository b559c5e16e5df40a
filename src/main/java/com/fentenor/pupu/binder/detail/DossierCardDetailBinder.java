/*
 * Binds a DossierCard into the dossier detail layout: an owner header, colors chosen from the
 * owner, and a nested list of the owner's answered questions. On each call bind sets one of two
 * RecyclerView adapters. The first lists the answered questions followed by a hint row; the second
 * shows a single empty-state row worded for the owner. The owner's isPrivileged flag drives the
 * card color, the tail drawable and the pronoun in that empty row.
 */
package com.fentenor.pupu.binder.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.databinding.CommentItemBaseBinding;
import com.fentenor.pupu.databinding.TitleSubtitleBinding;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.model.card.recruit.DossierCard;
import com.fentenor.pupu.model.card.recruit.Question;
import com.fentenor.pupu.ui.pack.PUPackageListActivity;
import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.util.UiUtils;
import com.fentenor.pupu.view.card.CardInfoView;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public class DossierCardDetailBinder implements CardDetailViewBinder<DossierCard> {

    @Override
    public void bind(View view, DossierCard card, CardInfoView.DashedLineChecker checker) {
        CommentItemBaseBinding binding = DataBindingUtil.bind(view);
        ObjectUtil.requireNonNullValue(binding);

        BaseCard.Owner owner = card.getOwner();
        binding.avatar.setImage(owner.getAvatarUrl());
        binding.name.setText(owner.getName());
        binding.description.setText(card.getOwnerInfo().description());
        // Tapping the avatar opens the package list for the card owner's id.
        binding.avatar.setOnClickListener(v -> {
            Context context = v.getContext();
            context.startActivity(
                    PUPackageListActivity.createIntent(context, card.getOwner().getId()));
        });

        // This one flag picks the card color and the tail image here, and later the pronoun in the
        // empty row.
        boolean isMale = owner.isPrivileged();
        binding.card.setCardBackgroundColor(
                UiUtils.getColorCompat(
                        view.getContext(),
                        isMale ?  R.color.blue_1e212e : R.color.purple_352029));
        binding.tail.setImageResource(isMale
                ? R.drawable.update_profile_tail_male
                : R.drawable.update_profile_tail_female );
        // The layout manager is set only on the first bind of this list, and later binds keep it.
        // Nested scrolling is turned off so the inner list does not take part in its parent's
        // nested scrolling.
        if (binding.list.getLayoutManager() == null) {
            binding.list.setNestedScrollingEnabled(false);
            binding.list.setLayoutManager(
                    new LinearLayoutManager(binding.list.getContext()));
        }

        // 没有一个有答案，显示无人回答的view
        List<Question> questions = card.getQuestions();
        // Runs synchronously on the calling thread, because fromIterable over a list emits without
        // any scheduler. Only non-empty answers count toward the result.
        boolean hasAnswer = Observable.fromIterable(questions)
                .map(Question::getAnswer)
                .filter(s -> !TextUtils.isEmpty(s))
                .count()
                .map(c -> c > 0)
                .blockingGet();
        if (hasAnswer) {
            // Example: answers "", "yes" and "no" give a two-item answered list and three rows,
            // the last row being the hint.
            List<Question> answered = Observable.fromIterable(questions)
                    .filter(question -> !TextUtils.isEmpty(question.getAnswer()))
                    .toList().blockingGet();
            binding.list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @Override
                public int getItemCount() {
                    // The extra row is the hint that follows the answered questions.
                    return answered.size() + 1;
                }

                @Override
                public void onBindViewHolder(
                    @NonNull RecyclerView.ViewHolder holder, int position) {
                    TitleSubtitleBinding binding =
                            DataBindingUtil.bind(holder.itemView);
                    ObjectUtil.requireNonNullValue(binding);
                    // The holder's adapter position picks the row, and a position equal to
                    // answered.size() is the trailing hint row.
                    if (holder.getAdapterPosition() == answered.size()) {
                        binding.value.setText(R.string.dossier_hint);
                        // The label is cleared because the holder may be reused from a question
                        // row and would otherwise keep an old answer.
                        binding.label.setText("");
                    } else {
                        Question question = answered.get(holder.getAdapterPosition());
                        binding.value.setText(question.getTitle());
                        binding.label.setText(question.getAnswer());
                    }
                }

                @NonNull
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(
                    @NonNull ViewGroup parent, int viewType) {

                    // Question rows and the hint row share one layout and a single view type.
                    View itemView = UiUtils.inflateLayoutFull(
                            parent.getContext(),
                            R.layout.recruit_question_item_other, parent, false);
                    return new RecyclerView.ViewHolder(itemView) {
                    };
                }
            });
        } else {
            binding.list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @NonNull
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(
                    @NonNull ViewGroup parent, int viewType) {
                    // The empty row's text is set once when the view is created, because it never
                    // changes; onBindViewHolder therefore has nothing to do.
                    Context context = parent.getContext();
                    View itemView = UiUtils.inflateLayoutFull(context,
                            R.layout.recruit_question_item_other_empty, parent, false);
                    TextView text = itemView.findViewById(R.id.text);
                    // The dossier_empty format string receives the male or female pronoun that the
                    // isPrivileged flag selects.
                    text.setText(String.format(
                            context.getString(R.string.dossier_empty),
                            isMale ? "他" : "她"));
                    return new RecyclerView.ViewHolder(itemView) {
                    };
                }

                @Override
                public int getItemCount() {
                    // Always exactly one row, which holds the empty-state message.
                    return 1;
                }

                @Override
                public void onBindViewHolder(
                    @NonNull RecyclerView.ViewHolder holder, int position) {
                }
            });
        }
    }

    @Override
    public int getViewType() {
        return R.layout.card_detail_recruit_dossier_layout;
    }
}
