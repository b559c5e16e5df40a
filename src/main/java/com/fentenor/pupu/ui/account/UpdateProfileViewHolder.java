/*
 * Implements the profile editor view over ProfileEditBaseBinding and the hosting
 * AmuletDetailScreen. setListener routes the clicks to the presenter, and setSaveEnabled turns the
 * gender badge, recolors the card and picks the tail image. The LongSparseArray from the factory
 * is the shared answer store: showQuestions seeds it, row text watchers update it, and getOptions
 * hands it to the presenter for onSave.
 */
package com.fentenor.pupu.ui.account;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.databinding.EditTextBinding2;
import com.fentenor.pupu.databinding.ProfileEditBaseBinding;
import com.fentenor.pupu.model.card.recruit.Question;
import com.fentenor.pupu.ui.base.AmuletDetailScreen;
import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.util.PreferenceHelper;
import com.fentenor.pupu.util.UiUtils;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class UpdateProfileViewHolder implements UpdateProfileActivity.ProfileView {


    private final View rootView;
    private final ProfileEditBaseBinding binding;
    private final AmuletDetailScreen activity;
    /**
     * Answers keyed by question sid. getOptions returns this same instance, so whoever holds it
     * sees edits made after the call.
     */
    private final LongSparseArray avatarCache;

    UpdateProfileViewHolder(
            View rootView,
            ProfileEditBaseBinding binding,
            AmuletDetailScreen activity,
            LongSparseArray avatarCache
    ) {
        this.rootView = rootView;
        this.binding = binding;
        this.activity = activity;
        this.avatarCache = avatarCache;
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void showBusy() {
        // showBusy and showSaving map onto the activity's showProgress and hideProgress.
        activity.showProgress();
    }

    @Override
    public String getNickname() {
        // Reads the birthday field, which the presenter sends as user[birthday].
        return binding.birthday.getText().toString();
    }

    @Override
    public void setNickname(String nickname) {
        binding.name.setText(nickname);
    }

    @Override
    public void showSaving() {
        activity.hideProgress();
    }

    @Override
    public String getAvatarPath() {
        // Reads the des field, which the presenter sends as user[description].
        return binding.des.getText().toString();
    }

    @Override
    public void setListener(ProfileListener listener) {
        // Click targets and callback names do not pair up by name: avatar opens the clipper via
        // onQuestionsClick, gender toggles via onBirthdayClick, birthday opens the date picker via
        // onBack, and back finishes via onAvatarClick.
        binding.avatar.setOnClickListener(v -> listener.onQuestionsClick());
        binding.gender.setOnClickListener(v -> listener.onBirthdayClick());
        binding.birthday.setOnClickListener(v -> listener.onBack());
        binding.back.setOnClickListener(v -> listener.onAvatarClick());
        binding.save.setOnClickListener(v -> listener.onSave());
    }

    @Override
    public String getName() {
        return binding.name.getText().toString();
    }

    @Override
    public void setAvatar(String avatar) {
        binding.avatar.setImage(avatar);
    }

    @Override
    public void setEditable(boolean male) {
        // Always animated; in the shown presenter only load passes false, for the first display.
        setSaveEnabled(male, true);
    }

    @Override
    public void setSaveEnabled(boolean male, boolean animated) {

        // With a single target value the badge turns from its current rotation to -120 degrees for
        // male or 120 for female; with duration 0 it jumps straight to the end.
        ObjectAnimator anim = ObjectAnimator.ofFloat(
                binding.gender, View.ROTATION, (male ? -1 : 1) * 120);

        anim.setDuration(animated ? 300 : 0);

        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The icon and word are replaced only at the end, and then the rotation returns to
                // 0, so the badge appears to spin into the new gender.
                binding.gender.setTextHtml(
                        male ? R.string.font_icon_male : R.string.font_icon_female);
                binding.gender.appendWord(male ? R.string.gender_male : R.string.gender_female);
                binding.gender.setRotation(0);
            }
        });

        anim.start();

        // The tail with the egg hint is shown only until the gender is first set
        SharedPreferences prefs = PreferenceHelper.getActivityPreferences(activity);
        // Defaults to true: the first call finds no key, writes false with apply, and still uses
        // the hint tail this once.
        boolean showAnim = prefs.getBoolean("KEY_EGG_HINT", true);
        if (showAnim) {
            prefs.edit()
                    .putBoolean("KEY_EGG_HINT", false)
                    .apply();
        }

        // Card colour follows gender: blue_1e212e for male, purple_352029 for female.
        binding.card.setCardBackgroundColor(
                UiUtils.getColorCompat(activity,
                        male ? R.color.blue_1e212e : R.color.purple_352029));

        if (showAnim) {
            binding.tail.setImageResource(
                    male ? R.drawable.update_profile_tail_male_with_dan
                            : R.drawable.update_profile_tail_female_with_dan);
        } else {
            binding.tail.setImageResource(
                    male ? R.drawable.update_profile_tail_male
                            : R.drawable.update_profile_tail_female);
        }
    }

    @Override
    public void showDatePicker() {
        // Only hides the back view; no picker is opened here.
        binding.back.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setEmail(String email) {
        binding.birthday.setText(email);
    }

    @Override
    public LongSparseArray<String> getOptions() {
        return avatarCache;
    }

    @Override
    public void setBio(String bio) {
        binding.des.setText(bio);
    }

    @Override
    public void showQuestions(List<Question> questions) {
        // fromIterable without a scheduler runs synchronously, so every answer is stored before
        // the adapter is set; a repeated sid keeps the later answer.
        Observable
                .fromIterable(questions)
                .doOnNext(question -> avatarCache.put(question.getSid(), question.getAnswer()))
                .subscribe();

        binding.list.setNestedScrollingEnabled(false);
        binding.list.setLayoutManager(new LinearLayoutManager(binding.list.getContext()));
        binding.list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {

            // Tracks the watcher now attached to each row's input, keyed by the EditText, so a
            // recycled row can drop it.
            private final Map<View, TextWatcher> watchers = new HashMap<>();

            @Override
            public int getItemCount() {
                return questions.size();
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                EditTextBinding2 binding = DataBindingUtil.bind(holder.itemView);
                ObjectUtil.requireNonNullValue(binding);
                Question question = questions.get(holder.getAdapterPosition());
                // Removing the previous watcher before setText stops the new answer from being
                // stored under the old question's sid; a row reused from sid 3 for sid 7 would
                // otherwise save sid 7's answer as sid 3's.
                TextWatcher old = watchers.remove(binding.inputText);
                if (old != null) {
                    binding.inputText.removeTextChangedListener(old);
                }
                binding.hintText.setText(question.getTitle());
                binding.inputText.setText(question.getAnswer());
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(
                            CharSequence s, int start, int before, int count) {
                        // Every edit overwrites the stored answer for this row's question.
                        avatarCache.put(question.getSid(), s.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                };
                // The watcher is added after setText, so filling the field does not itself write
                // to the store.
                binding.inputText.addTextChangedListener(watcher);
                watchers.put(binding.inputText, watcher);
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View itemView =
                        UiUtils.inflateLayoutFull(parent.getContext(), R.layout.binder_profile_question, parent, false);
                return new RecyclerView.ViewHolder(itemView) {
                };
            }
        });
    }
}
