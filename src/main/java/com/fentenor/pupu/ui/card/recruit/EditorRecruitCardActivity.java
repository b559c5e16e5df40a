/*
 * Publishes a recruit card or changes an existing one. For a new card, onCreate asks the server
 * for the recruit structs; their answer arrives on the event bus as RecruitCardsResponse, fills
 * the type sheet and shows the first struct. For an edit, the card's own struct is shown and the
 * sheet stays shut. showStruct is the one place struct is set and the card's look and questions
 * are drawn. publish reads struct and the answers from the question view, and a DetailMarker event
 * closes the screen with RESULT_OK.
 */
package com.fentenor.pupu.ui.card.recruit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.card.response.RecruitCardsResponse;
import com.fentenor.pupu.data.detail.DetailMarker;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.model.card.recruit.Question;
import com.fentenor.pupu.model.card.recruit.RecruitCard;
import com.fentenor.pupu.model.card.recruit.publish.Publish;
import com.fentenor.pupu.ui.base.BaseActivity;
import com.fentenor.pupu.util.IntentUtil;
import com.fentenor.pupu.view.FrescoImageView;
import com.fentenor.pupu.view.card.RecruitQuestionView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes a new recruit card, or edits one (createEditIntent): the user picks a recruit type from
 * the sheet (the structs the server offers), answers its questions and publishes. A published or
 * edited card returns RESULT_OK.
 */
public class EditorRecruitCardActivity extends BaseActivity {

    /**
     * Key of the card extra; createEditIntent sets it and onCreate reads it to choose edit mode.
     */
    private static final String EXTRA_CARD = "extraCard";

    /** The editor's views, as RecruitCardViewFactory builds them. */
    public interface RecruitCardViews {
        View getView();

        CardView getCardView();

        View getTypeSelector();

        RecyclerView getSheetList();

        View getDescriptionContainer();

        FrescoImageView getCardImage();

        TextView getTypeView();

        RecruitQuestionView getQuestionView();

        View getSheetView();

        View getRootLayout();

        TextView getTitleView();

        View getSheetLayout();

        View getBottomToolBar();
    }

    private RecruitCardViews views;
    /** The card being edited; null for a new card. */
    private RecruitCard editCard;
    /**
     * The struct shown now, whose id and questions publish uses; null until one is shown.
     */
    private RecruitCard.Data struct;
    /**
     * Backs StructAdapter; each RecruitCardsResponse refills it.
     */
    private final List<RecruitCard.Data> structs = new ArrayList<>();

    public static Intent createIntent(Context context) {
        return IntentUtil.newIntent(context, EditorRecruitCardActivity.class);
    }

    public static Intent createEditIntent(Context context, BaseCard card) {
        return createIntent(context).putExtra(EXTRA_CARD, card);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        views = RecruitCardViewFactory.create(this, this::toggleSheet, this::finish, this::publish);
        setContentView(views.getView());

        RecyclerView sheetList = views.getSheetList();
        sheetList.setLayoutManager(new LinearLayoutManager(this));
        sheetList.setAdapter(new StructAdapter());
        // The sheet starts hidden; toggleSheet opens it, and showing a struct closes it again.
        views.getSheetLayout().setVisibility(View.GONE);

        editCard = getIntent().getParcelableExtra(EXTRA_CARD);
        if (editCard != null) {
            // The type of a written card stays; only its answers change.
            showStruct(editCard.getData());
        } else {
            showLoading();
            // The answer comes back as a RecruitCardsResponse event, whose handler hides the
            // loading.
            ServiceFacade.getInstance().enqueueRecruitStructs();
        }
    }

    private void toggleSheet() {
        // An edited card keeps its type, so the sheet never opens for it.
        if (editCard != null) {
            return;
        }
        View sheet = views.getSheetLayout();
        sheet.setVisibility(sheet.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    private void showStruct(RecruitCard.Data data) {
        struct = data;
        // A null struct closes the sheet and clears struct but leaves the drawn card as it was.
        views.getSheetLayout().setVisibility(View.GONE);
        if (data == null) {
            return;
        }
        views.getTitleView().setText(data.getName());
        views.getTypeView().setText(data.getName());
        // A struct without a photo keeps whatever image was shown before.
        if (!TextUtils.isEmpty(data.getPhotoUrl())) {
            views.getCardImage().setImage(data.getPhotoUrl());
        }
        views.getCardView().setCardBackgroundColor(data.getParsedBackgroundColor());
        RecruitQuestionView questionView = views.getQuestionView();
        int textColor = TextUtils.isEmpty(data.getTextColor()) ? 0xFF000000 : data.getParsedTextColor();
        // The hint color is the text color with its alpha masked by 0x80, e.g. 0xFF336699 gives
        // 0x80336699; a missing text color means opaque black.
        questionView.setColors(textColor, textColor & 0x80FFFFFF);
        questionView.setFocusable(true);
        // A struct without questions passes an empty list rather than null.
        questionView.setData(data.getQuestions() == null ? new ArrayList<>() : data.getQuestions());
    }

    private void publish() {
        // Nothing is sent until a struct is shown.
        if (struct == null) {
            showToast(getString(R.string.choose_card_recruit));
            return;
        }
        Publish publish = new Publish();
        publish.setRecruitCardStructId(struct.getId());
        if (editCard != null) {
            // The card id marks the publish as a change to that card; a new card sends none.
            publish.setCardId(editCard.getSid());
        }
        List<Question> questions = struct.getQuestions();
        if (questions != null) {
            // Answers are read by position, so question i must be row i of the question view;
            // showStruct set that view from the same list.
            for (int i = 0; i < questions.size(); i++) {
                Question question = questions.get(i);
                String answer = views.getQuestionView().getAnswer(i);
                // A required question left empty stops the publish.
                if (question.isRequired() && TextUtils.isEmpty(answer == null ? null : answer.trim())) {
                    showToast(getString(R.string.recruit_card_add_message));
                    return;
                }
                // Optional answers are added even when empty or null.
                publish.addQuestion(question.getSid(), answer);
            }
        }
        showLoading();
        // The flag tells the service whether this is an edit; the outcome comes back as a
        // DetailMarker event.
        ServiceFacade.getInstance().enqueueRecruitPublish(publish, editCard != null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RecruitCardsResponse response) {
        hideLoading();
        // The list is replaced, not appended to, and a null list leaves the sheet empty.
        structs.clear();
        if (response.getRecruitCardStructs() != null) {
            structs.addAll(response.getRecruitCardStructs());
        }
        views.getSheetList().getAdapter().notifyDataSetChanged();
        // A struct already shown, picked by the user or set in edit mode, is kept; otherwise the
        // first one becomes the default.
        if (struct == null && !structs.isEmpty()) {
            showStruct(structs.get(0));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DetailMarker published) {
        // The handler does not check which request the marker answers; its arrival closes the
        // screen with RESULT_OK.
        hideLoading();
        setResult(RESULT_OK);
        finish();
    }

    /** The sheet's list of recruit types; a tap shows that type's questions. */
    private final class StructAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows are plain TextViews built in code, with no layout file.
            TextView text = new TextView(parent.getContext());
            return new RecyclerView.ViewHolder(text) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            RecruitCard.Data data = structs.get(position);
            ((TextView) holder.itemView).setText(data.getName());
            // A tap shows that struct, which also closes the sheet.
            holder.itemView.setOnClickListener(v -> showStruct(data));
        }

        @Override
        public int getItemCount() {
            return structs.size();
        }
    }
}
