/*
 * View for the code list screen. setCodes feeds a list of binders to the RecyclerView,
 * bindListeners wires the copy and empty-state texts, and showCodeActions opens a list dialog
 * whose choice is reported to a CodeActions callback. Available codes get copy and regenerate
 * options; used codes get a delete option.
 */
package com.fentenor.pupu.ui.profile;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.code.CodeItem;
import com.fentenor.pupu.databinding.ProductListLayoutBinding;
import com.fentenor.pupu.util.UiUtils;

import java.util.List;

final class CodeViewImpl implements CodeActivity.CodeViewHolderFactory {
  final View view;

  final ProductListLayoutBinding binding;

  final Context context;

  CodeViewImpl(View view, ProductListLayoutBinding binding,
      Context context) {
    this.view = view;
    this.binding = binding;
    this.context = context;
  }

  @Override
  public View getRoot() {
    return view;
  }

  @Override
  public void setCodes(List<CodeActivity.CodeBinder> codes) {
    // A new adapter is built and set on each call, replacing the previous one. It reads the given
    // list directly for its count, types and bindings.
    RecyclerView.Adapter<RecyclerView.ViewHolder> adapter =
        new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
          @Override
          public int getItemCount() {
            return codes.size();
          }

          @Override
          public int getItemViewType(int position) {
            // The binder's view type doubles as a layout resource id, which onCreateViewHolder
            // inflates, so every binder must return a layout id here.
            return codes.get(position).getViewType();
          }

          @Override
          public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            CodeActivity.CodeBinder codeBinder = codes.get(holder.getAdapterPosition());
            codeBinder.bindView(holder.itemView);
          }

          @NonNull
          @Override
          public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
              int viewType) {
            // An anonymous subclass is used because ViewHolder is abstract. All binding goes
            // through itemView.
            return new RecyclerView.ViewHolder(
                UiUtils.inflateLayoutFull(parent.getContext(), viewType, parent, false)) {
            };
          }
        };
    binding.itemList.setAdapter(adapter);
  }

  @Override
  public void showCodeActions(CodeItem item, CodeActions codeActions) {
    if (item.isAvailable()) {
      showCopyDialog(item, codeActions);
    } else {
      showDeleteDialog(item, codeActions);
    }
  }

  @Override
  public void bindListeners(CodeViewListener listener) {
    // copyText fires the secondary action and emptyText fires the primary one. With
    // CodeActionsImpl, that means copy and regenerate respectively.
    binding.copyText.setOnClickListener(v -> listener.onSecondaryAction());
    binding.emptyText.setOnClickListener(v -> listener.onPrimaryAction());
  }

  private void showDeleteDialog(CodeItem codeItem, CodeActions codeActions) {
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setTitle(codeItem.getTitle());
    builder.setItems(new String[]{
        "删除",
        "取消"
    }, (dialog, which) -> {
      // Only index 0, the first item, calls onDelete. The second item matches no case, so the
      // dialog just closes.
      switch (which) {
        case 0:
          codeActions.onDelete();
          break;
      }
    });
    final AlertDialog alertDialog = builder.create();
    alertDialog.show();
  }

  private void showCopyDialog(CodeItem codeItem, CodeActions codeActions) {
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setTitle(codeItem.getTitle());
    builder.setItems(new String[]{
        "复制年票码",
        "重新生成年票码",
        "取消"
    }, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // Index 0 calls onAccept and index 1 calls onDecline. Index 2, the last item, matches no
        // case and only closes the list dialog.
        switch (which) {
          case 0:
            codeActions.onAccept();
            break;
          case 1:
            codeActions.onDecline();
            break;
        }
      }
    });
    final AlertDialog alertDialog = builder.create();
    alertDialog.show();
  }
}
