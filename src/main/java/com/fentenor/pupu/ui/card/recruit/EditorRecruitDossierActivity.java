/*
 * Fills the question view from the passed card's questions. When those are missing, it uses the
 * dossier struct fetched from the server and delivered as RecruitDossierResponse. The questions
 * field and the view's answer indexes stay aligned, so publish pairs answer i with question i.
 * Publish checks the required answers, queues all answers with their question sids, and the
 * DetailName event that follows closes the screen with RESULT_OK.
 */
package com.fentenor.pupu.ui.card.recruit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.card.response.RecruitDossierResponse;
import com.fentenor.pupu.data.detail.DetailName;
import com.fentenor.pupu.model.card.recruit.DossierCard;
import com.fentenor.pupu.model.card.recruit.Question;
import com.fentenor.pupu.model.card.recruit.publish.PublishDossierQuestion;
import com.fentenor.pupu.model.card.recruit.publish.PublishQuestion;
import com.fentenor.pupu.ui.base.BaseActivity;
import com.fentenor.pupu.ui.pack.edit.PremiumPayActivity;
import com.fentenor.pupu.util.IntentUtil;
import com.fentenor.pupu.view.card.RecruitQuestionView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes the user's recruit dossier, or edits the one passed in: the questions come from the
 * server's dossier struct, and an edited dossier shows its answers. Publishing returns RESULT_OK;
 * renew opens the premium purchase.
 */
public class EditorRecruitDossierActivity extends BaseActivity {

    /**
     * Written only when a card is passed, so a missing extra means a new dossier.
     */
    private static final String EXTRA_CARD = "extraCard";

    /** The editor's views, as DossierViewFactory builds them. */
    public interface DossierViews {
        View getView();

        View getRenewView();

        View getBottomToolBar();

        View getRootLayout();

        RecruitQuestionView getQuestionView();

        TextView getPublishButton();

        TextView getTitleView();

        View getCardInfo();

        View getActionBarLayout();
    }

    private DossierViews views;
    private DossierCard editCard;
    /**
     * Starts empty, so a publish before the struct arrives passes the loop and sends an empty
     * answer list.
     */
    private List<Question> questions = new ArrayList<>();

    /** A null card writes a new dossier. */
    public static Intent createIntent(Context context, DossierCard card) {
        Intent intent = IntentUtil.newIntent(context, EditorRecruitDossierActivity.class);
        if (card != null) {
            intent.putExtra(EXTRA_CARD, card);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lambdas close the screen, open the premium purchase without its flag, and publish.
        // They are given before setContentView, so the views exist before any question is shown.
        views = DossierViewFactory.create(this, this::finish,
                () -> startActivity(PremiumPayActivity.newIntent(this, false)), this::publish);
        setContentView(views.getView());

        editCard = getIntent().getParcelableExtra(EXTRA_CARD);
        // A card whose questions are null is handled like no card. The struct is fetched and its
        // questions are shown.
        if (editCard != null && editCard.getQuestions() != null) {
            showQuestions(editCard.getQuestions());
        } else {
            showLoading();
            ServiceFacade.getInstance().enqueueDossierStruct();
        }
    }

    private void showQuestions(List<Question> list) {
        // A null list becomes empty so the publish loop and the getAnswer indexes stay in range.
        questions = list == null ? new ArrayList<>() : list;
        RecruitQuestionView questionView = views.getQuestionView();
        // Dark text on the light page, as the recruit editor's default.
        questionView.setColors(0xFF000000, 0x80000000);
        questionView.setFocusable(true);
        questionView.setData(questions);
    }

    private void publish() {
        List<PublishQuestion> answers = new ArrayList<>();
        for (int i = 0; i < questions.size(); i++) {
            Question question = questions.get(i);
            String answer = views.getQuestionView().getAnswer(i);
            // A required question left empty stops the publish.
            if (question.isRequired() && TextUtils.isEmpty(answer == null ? null : answer.trim())) {
                showToast(getString(R.string.dossier_hint));
                return;
            }
            // The untrimmed answer is sent, and an optional one may be null or blank.
            answers.add(new PublishQuestion(question.getSid(), answer));
        }
        showLoading();
        // The type sent is the dossier card category.
        ServiceFacade.getInstance().enqueueDossierPublish(
                new PublishDossierQuestion(new DossierCard().getCardCat(), answers));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RecruitDossierResponse response) {
        hideLoading();
        DossierCard.Data struct = response.getRecruitCardStruct();
        // A response without a struct shows an empty question list instead of failing, and
        // publishing then sends no answers.
        showQuestions(struct == null ? null : struct.getQuestions());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DetailName published) {
        hideLoading();
        // The server's text is shown only when it is non-empty. The result and finish happen
        // either way.
        if (!TextUtils.isEmpty(published.name)) {
            showMessage(published.name);
        }
        setResult(RESULT_OK);
        finish();
    }
}
