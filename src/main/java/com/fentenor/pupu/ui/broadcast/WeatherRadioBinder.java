/*
 * Shows the weather radio broadcast state in a paired layout. The layout has an on/off switch, a
 * status LED, detail rows, a fading icon and a three-page horizontal pager for temperature, air
 * quality and wind. bindResponse can run many times. Each run cancels the previous fade animator,
 * and the pager's layout manager, snap helper and indicator are set up only once, while the
 * adapter is replaced on every enabled bind. setListener routes clicks on several views to the
 * Listener callbacks.
 */
package com.fentenor.pupu.ui.broadcast;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.fentenor.pupu.R;
import com.fentenor.pupu.code.City;
import com.fentenor.pupu.api.BroadcastResponse;
import com.fentenor.pupu.api.Comment;
import com.fentenor.pupu.databinding.PagerBinding;
import com.fentenor.pupu.databinding.PairBaseBinding;
import com.fentenor.pupu.databinding.ThreeTextBinding2;
import com.fentenor.pupu.ui.base.AmuletDetailScreen;
import com.fentenor.pupu.ui.pack.list.PagerIndicator;
import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.util.RxTransformers;
import com.fentenor.pupu.util.UiUtils;

import io.reactivex.rxjava3.core.Observable;

final class WeatherRadioBinder implements BroadcastActivity.BroadcastScreenViews {

    /**
     * Used as the Context for loading cities, for scheduling, for the layout manager and for
     * setting the title.
     */
    final AmuletDetailScreen host;
    final PairBaseBinding binding;
    final View rootView;
    /**
     * The only animator kept, so the next bind can cancel it.
     */
    private ObjectAnimator alphaAnimator;

