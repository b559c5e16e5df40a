/*
 * Starts the screens reachable from the package list, each through the fragment held by a
 * PackageListActions, so that results come back to that fragment. Most targets use
 * startActivityForResult with a fixed request code. The salon page and the recruit list use plain
 * startActivity and report nothing back. PackagePagerFragment reloads its packages on any
 * RESULT_OK whatever the code, so the particular code does not change what it does.
 */
package com.fentenor.pupu.ui.pack.list;

import androidx.fragment.app.Fragment;

import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.re.cardList.common.CommonCardListActivity;
import com.fentenor.pupu.ui.account.UpdateProfileActivity;
import com.fentenor.pupu.ui.card.recruit.EditorRecruitCardPackageActivity;
import com.fentenor.pupu.ui.card.small.RecruitListActivity;
import com.fentenor.pupu.ui.pack.EditSalonPackageActivity;
import com.fentenor.pupu.ui.pack.PUPackageEditActivity;
import com.fentenor.pupu.ui.pack.PackageBuildTypeActivity;
import com.fentenor.pupu.ui.pack.SalonPgActivity;
import com.fentenor.pupu.ui.passport.EditpassportPackageActivity;
import com.fentenor.pupu.ui.passport.PassportActivity;
import com.fentenor.pupu.util.IntentUtil;

public final class PackageListNavigator {

    /**
     * requireContext throws if the fragment is not attached, so these helpers must run while it
     * is; this one uses request code 1.
     */
    public static void openCardList(PackagePagerFragment.PackageListActions actions, long sid) {
        actions.getFragment().startActivityForResult(
                CommonCardListActivity.createIntent(actions.getFragment().requireContext(),
                        CommonCardListActivity.IntentParams.create(sid, false)),
                1);
    }

    /**
     * The 0L and true arguments go to intentForChapter unchanged; the result comes back with
     * request code 2.
     */
    public static void openPassport(PackagePagerFragment.PackageListActions actions, long sid, String name) {
        actions.getFragment().startActivityForResult(
                PassportActivity.intentForChapter(actions.getFragment().requireContext(), sid, 0L, name, true),
                2);
    }

    public static void openSalon(PackagePagerFragment.PackageListActions actions, long sid) {
        // Opened without a result, so returning from the salon page does not reload the list.
        actions.getFragment().startActivity(SalonPgActivity.createIntent(actions.getFragment().requireContext(), sid));
    }

    public static void openProfile(PackagePagerFragment.PackageListActions actions, long userId) {
        // Request code 7; this call gives the profile editor no extras.
        actions.getFragment().startActivityForResult(IntentUtil.newIntent(actions.getFragment().requireContext(), UpdateProfileActivity.class), 7);
    }

    public static void openBuildType(PackagePagerFragment.PackageListActions actions) {
        actions.getFragment().startActivityForResult(PackageBuildTypeActivity.createIntent(actions.getFragment().requireContext()), 3);
    }

    public static void openPackageEdit(PackagePagerFragment.PackageListActions actions, PUPackage pkg) {
        actions.getFragment().startActivityForResult(PUPackageEditActivity.createIntent(actions.getFragment().requireContext(), pkg), 4);
    }

    public static void openRecruitEdit(PackagePagerFragment.PackageListActions actions, PUPackage pkg) {
        actions.getFragment().startActivityForResult(EditorRecruitCardPackageActivity.createIntent(actions.getFragment().requireContext(), pkg), 6);
    }

    public static void openPassportEdit(PackagePagerFragment.PackageListActions actions, PUPackage pkg) {
        // The passport and salon editors share request code 5; for the fragment, only RESULT_OK
        // matters.
        actions.getFragment().startActivityForResult(EditpassportPackageActivity.createIntent(actions.getFragment().requireContext(), pkg), 5);
    }

    public static void openSalonEdit(PackagePagerFragment.PackageListActions actions, PUPackage pkg) {
        actions.getFragment().startActivityForResult(EditSalonPackageActivity.createIntent(actions.getFragment().requireContext(), pkg), 5);
    }

    public static void openRecruitList(PackagePagerFragment.PackageListActions actions, long pgId) {
        actions.getFragment().startActivity(RecruitListActivity.createIntent(actions.getFragment().requireContext(),
                RecruitListActivity.IntentParams.of(pgId)));
    }

    /**
     * FragmentPackageCallbacks receives the fragment, and the navigator methods reach it again
     * through getFragment().
     */
    public static PackagePagerFragment.PackageListActions createActionsFor(Fragment fragment) {
        return new FragmentPackageCallbacks(fragment);
    }

    public static Fragment asFragment(Fragment callbacks) {
        return callbacks;
    }
}
