/*
 * Shows a full-screen premium advert for recruit cards. The close button finishes the activity,
 * and tapping the highlighted message opens the premium advert screen.
 */
package com.fentenor.pupu.ui.card.small;

import android.content.Context;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.fentenor.pupu.R;
import com.fentenor.pupu.databinding.RecruitCardAdBinding;
import com.fentenor.pupu.ui.base.BaseActivity;
import com.fentenor.pupu.ui.profile.PremiumAdActivity;
import com.fentenor.pupu.util.UiUtils;

public class RecruitCardAdActivity extends BaseActivity {

    RecruitCardAdBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,
                R.layout.recruit_card_ad_layout);
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
        // The message text is the tap target for upgrading, not a separate button.
        binding.messageText.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                startActivity(PremiumAdActivity.createIntent(RecruitCardAdActivity.this));
            }
        });
        // The message string's <hl> parts are highlighted in default_yellow.
        UiUtils.setHighlightedText(binding.messageText,
                getResources().getString(R.string.recruit_card_add_message));
    }

    /**
     * Builds a plain intent with no extras; the screen needs no input data.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, RecruitCardAdActivity.class);
    }
}