    WeatherRadioBinder(View rootView, AmuletDetailScreen host, PairBaseBinding binding) {
        this.rootView = rootView;
        this.host = host;
        this.binding = binding;
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public void bindResponse(BroadcastResponse response) {
        // A missing broadcast counts as disabled.
        boolean isEnabled = response.getBroadcast() != null && response.getBroadcast().isEnabled();
        binding.extraInfo.switchView.setChecked(isEnabled);

        // When disabled every detail row is hidden; only the switch and the LED in ivLeft stay
        // shown.
        UiUtils.setVisibleOrGone(binding.extraInfo.divider2, isEnabled);
        UiUtils.setVisibleOrGone(binding.extraInfo.bottomLine, isEnabled);
        UiUtils.setVisibleOrGone(binding.extraInfo.value, isEnabled);
        UiUtils.setVisibleOrGone(binding.extraInfo.label, isEnabled);
        UiUtils.setVisibleOrGone(binding.extraInfo.divider, isEnabled);
        UiUtils.setVisibleOrGone(binding.extraInfo.actionText, isEnabled);
        UiUtils.setVisibleOrGone(binding.extraInfo.footerText, isEnabled);
        UiUtils.setVisibleOrGone(binding.extraInfo.hint, isEnabled);

        binding.extraInfo.toggleItem.ivLeft.setImageResource(isEnabled
                ? R.drawable.whisper_weather_radio_led_green
                : R.drawable.whisper_weather_radio_led_red);

        UiUtils.setVisibleOrGone(binding.extraInfo.toggleItem.ivRight, isEnabled);
        UiUtils.setVisibleOrGone(binding.extraInfo.toggleItem.recyclerView, isEnabled);
        UiUtils.setVisibleOrGone(binding.extraInfo.toggleItem.indicator, isEnabled);

        // Runs before the enabled check, so turning the broadcast off also stops a running fade.
        if (alphaAnimator != null) {
            alphaAnimator.cancel();
            alphaAnimator = null;
        }

        if (isEnabled) {
            AmuletDetailScreen localHost = this.host;
            // Loads the city array once, flattens it, and takes the first city whose id equals the
            // response's cityId. Its name is written into value. If no city matches, firstElement
            // completes empty and the text is left unchanged. The subscription isn't kept.
            Observable.just("")
                    .map(c -> ResourceLoader.loadCities(localHost))
                    .compose(RxTransformers.applyIoSchedulers(host))
                    .flatMap(Observable::fromArray)
                    .filter(city -> city.getId() == response.getCityId())
                    .firstElement()
                    .toObservable()
                    .map(City::getName)
                    .doOnNext(binding.extraInfo.value::setText)
                    .subscribe();

            // For a label "Morning" and time "07:30" this gives "Morning 07:30".
            binding.extraInfo.footerText.setText(String.format("%s %s",
                    response.getBroadcast().getLabel(),
                    response.getBroadcast().getTime()));

            // One fade out and back in takes 10000 ms; it loops until cancelled.
            ObjectAnimator alpha = ObjectAnimator.ofFloat(binding.extraInfo.toggleItem.ivRight,
                    View.ALPHA,
                    1f, 0f, 1f);
            alpha.setDuration(10000);
            alpha.setInterpolator(new LinearInterpolator());
            alpha.setRepeatCount(ObjectAnimator.INFINITE);
            alpha.start();
            alphaAnimator = alpha;

            // A layout manager marks one-time setup as done. Attaching a second snap helper to the
            // same RecyclerView would throw IllegalStateException, because a fling listener is
            // already set.
            boolean initialized = binding.extraInfo.toggleItem.recyclerView.getLayoutManager() != null;
            if (!initialized) {
                binding.extraInfo.toggleItem.recyclerView.setLayoutManager(
                        new LinearLayoutManager(host, LinearLayoutManager.HORIZONTAL, false));
                final PagerSnapHelper snapHelper = new PagerSnapHelper();
                snapHelper.attachToRecyclerView(binding.extraInfo.toggleItem.recyclerView);

                final PagerBinding pager = binding.extraInfo.toggleItem;
                pager.indicator.bind(pager.recyclerView, new PagerIndicator.PageSource() {
                    @Override
                    public int getCurrentPosition() {
                        RecyclerView recyclerView = binding.extraInfo.toggleItem.recyclerView;
                        return recyclerView.getChildAdapterPosition(
                                recyclerView.findChildViewUnder(recyclerView.getWidth()/2, recyclerView.getHeight()/2));
                    }

                    @Override
                    public int getCount() {
                        // Must match the adapter's getItemCount of 3.
                        return 3;
                    }
                });
            }

            binding.extraInfo.toggleItem.recyclerView.setAdapter(
                    new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                        @Override
                        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                            final ThreeTextBinding2 binding = (ThreeTextBinding2) androidx.databinding.DataBindingUtil.bind(holder.itemView);
                            ObjectUtil.requireNonNullValue(binding);
                            // Reads the comment from the response captured when this adapter was
                            // created, at the moment each page binds.
                            final Comment comment = response.getComment();
                            ObjectUtil.requireNonNullValue(comment);
                            int labelRes;
                            String labelValue;
                            // Position 1 shows air quality and position 2 shows wind. Position 0,
                            // and any other value, falls to the default and shows temperature.
                            switch (position) {
                                case 1:
                                    labelRes = R.string.header_aqi;
                                    labelValue = comment.getAqi();
                                    break;
                                case 2:
                                    labelRes = R.string.header_wind;
                                    labelValue = comment.getWind();
                                    break;
                                default:
                                    labelRes = R.string.header_tem;
                                    labelValue = comment.getTemperature();
                                    break;
                            }

                            // The side text is hidden on the air quality page. It reads as
                            // temperature on page 0 and as wind on page 2.
                            UiUtils.setVisibleOrGone(binding.thirdText, position != 1);
                            binding.thirdText.setText(position == 0 ? R.string.text_side_tem : R.string.text_side_wind);
                            binding.firstText.setText(labelRes);
                            binding.secondText.setText(labelValue);
                        }

                        @NonNull
                        @Override
                        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                            return new RecyclerView.ViewHolder(UiUtils.inflateLayoutFull(parent.getContext(),
                                    R.layout.fragment_radio, parent,false)) {};
                        }

                        @Override
                        public int getItemCount() {
                            return 3;
                        }
                    });
        }
    }

    @Override
    public void setTitle(String title) {
        host.setTitle(title);
    }

    @Override
    public void setListener(Listener listener) {
        // Clicks map as follows: textFont to back, switch to enabled change, divider2 to sound,
        // divider to location and bottomLine to detail.
        binding.ownerInfo.textFont.setOnClickListener(v -> listener.onBackClick());
        binding.extraInfo.switchView.setOnCheckedChangeListener((v, isOpened) -> listener.onEnabledChanged(isOpened));
        binding.extraInfo.divider2.setOnClickListener(v -> listener.onSoundClick());
        binding.extraInfo.divider.setOnClickListener(v -> listener.onLocationClick());
        binding.extraInfo.bottomLine.setOnClickListener(v -> listener.onDetailClick());
    }
}
