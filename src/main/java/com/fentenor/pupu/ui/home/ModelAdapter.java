/*
 * RecyclerView adapter over a list of models whose view type and binding come from a
 * BinderFactory, with the view type used directly as the layout resource to inflate. replaceModels
 * swaps the list outright, while updateModels runs DiffUtil with the given equality checker. Items
 * passed to setNewItems get a staggered scale and fade-in whenever an equal model is bound. That
 * list is emptied when the animation of its last entry ends.
 */
package com.fentenor.pupu.ui.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.adapter2.BinderFactory;
import com.fentenor.pupu.adapter2.ListDiffCallback;

import java.util.Collections;
import java.util.List;

public class ModelAdapter<Model> extends RecyclerView.Adapter<ModelAdapter.ModelViewHolder> {
    /**
     * Starts empty and is only replaced, never changed in place here.
     */
    private List<? extends Model> models;
    /**
     * Models to animate in; a bound model matches an entry through equals.
     */
    private List<? extends Model> newItems;
    private final BinderFactory<? super Model> typeResolver;
    private final ListDiffCallback.EqualityChecker<? super Model> diffCallback;

    public ModelAdapter(
            BinderFactory<? super Model> typeResolver,
            ListDiffCallback.EqualityChecker<? super Model> diffCallback
    ) {
        this.models = Collections.emptyList();
        this.newItems = Collections.emptyList();
        this.typeResolver = typeResolver;
        this.diffCallback = diffCallback;
    }

    @Override
    public final int getItemCount() {
        return this.models.size();
    }

    public final List<? extends Model> getModels() {
        return this.models;
    }

    @Override
    public final int getItemViewType(int position) {
        Model model = this.models.get(position);
        // A binder is created for the model only to read its type, which onCreateViewHolder
        // inflates as a layout id.
        return typeResolver.create(model).getType();
    }

    @Override
    public final void onBindViewHolder(ModelViewHolder holder, int position) {
        Model model = this.models.get(holder.getAdapterPosition());
        BinderFactory<? super Model> typeResolver = this.typeResolver;
        typeResolver.create(model).bind(holder.itemView, model);
        if (this.newItems.size() > 0) {
            int N = this.newItems.size();

            for (int index = 0; index < N; ++index) {
                // Each new item equal to the bound model starts its own animation on this view.
                if (this.newItems.get(index).equals(model)) {
                    // Scale grows from 0.8 to 1.0 while alpha follows the animated fraction from 0
                    // to 1, over 400 ms.
                    final ValueAnimator animator = ValueAnimator.ofFloat(0.8f, 1.0f);
                    animator.setDuration(400L);
                    final int finalIndex = index;
                    animator.addUpdateListener(valueAnimator -> {
                        float value = (float) valueAnimator.getAnimatedValue();
                        holder.itemView.setScaleX(value);
                        holder.itemView.setScaleY(value);
                        holder.itemView.setAlpha(valueAnimator.getAnimatedFraction());
                    });
                    animator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            super.onAnimationStart(animator);
                            holder.itemView.setVisibility(View.VISIBLE);
                        }
                    });
                    // Only the last new item's animation empties the list when it ends, so binds
                    // made before then still animate.
                    if (finalIndex == this.newItems.size() - 1) {
                        animator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animator) {
                                super.onAnimationEnd(animator);
                                ModelAdapter.this.newItems = Collections.emptyList();
                            }
                        });
                    }

                    // Hidden until the delayed start makes it visible. The delay is 100 ms per
                    // index, so the item at index 2 starts after 200 ms.
                    holder.itemView.setVisibility(View.INVISIBLE);
                    holder.itemView.postOnAnimationDelayed(animator::start, 100L * finalIndex);
                }
            }
        }

    }

    @Override
    public final ModelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType is the layout resource id returned by the binder's getType.
        View view = inflater.inflate(viewType, parent, false);
        return new ModelViewHolder(view);
    }

    public void setNewItems(List<? extends Model> newItems) {
        this.newItems = newItems;
    }

    public void replaceModels(List<? extends Model> models) {
        // No change notification is sent here.
        this.models = models;
    }

    @CallSuper
    public void updateModels(List<? extends Model> models) {
        List<? extends Model> oldModels = this.models;
        this.models = models;
        // The old list is kept for DiffUtil to compare, and the field is set before dispatch so
        // that rebinds read the new models; this method is marked @CallSuper, so overrides must
        // call it.
        DiffUtil.calculateDiff(ListDiffCallback.create(oldModels, models, this.diffCallback)).dispatchUpdatesTo(this);
    }

    /**
     * The private constructor limits creation to the enclosing adapter.
     */
    static class ModelViewHolder extends RecyclerView.ViewHolder {
        private ModelViewHolder(View view) {
            super(view);
        }
    }
}
