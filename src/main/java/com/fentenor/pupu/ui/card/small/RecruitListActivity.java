/*
 * Shows a user's recruit cards in a RecyclerView fed by a BehaviorSubject. onCreate compares the
 * launch intent's user id with ServiceHolder.getTimestamp() to tell the viewer's own list from
 * someone else's. On their own list, viewers get a create button showing their remaining recruit
 * count. On other lists, the cards load only for premium viewers; everyone else sees a premium
 * prompt. Cards arrive later as a CardListResponse event, which replaces the subject's value and
 * updates the empty label. Card clicks and returning screens lead to scrolling or reloading, and
 * two PublishSubjects turn scroll requests into recycler calls.
 */
package com.fentenor.pupu.ui.card.small;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.google.auto.value.AutoValue;
import com.fentenor.pupu.R;
import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.adapter2.BinderRegistry;
import com.fentenor.pupu.adapter2.CardListBuilder;
import com.fentenor.pupu.code.SalonCard;
import com.fentenor.pupu.adapter2.event.CardClickedEvent;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.card.response.CardListResponse;
import com.fentenor.pupu.databinding.RecyclerBaseBinding;
import com.fentenor.pupu.event.card.CardHolder;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.re.cardList.CardListController;
import com.fentenor.pupu.ui.account.PremiumGuideActivity;
import com.fentenor.pupu.ui.base.BaseActivity;
import com.fentenor.pupu.ui.card.detail.CommonCardDetailActivity;
import com.fentenor.pupu.ui.card.detail.RecruitCardDetailActivity;
import com.fentenor.pupu.ui.card.recruit.EditorRecruitCardActivity;
import com.fentenor.pupu.ui.pack.edit.PremiumPayActivity;
import com.fentenor.pupu.ui.profile.PremiumAdActivity;
import com.fentenor.pupu.util.IntentUtil;
import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.util.function.ValueSupplier;
import com.fentenor.pupu.view.CroutonHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecruitListActivity extends BaseActivity {

    /**
     * These request codes let onActivityResult tell a return from the card detail screen (1) from
     * a return from the recruit card editor (2).
     */
    private static final int REQUEST_RECRUIT_CARD = 1;
    private static final int REQUEST_PUBLIC_CARD = 2;

    /**
     * These are the launch parameters, carried in the intent under EXTRA_KEY. of() builds the
     * Parcelable IntentParamsImpl, which carries only the user id.
     */
    @AutoValue
    public static abstract class IntentParams implements Parcelable {

        public static IntentParams of(long userId) {
            return new IntentParamsImpl(userId);
        }

        abstract long getUserId();
    }

    private RecyclerBaseBinding binding;
    private boolean isSelfPackage = false;
    /**
     * Starts as true and is changed only on the viewer's own list. There it follows whether the
     * premium info reports a positive recruit count.
     */
    private boolean canCreateCard = true;

    /**
     * Holds the latest card list. Click, result and update handlers read it synchronously through
     * getValue. Until the first CardListResponse arrives, it has no value and getValue returns
     * null.
     */
    private final io.reactivex.rxjava3.subjects.BehaviorSubject<List<? extends
            BaseCard>> cardList = io.reactivex.rxjava3.subjects.BehaviorSubject.create();
    /**
     * Reads the user id from the current intent on every call instead of caching it. It therefore
     * needs the activity's intent to be present, with an IntentParams under EXTRA_KEY.
     */
    private final ValueSupplier<Long> userIdSupplier = () -> ((IntentParams) getIntent().getParcelableExtra("EXTRA_KEY")).getUserId();
    /**
     * Scroll requests pass through subjects so that their producers never touch the RecyclerView.
     * onCreate subscribes each subject to the recycler, and any value emitted before that
     * subscription is lost.
     */
    private final io.reactivex.rxjava3.subjects.PublishSubject<Integer> scrollToPositionSubject = io.reactivex.rxjava3.subjects.PublishSubject.create();
    private final io.reactivex.rxjava3.subjects.PublishSubject<Integer> smoothScrollSubject = io.reactivex.rxjava3.subjects.PublishSubject.create();

    public static Intent createIntent(Context context, IntentParams params) {
        Intent intent = new Intent(context, RecruitListActivity.class);
        intent.putExtra("EXTRA_KEY", params);
        return intent;
    }

    /**
     * Shows the loading indicator and asks for the user's cards. The answer comes back later as
     * the CardListResponse event, whose handler hides the indicator.
     */
    private void loadCards() {
        showLoading();
        ServiceFacade.getInstance().enqueueInvitationCreate(userIdSupplier.get());
    }

    /**
     * For example, size 0 on the viewer's own list shows recruit_pg_hint, and size 0 on another
     * user's list shows package_no_card. Any positive size hides the label.
     */
    private void updateEmptyState(int size) {
        if (size > 0) {
            binding.label.setVisibility(View.GONE);
        } else {
            binding.label.setVisibility(View.VISIBLE);
            binding.label.setText(isSelfPackage ? R.string.recruit_pg_hint
                    : R.string.package_no_card);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed returns are ignored for both request codes.
        if (resultCode != RESULT_OK) return;

        if (requestCode == REQUEST_RECRUIT_CARD) {
            // After the detail screen returns, this finds the first card whose sid equals the
            // returned card id and jumps straight to it. If no card matches, nothing scrolls.
            CommonCardDetailActivity.CardDetailParams params = CommonCardDetailActivity.CardDetailParams.fromIntent(data);
            List<? extends BaseCard> cards = cardList.getValue();
            for (int i = 0; i < cards.size(); i++) {
                if (cards.get(i).getSid() == params.getCardId()) {
                    scrollToPositionSubject.onNext(i);
                    break;
                }
            }
        }

        if (requestCode == REQUEST_PUBLIC_CARD) {
            // A successful return from the editor reloads the whole list, in the same way
            // loadCards does.
            showLoading();
            ServiceFacade.getInstance().enqueueInvitationCreate(userIdSupplier.get());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recruit_list_re);
        scrollToPositionSubject.doOnNext(binding.recycler::scrollToPosition).subscribe();
        smoothScrollSubject.doOnNext(binding.recycler::smoothScrollToPosition).subscribe();

        binding.subtitleFont.setOnClickListener(v -> onBackPressed());
        // The title also acts as the create button. If creating is allowed, it opens the editor
        // for a result. Otherwise, when premium info exists, non-premium users get a
        // non-cancelable dialog whose renew button opens PremiumAdActivity, and premium users see
        // the recruit_time_overflow message. Without premium info, the click does nothing.
        binding.titleFont.setOnClickListener(v -> {
            if (canCreateCard) {
                startActivityForResult(EditorRecruitCardActivity.createIntent(this),
                        REQUEST_PUBLIC_CARD);
            } else {
                if (ServiceHolder.getFeed().getPremiumInfo() != null) {
                    if (!ServiceHolder.getFeed().getPremiumInfo().isPremium()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage(getString(R.string.recruit_no_has_premium));
                        builder.setCancelable(false);
                        builder.setNegativeButton(R.string.cancel, (dialog, id) -> dialog.cancel());
                        builder.setPositiveButton(R.string.renew, (dialog, id) -> {
                            dialog.cancel();
                            startActivity(PremiumAdActivity.newIntent(getBaseContext()));
                        });
                        builder.show();
                    } else {
                        CroutonHelper.showMessage(this, getString(R.string.recruit_time_overflow));
                    }
                }
            }
        });
        // Passes cardList to the recycler as its data source, with each card's sid as its key.
        CardListBuilder.buildCardListByKey(binding.recycler, SalonCard.getInstance(),
                BinderRegistry.cardSelector(), cardList, BaseCard::getSid);
        // Positions selected through the controller go to smoothScrollSubject, so they animate a
        // scroll instead of jumping like the result-driven scroll.
        new CardListController(this, binding.recycler,
                binding.namePedigree, new ScrollPositionListener(smoothScrollSubject));
        // Only the owner of the list can create recruit cards from here.
        isSelfPackage = ServiceHolder.getTimestamp() == userIdSupplier.get();
        if (isSelfPackage) {
            String string;
            // For example, a recruit count of 3 formats create_time with 3 and leaves creation
            // allowed. A count of 0, or missing premium info, formats it with 0, greys the text
            // and blocks creation.
            if (ServiceHolder.getFeed().getPremiumInfo() != null && ServiceHolder.getFeed().getPremiumInfo().getRecruitAvailableCount() > 0) {
                canCreateCard = true;
                string = String.format(getResources().getString(R.string.create_time),
                        ServiceHolder.getFeed().getPremiumInfo().getRecruitAvailableCount());
            } else {
                canCreateCard = false;
                string = String.format(getResources().getString(R.string.create_time), 0);
                binding.titleFont.setTextColor(getResources().getColor(R.color.while_88ffffff));
            }
            binding.titleFont.setText(string);
            loadCards();
        } else {
            // Viewers of someone else's list cannot create cards, and the list loads only when
            // their premium info says premium. Otherwise the noPremium panel appears and no
            // request is sent, so cardList never receives a value.
            binding.titleFont.setVisibility(View.GONE);
            boolean hasCreatePremiumRecruit = (ServiceHolder.getFeed().getPremiumInfo() != null) &&
                    ServiceHolder.getFeed().getPremiumInfo().isPremium();
            if (hasCreatePremiumRecruit) {
                loadCards();
            } else {
                binding.noPremium.getRoot()
                        .setVisibility(View.VISIBLE);
                binding.noPremium.button
                        .setOnClickListener(v -> startActivity(IntentUtil.newIntent(this,
                                PremiumGuideActivity.class)));
                binding.noPremium.title
                        .setOnClickListener(
                                v -> startActivity(PremiumPayActivity.newIntent(this, true))
                        );
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CardListResponse response) {
        hideLoading();
        cardList.onNext(response.getCards());
        updateEmptyState(response.getCards().size());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CardClickedEvent event) {
        // Copies the current list and passes it to the detail screen with the clicked card's sid.
        // The result code REQUEST_RECRUIT_CARD later brings about the scroll back in
        // onActivityResult.
        ArrayList<BaseCard> list = new ArrayList<>(cardList.getValue());
        Intent intent = IntentUtil.newIntent(this, RecruitCardDetailActivity.class);
        ObjectUtil.also(intent,
                CommonCardDetailActivity.CardDetailParams.ofCards(event.getCard().getSid(), list)::putInto);
        startActivityForResult(intent, REQUEST_RECRUIT_CARD);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CardHolder holder) {
        // Puts the updated card at every position that has the same sid, working on a copy, and
        // emits that copy. The list the subject already holds is never changed in place. A sid
        // that is not in the list still re-emits the same contents.
        List<BaseCard> list = new ArrayList<>(cardList.getValue());
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSid() == holder.getCard().getSid()) {
                list.set(i, holder.getCard());
            }
        }
        cardList.onNext(list);
    }

}
