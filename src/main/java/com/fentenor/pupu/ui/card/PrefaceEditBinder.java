/*
 * Adapts a search-input binding to the preface editor's view interface. The input field holds the
 * preface text, and its gravity doubles as the alignment state. Three toolbar texts act as the
 * cancel, align and confirm buttons.
 */
package com.fentenor.pupu.ui.card;

import android.view.Gravity;
import android.view.View;

import com.fentenor.pupu.R;
import com.fentenor.pupu.databinding.SearchInputBinding;

final class PrefaceEditBinder implements PrefaceEditActivity.PrefaceEditView {

    final View view;
    final SearchInputBinding binding;

    PrefaceEditBinder(View view, SearchInputBinding binding) {
        this.view = view;
        this.binding = binding;
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void setPreface(String preface) {
        binding.input.setText(preface);
    }

    @Override
    public boolean isAligned() {
        // Only exact centre gravity counts as aligned; setAligned only ever sets CENTER or START.
        return binding.input.getGravity() == Gravity.CENTER;
    }

    @Override
    public void setAligned(boolean aligned) {
        binding.input.setGravity(aligned ? Gravity.CENTER : Gravity.START);
        // The toolbar title shows an icon format string followed by a word for the current
        // alignment, so the button shows the state it toggles.
        binding.toolbar.title.setTextHtml(aligned ? R.string.font_icon_index_text_format_center : R.string.font_icon_index_text_format_left);
        binding.toolbar.title.appendWord(aligned ? R.string.text_align_center : R.string.text_align_left);
    }

    @Override
    public void setListener(Listener listener) {
        // Each call replaces the click listeners set by an earlier call.
        binding.toolbar.subtitle.setOnClickListener(v -> {
            listener.onCancel();
        });
        binding.toolbar.title.setOnClickListener(v -> {
            listener.onAlignToggle();
        });
        binding.toolbar.desc.setOnClickListener(v -> {
            listener.onConfirm();
        });
    }

    @Override
    public String getPreface() {
        return binding.input.getText().toString();
    }
}
