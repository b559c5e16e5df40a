/*
 * A fragment that shows the current user's packages in an HListView and requests them over the
 * event bus. loadPackagesForCurrentUser defers itself until onStart by setting needsLoad. The
 * request uses the sid from the sticky PUCurrentUserEvent, and the reply arrives as a
 * PackageListEvent on the main thread, which fills the adapter. packageListener and
 * selectedPackageId must be set before onCreateView, because they are copied into the adapter only
 * there.
 */
package com.fentenor.pupu.ui.pack;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter.PackageAdapter;
import com.fentenor.pupu.bus.BusProvider;
import com.fentenor.pupu.event.account.PUCurrentUserEvent;
import com.fentenor.pupu.event.pack.PackageListEvent;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.model.PUUser;
import com.fentenor.pupu.ui.base.BaseFragment;

import it.sephiroth.android.library.widget.HListView;

import java.util.List;

public class PUSelectPackageFragment extends BaseFragment {

	@InjectView(R.id.package_list)
	HListView					mPackageList;

	long						selectedPackageId;
	PackageAdapter				adapter;

	PUPackageBaseView.OnPackageActionListener	packageListener;

	private PUUser				currentUser;

	/**
	 * Set to true in onStart; until then, load requests are only recorded in needsLoad and
	 * replayed when the fragment starts.
	 */
	private boolean				resumed		= false;
	boolean						needsLoad	= false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_select_package, container, false);
		ButterKnife.inject(this, view);

		this.adapter = new PackageAdapter(getActivity());
		this.adapter.setActionListener(packageListener);
		this.adapter.setSelectedPackageId(selectedPackageId);
		mPackageList.setAdapter(this.adapter);

		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
		resumed = true;
		if (needsLoad) {
			loadPackagesForCurrentUser();
		}
	}

	public void loadPackagesForCurrentUser() {

		if (!resumed) {
			needsLoad = true;
			return;
		}

		needsLoad = false;

		// The sticky event holds the last current-user value posted; without it, nothing is
		// requested and the list keeps its contents.
		PUCurrentUserEvent currentUserEvent = eventBus.getStickyEvent(PUCurrentUserEvent.class);
		if (currentUserEvent != null && currentUserEvent.user != null) {
			currentUser = currentUserEvent.user;
			// The list is not returned here; it comes back through onEventMainThread, matched by
			// this sid.
			BusProvider.getInstance().requestPackageList(currentUser.sid);
		} else {
			Log.w(TAG, "Cannot find current mUser");
		}
	}

	public void onEventMainThread(PackageListEvent event) {
		PUUser user = event.getUser();
		// Lists for a different sid are ignored, so another user's response never replaces this
		// one. Lists are ignored until currentUser is set. A null list is passed to the adapter as null.
		if (user != null && currentUser != null && user.sid == currentUser.sid) {
			if (event.getPackageList() != null) {
				adapter.setPackages(event.getPackageList());
			} else {
				adapter.setPackages((List<PUPackage>) null);
			}
		}
	}
}
