/*
 * Gathers a detail screen's views into one binding object: a cover image, many RelativeLayout
 * sections, a title and subtitle pair, a badge image and three included layouts. Subclasses pass a
 * long positional list of views to the constructor. The constructor hands the shared state to
 * ViewDataBinding first, then stores the chosen views in final fields. Each of the three included
 * bindings (header, footer and toolbar) is registered as contained right after it is stored, so
 * the nested layouts rebind under this binding.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.FrescoImageView;
import com.fentenor.pupu.view.TextViewFont;

public abstract class DetailBinding extends  ViewDataBinding {
  // views
  @NonNull
  public final FrescoImageView coverImage;
  @NonNull
  public final RelativeLayout headerLayout;
  /**
   * Binding of the included header layout, whose inner views are reached through its own fields.
   */
  @NonNull
  public final TwoTextBinding2 headerInclude;
  @NonNull
  public final RelativeLayout infoLayout;
  @NonNull
  public final RelativeLayout actionLayout;
  /**
   * The share, like, comment and report sections are separate layouts, so each can be shown,
   * hidden or given a click handler on its own.
   */
  @NonNull
  public final RelativeLayout shareLayout;
  @NonNull
  public final RelativeLayout likeLayout;
  @NonNull
  public final RelativeLayout commentLayout;
  @NonNull
  public final RelativeLayout reportLayout;
  /**
   * Binding of the included footer layout.
   */
  @NonNull
  public final FontTitleBinding footerInclude;
  @NonNull
  public final RelativeLayout sortLayout;
  @NonNull
  public final RelativeLayout filterLayout;
  @NonNull
  public final ImageView badgeImage;
  @NonNull
  public final RelativeLayout tagLayout;
  @NonNull
  public final RelativeLayout priceLayout;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;
  /**
   * Binding of the included toolbar layout.
   */
  @NonNull
  public final TitleBinding3 toolbarInclude;
  @NonNull
  public final RelativeLayout bottomLayout;

  /**
   * The argument list is positional and long, with 53 views, so a subclass must match this exact
   * order. Swapping two views of the same type would compile but put the wrong view in a field.
   */
  protected DetailBinding(Object _bindingComponent, View _root, int _localFieldCount
    , TextViewFont shareWechat
    , TextViewFont shareTimeLine
    , TextViewFont shareCopy
    , TextViewFont shareSave
    , TextViewFont likeText
    , TextViewFont sortFirst
    , TextViewFont sortSecond
    , TextViewFont sortThird
    , TextViewFont filterText
    , TextViewFont badgeText
    , TextViewFont titleFont
    , FrescoImageView coverImage
    , RelativeLayout headerLayout
    , TwoTextBinding2 headerInclude
    , RelativeLayout infoLayout
    , RelativeLayout actionLayout
    , RelativeLayout shareLayout
    , RelativeLayout likeLayout
    , RelativeLayout commentLayout
    , RelativeLayout reportLayout
    , TextViewFont sortSaleFirst
    , TextViewFont sortSaleSecond
    , TextViewFont sortSaleThird
    , TextViewFont sortSaleForth
    , TextViewFont sortSaleFifth
    , TextViewFont sortSaleSix
    , TextViewFont sortSaleSeven
    , TextViewFont sortSaleEight
    , TextViewFont filterTextSale
    , TextViewFont titleSale
    , TextViewFont subtitle
    , FontTitleBinding footerInclude
    , RelativeLayout sortLayout
    , NestedScrollView scrollView
    , RelativeLayout filterLayout
    , ImageView badgeImage
    , RelativeLayout tagLayout
    , RelativeLayout priceLayout
    , TextView filterTextOne
    , TextView filterTextTwo
    , TextView filterTextThree
    , TextView filterTextFour
    , TextView filterTextFive
    , TextView filterTextSix
    , TextView filterTextSeven
    , TextView filterTextEight
    , TextView filterTextNight
    , TextView filterTextTen
    , TextView filterTextEleven
    , TextView titleText
    , TextView subtitleText
    , TitleBinding3 toolbarInclude
    , RelativeLayout bottomLayout
  ) {
      // The super call has to come first, so that ViewDataBinding state exists before
      // setContainedBinding runs below.
      super(_bindingComponent, _root, _localFieldCount);
      this.coverImage = coverImage;
      this.headerLayout = headerLayout;
      this.headerInclude = headerInclude;
      // Makes this binding the container of the header binding, so rebinding of the header is
      // driven from here.
      this.setContainedBinding(headerInclude);
      this.infoLayout = infoLayout;
      this.actionLayout = actionLayout;
      this.shareLayout = shareLayout;
      this.likeLayout = likeLayout;
      this.commentLayout = commentLayout;
      this.reportLayout = reportLayout;
      this.footerInclude = footerInclude;
      // The footer binding is registered the same way, right after its field is set.
      this.setContainedBinding(footerInclude);
      this.sortLayout = sortLayout;
      this.filterLayout = filterLayout;
      this.badgeImage = badgeImage;
      this.tagLayout = tagLayout;
      this.priceLayout = priceLayout;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.toolbarInclude = toolbarInclude;
      // The toolbar binding is registered the same way, so all three nested layouts follow this
      // binding's rebinds.
      this.setContainedBinding(toolbarInclude);
      this.bottomLayout = bottomLayout;
  }
}
