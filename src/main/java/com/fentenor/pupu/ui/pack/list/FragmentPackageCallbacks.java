/*
 * Implements package list actions by passing each one, with this object as context, to a
 * PackageListNavigator method. The navigator call decides the screen, not the callback's name. For
 * example, onPackageDeleted calls openPackageEdit and onPackageUpdated calls openPassportEdit.
 */
package com.fentenor.pupu.ui.pack.list;

import androidx.fragment.app.Fragment;

import com.fentenor.pupu.model.PUPackage;

/**
 * Forwards package list actions to the navigator
 */
public final class FragmentPackageCallbacks implements PackagePagerFragment.PackageListActions {

  public final Fragment fragment;

  public FragmentPackageCallbacks(Fragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final Fragment getFragment() {
    // The stored fragment goes through the navigator's asFragment before it is returned.
    return PackageListNavigator.asFragment(fragment);
  }

  @Override
  public void openPackageDetail(PUPackage pup) {
    PackageListNavigator.openSalonEdit(this, pup);
  }

  @Override
  public void openPackageSettings(PUPackage pup) {
    PackageListNavigator.openRecruitEdit(this, pup);
  }

  @Override
  public void onBuildTypeClicked() {
    PackageListNavigator.openBuildType(this);
  }

  @Override
  public void onPackageDeleted(PUPackage pup) {
    PackageListNavigator.openPackageEdit(this, pup);
  }

  @Override
  public void onCardListClicked(long packId) {
    PackageListNavigator.openCardList(this, packId);
  }

  @Override
  public void onPackageUpdated(PUPackage pup) {
    PackageListNavigator.openPassportEdit(this, pup);
  }

  @Override
  public void onSalonClicked(long salonId) {
    PackageListNavigator.openSalon(this, salonId);
  }

  @Override
  public void onPassportClicked(long packId, String topic) {
    PackageListNavigator.openPassport(this, packId, topic);
  }

  @Override
  public void onCreatorClicked(long packId) {
    PackageListNavigator.openRecruitList(this, packId);
  }

  @Override
  public void onProfileClicked(long packId) {
    PackageListNavigator.openProfile(this, packId);
  }
}
