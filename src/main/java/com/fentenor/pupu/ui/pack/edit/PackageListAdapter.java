/*
 * Binds each PUPackage in the items list inherited from BaseListAdapter to the EditPackageItemView
 * of an adapter_edit_package_item row.
 */
package com.fentenor.pupu.ui.pack.edit;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter.recycler.BaseListAdapter;
import com.fentenor.pupu.adapter.recycler.BaseViewHolder;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.view.packageview.pgitem.EditPackageItemView;

public class PackageListAdapter extends BaseListAdapter<PUPackage> {


  @Override
  public void onBindViewHolder(BaseViewHolder holder, int position) {
    EditPackageItemView packageItem = (EditPackageItemView) holder.findView(R.id.packageItem);
    packageItem.setPackage(items.get(position));
  }

  @Override
  protected int getItemLayoutRes(int viewType) {
    return R.layout.adapter_edit_package_item;
  }
}
