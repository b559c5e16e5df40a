package com.fentenor.pupu.ui.pack.edit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.data.pkg.PackageSelection;
import com.fentenor.pupu.data.EventFailed;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.model.param.PackageEditParam;
import com.fentenor.pupu.util.IntentUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Picks and clips a new cover for a package, saves it to the server (a package not yet made keeps
 * it for its create step) and returns RESULT_OK with the package under fentenor.intent.package.
 */
public class PackageCoverActivity extends PackageClipActivity {

    private static final String EXTRA_PACKAGE = "fentenor.intent.package";

    public static Intent createIntent(Context context, PUPackage pkg) {
        return IntentUtil.newIntent(context, PackageCoverActivity.class).putExtra(EXTRA_PACKAGE, pkg);
    }

    @Override
    public void onPhotoPicked(Uri uri) {
        PUPackage pkg = getIntent().getParcelableExtra(EXTRA_PACKAGE);
        if (pkg == null || uri == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        if (pkg.sid < 0) {
            // A package not yet made takes the picture back to its editor, whose create step sends it.
            pkg.pgType = -1;
            pkg.imageUrl = uri.getPath();
            pkg.coverUrl = uri.toString();
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_PACKAGE, pkg));
            finish();
            return;
        }
        showLoading();
        ServiceFacade.getInstance().enqueuePackageEdit(new PackageEditParam.Update(pkg.sid) {{
            putParam("cover", uri.getPath());
            putParam("type", "-1");
        }});
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PackageSelection event) {
        hideLoading();
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_PACKAGE, event.pkg));
        finish();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventFailed event) {
        super.onEvent(event);
        setResult(RESULT_CANCELED);
        finish();
    }
}
