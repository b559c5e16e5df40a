/*
 * Binds a SoundInfo row and passes clicks to a handler together with control of the row's icon
 * animation. Each bind creates a SoundClickListener that captures the icon's AnimationDrawable. On
 * a click, the listener gives the handler a BroadcastCallback and the sound. Through that callback
 * the handler starts the animation with onCancel, or stops and resets it with onSave. If the icon
 * isn't an AnimationDrawable, clicks do nothing.
 */
package com.fentenor.pupu.ui.broadcast;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter2.ViewBinder;
import com.fentenor.pupu.adapter2.ViewBinderExtensions;
import com.fentenor.pupu.code.SoundInfo;
import com.fentenor.pupu.databinding.IconTextBinding;
import com.fentenor.pupu.util.function.PairConsumer;
import com.fentenor.pupu.util.function.ValueConsumer;

public class SoundItemBinder implements ViewBinder<SoundInfo> {

    /**
     * Receives the animation callback first and the clicked sound second.
     */
    private PairConsumer<BroadcastCallback, SoundInfo> clickHandler;

    public SoundItemBinder(PairConsumer<BroadcastCallback, SoundInfo> clickHandler){
        this.clickHandler = clickHandler;
    }

    @Override
    public void bind(View view, SoundInfo sound) {
        IconTextBinding binding = (IconTextBinding) androidx.databinding.DataBindingUtil.bind(view);
        binding.value.setText(sound.getName());
        binding.label.setText(sound.getDescription());
        // A new listener on each bind gives a recycled row the current sound and the icon's
        // current drawable.
        view.setOnClickListener(new SoundClickListener(binding.icon, sound));
    }

    protected class SoundClickListener implements View.OnClickListener {

        private SoundInfo sound;
        private AnimationDrawable animation;
        private ImageView imageView;

        SoundClickListener(ImageView soundIcon, SoundInfo sound) {
            bindAnimation(soundIcon);
            this.sound = sound;
        }

        /**
         * If the new drawable isn't an AnimationDrawable, animation keeps its earlier value while
         * imageView is replaced.
         */
        private void bindAnimation(ImageView soundIcon){
            this.imageView = soundIcon;
            final Drawable soundDrawable = imageView.getDrawable();
            if(soundDrawable instanceof  AnimationDrawable){
                animation = (AnimationDrawable) soundDrawable;
            } else {
                Log.w("AnimationDrawable", "sound anim is error");
            }
        }

        @Override
        public void onClick(View v) {
            // Clicks are dropped when no AnimationDrawable was ever captured.
            if(animation == null){
                return;
            }
            clickHandler.accept(new BroadcastCallback() {
                @Override
                public void onSave() {
                    animation.stop();
                    // setImageResource installs a fresh drawable, so bindAnimation must run again.
                    // Without it, animation would still point at the discarded one.
                    imageView.setImageResource(R.drawable.sound_anim_list);
                    bindAnimation(imageView);
                }

                @Override
                public void onCancel() {
                    animation.start();
                }
            }, sound);
        }
    }

    @Override
    public int getType() {
        // The layout id serves as this binder's view type.
        return R.layout.adapter_sound_item;
    }

    @Override
    public ViewBinder withAction(PairConsumer listener) {
        return ViewBinderExtensions.withListener(this, listener);
    }

    @Override
    public ViewBinder withFilter(ValueConsumer longClickListener) {
        return ViewBinderExtensions.withLongClickListener(this, longClickListener);
    }
}
