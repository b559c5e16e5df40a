/*
 * Result object that LoadHomeEntranceTask posts on the event bus: it pairs the entrance list from
 * the server with the tab item held by the task that fetched it.
 */
package com.fentenor.pupu.m0.packages;

import com.fentenor.pupu.code.ContentItem;
import com.fentenor.pupu.ui.home.entrance.HomeEntranceFragment;

import java.util.List;

class HomeEntranceData implements LoadHomeEntranceTask.HomeEntranceResult {

    final LoadHomeEntranceTask owner;
    final List entrances;

    HomeEntranceData(LoadHomeEntranceTask owner, List entrances) {
        this.owner = owner;
        this.entrances = entrances;
    }

    @Override
    public List<ContentItem> getEntrances() {
        return entrances;
    }

    @Override
    public HomeEntranceFragment.TabItem getFragmentData() {
        // Read through the owning task rather than stored in this object.
        return owner.fragmentData;
    }
}
