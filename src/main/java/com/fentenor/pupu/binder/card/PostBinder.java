/*
 * Binds a home tab entry as a box showing a title, a brief and a background chosen by theme style.
 * When the tab holds at least two cards, it also shows previews of the first two. Each preview
 * uses the binder chosen by BinderRegistry.cardSelector: its getType layout is inflated, bound,
 * placed into a cleared frame, and then its description is shrunk. With fewer than two cards, the
 * brief gets up to 14 lines and both preview boxes are hidden while keeping their space. Tapping
 * clickHandler posts a PostSource wrapping the tab.
 */
package com.fentenor.pupu.binder.card;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.cardtab.TabBriefCard;
import com.fentenor.pupu.adapter2.BinderFactory;
import com.fentenor.pupu.adapter2.BinderRegistry;
import com.fentenor.pupu.adapter2.ViewBinder;
import com.fentenor.pupu.adapter2.ViewBinderExtensions;
import com.fentenor.pupu.databinding.CardBoxBinding;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.ui.home.entrance.HomeEntranceFragment;
import com.fentenor.pupu.util.UiUtils;
import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.util.function.PairConsumer;
import com.fentenor.pupu.util.function.ValueConsumer;

import java.util.List;

public class PostBinder implements ViewBinder<HomeEntranceFragment.TabSource> {
    /**
     * Maps a theme style (1 to 7) to a background drawable. Any other style returns null, and
     * the background is then cleared.
     */
    private static final SparseArray<Integer> backgroundDrawables = new SparseArray<Integer>() {
        {
            put(1, R.drawable.post_bg1_green);
            put(2, R.drawable.post_bg2_red);
            put(3, R.drawable.post_bg3_cyan);
            put(4, R.drawable.post_bg4_cyan_dark);
            put(5, R.drawable.post_bg5_blue);
            put(6, R.drawable.post_bg6_pink);
            put(7, R.drawable.post_bg7_brown);
        }
    };

    @Override
    public void bind(View view, HomeEntranceFragment.TabSource data) {
        CardBoxBinding binding = DataBindingUtil.bind(view);
        ObjectUtil.requireNonNullValue(binding);
        TabBriefCard.ThemeBrief theme = data.getTabBinding().getData();
        binding.title.setText(theme.getTitle());
        binding.des.setText(theme.getBrief());
        Integer background = backgroundDrawables.get(theme.getThemeStyle());
        binding.bg.setBackgroundResource(background != null ? background : 0);
        BinderFactory<BaseCard> selector = BinderRegistry.cardSelector();
        List<BaseCard> cards = data.getTabCardBinder().getCards();
        // Previews need at least two cards, and only indices 0 and 1 are used, so a tab with five
        // cards previews the first two. A tab with zero or one card takes the else branch.
        if (cards.size() > 1) {
            binding.des.setMaxLines(2);
            BaseCard firstCard = cards.get(0);
            // The binder is picked per card, so each preview's layout depends on that card's type,
            // and getType yields the layout id to inflate.
            ViewBinder<BaseCard> viewBinder = selector.create(firstCard);
            View firstCardView = UiUtils.inflateLayout(view.getContext(), viewBinder.getType());
            viewBinder.bind(firstCardView, firstCard);
            // The frame is cleared before adding, so binding the box again replaces the preview
            // instead of stacking a second one.
            binding.cardBoxFirst.frame.removeAllViews();
            binding.cardBoxFirst.frame.addView(firstCardView);
            binding.cardBoxFirst.getRoot().setVisibility(View.VISIBLE);
            BaseCard secondCard = cards.get(1);
            viewBinder = selector.create(secondCard);
            View secondCardView = UiUtils.inflateLayout(view.getContext(), viewBinder.getType());
            viewBinder.bind(secondCardView, secondCard);
            binding.cardBoxSecond.frame.removeAllViews();
            binding.cardBoxSecond.frame.addView(secondCardView);
            binding.cardBoxSecond.getRoot().setVisibility(View.VISIBLE);
            // Descriptions are shrunk only after both previews are bound and attached.
            UiUtils.shrinkDescription(firstCardView);
            UiUtils.shrinkDescription(secondCardView);
        } else {
            binding.des.setMaxLines(14);
            // INVISIBLE keeps the boxes' space in the layout, unlike GONE, so the box size stays
            // the same with or without previews.
            binding.cardBoxFirst.getRoot().setVisibility(View.INVISIBLE);
            binding.cardBoxSecond.getRoot().setVisibility(View.INVISIBLE);
        }
        binding.clickHandler.setOnClickListener(v -> {
            // The PostSource is built at tap time around the tab this view was bound with.
            ServiceFacade.eventBus().post(PostActionFactory.createPostSource(data));
        });
    }

    @Override
    public ViewBinder withAction(PairConsumer onPop) {
        return ViewBinderExtensions.withListener(this, onPop);
    }

    @Override
    public ViewBinder withFilter(ValueConsumer onLongPress) {
        return ViewBinderExtensions.withLongClickListener(this, onLongPress);
    }

    @Override
    public int getType() {
        return R.layout.binder_post;
    }

    /**
     * This is the event-bus payload created by PostActionFactory. Its getItem returns the bound
     * tab.
     */
    public interface PostSource {
        HomeEntranceFragment.TabSource getItem();
    }
}
