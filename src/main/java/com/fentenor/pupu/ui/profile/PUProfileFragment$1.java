package com.fentenor.pupu.ui.profile;

import android.util.Log;

import com.fentenor.pupu.model.PUCard;
import com.fentenor.pupu.model.PUCardEvent;
import com.fentenor.pupu.model.PUCollection;
import com.fentenor.pupu.model.PUModel;
import com.fentenor.pupu.model.PUSelection;
import com.fentenor.pupu.model.PUStarLog;
import com.fentenor.pupu.util.CacheCleaner;

// Purges cached models and files off the main thread.
class PUProfileFragment$1
    implements Runnable
{
	/**
	 * Held strongly, so the fragment stays reachable until run() returns.
	 */
	final PUProfileFragment fragment;

	PUProfileFragment$1(PUProfileFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void run()
	{
	   try {
         // One try covers all five purges: a failure skips the remaining ones, but file and cache
         // clearing still run.
         PUModel.purge(PUCardEvent.class);
         PUModel.purge(PUSelection.class);
         PUModel.purge(PUStarLog.class);
         PUModel.purge(PUCollection.class);
         PUModel.purge(PUCard.class);
      }
      catch (Exception e) {
          // String.valueOf turns a null message into "null", because Log.e rejects null.
          Log.e("clearCacher", String.valueOf(e.getMessage()));
      }
      CacheCleaner.clearExternalCache(fragment.getActivity());
      CacheCleaner.clearInternalCache(fragment.getActivity());
	}
}
