/*
 * Builds one inflated row per question, shown either as an editable answer field or as read-only
 * text. setColors, setMaxLine and setFocusable only store state; it takes effect on the next
 * setData, which clears and rebuilds every row. getAnswer reads text back by row index from the
 * content views gathered during the rebuild.
 */
package com.fentenor.pupu.view.card;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fentenor.pupu.R;
import com.fentenor.pupu.model.card.recruit.Question;
import com.fentenor.pupu.util.SpanUtil;
import com.fentenor.pupu.view.TextViewFont;

import java.util.ArrayList;
import java.util.List;

/**
 * <br> ClassName: com.fentenor.pupu.view.card.RecruitQuestionView
 * <br> Description: 问题列表
 */
public class RecruitQuestionView extends LinearLayout {

    private int hintColor;
    private int textColor;
    private List<Question> questions;
    /**
     * Holds one entry per row actually added, which need not match the question index when
     * read-only rows are skipped.
     */
    private List<TextView> contentViews = new ArrayList<>();

    /**
     * Filled only in editable mode.
     */
    private List<TextView> titleViews = new ArrayList<>();

    private boolean editable;
    /**
     * Applies only to read-only rows; by default there is no line limit.
     */
    private int maxLine = Integer.MAX_VALUE;

    public RecruitQuestionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private void rebuildViews() {
        removeAllViews();
        // Lists are cleared with the views, so indexes always refer to the current rows.
        contentViews.clear();
        titleViews.clear();
        if (null == questions) {
            return;
        }
        View itemView;
        for (Question question : questions) {
            itemView = createItemView(question);
            if (null != itemView) {
                addView(itemView);
            }
        }
    }

    private View createItemView(Question question) {
        // A question with an empty answer gets no row in read-only mode but still gets one in edit
        // mode.
        if (TextUtils.isEmpty(question.getAnswer())) {
            if (!editable) {
                return null;
            }
        }


        View itemView = LayoutInflater.from(getContext())
                .inflate(getContentId(), null);
        TextView titleView = itemView.findViewById(R.id.title);
        // The item layout holds both an EditText (content) and a TextView (content2), and only the
        // one for the current mode is shown.
        if (editable) {
            EditText contentEdit = itemView.findViewById(R.id.content);
            contentEdit.setVisibility(VISIBLE);
            bindEditable(question, contentEdit, titleView);
        } else {
            TextView contentText = itemView.findViewById(R.id.content2);
            contentText.setVisibility(VISIBLE);
            bindReadonly(question, contentText, titleView);
        }
        return itemView;
    }

    private void bindEditable(Question question, EditText editText, TextView titleView) {
        titleViews.add(titleView);

        titleView.setTextColor(textColor);

        editText.setTypeface(TextViewFont.loadTypeface(getContext()));
        // Prefixes the hint from the layout with an HTML character reference. Rows are freshly
        // inflated on each rebuild, so the prefix is added only once per field.
        editText.setHint(Html.fromHtml("&#xe93c" + editText.getHint()));
        editText.setHintTextColor(hintColor);

        editText.setText(question.getAnswer());

        editText.setTextColor(hintColor);
        editText.setFocusable(editable);
        editText.setFocusableInTouchMode(editable);


        if (question.isRequired()) {
            titleView.setText(question.getTitle());
        } else {
            // The suffix is four characters long, so the span tints the last four. For the title
            // 姓名 the string has length 6, and the span covers 2 to 6 with #66ffffff.
            String string = question.getTitle() + "（选填）";
            titleView.setText(SpanUtil.colorSpan(string, string.length() - 4, string.length(), Color.parseColor("#66ffffff")));
        }
        editText.setText(question.getAnswer());
        contentViews.add(editText);
    }

    private void bindReadonly(Question question, TextView contentView, TextView titleView) {
        titleView.setTextColor(textColor);
        titleView.setText(question.getTitle());


        contentView.setText(question.getAnswer());
        contentView.setTextColor(hintColor);


        contentView.setText(question.getAnswer());
        contentView.setMaxLines(maxLine);
        contentViews.add(contentView);
    }

    /**
     * Overridable, so a subclass can supply another item layout with the same ids.
     */
    protected int getContentId() {
        return R.layout.recruit_question_item;
    }

    public void setData(List<Question> questions) {
        this.questions = questions;
        rebuildViews();
    }

    /**
     * Returns null outside the row range. For three read-only questions where the second is
     * unanswered, only two rows exist, so getAnswer(1) returns the third answer.
     */
    public String getAnswer(int index) {
        if (0 <= index && index < contentViews.size()) {
            return contentViews.get(index).getText().toString();
        }
        return null;
    }

    public void setColors(int textColor, int hintColor) {
        this.textColor = textColor;
        this.hintColor = hintColor;
    }

    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
    }

    /**
     * Does not call super, so the view's own focusability is unchanged. The flag only selects the
     * row mode for the next setData.
     */
    @Override
    public void setFocusable(boolean focusable) {
        this.editable = focusable;
    }
}
