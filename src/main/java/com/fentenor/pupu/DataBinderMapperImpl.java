/*
 * Resolves a layout resource id, together with the tag on an inflated view, into the binding
 * object for that layout, and resolves a tag string back into a layout id. getDataBinder maps the
 * resource id to a number from 1 to 184 through LAYOUT_IDS and checks that the view carries a tag.
 * It then picks one of four group methods by the number's block of 50, and that method compares
 * the tag with "layout/<name>_0" and constructs the binding. getLayoutId reads a lazily filled map
 * keyed by those same tag strings. A layout resolves only if its LAYOUT_IDS entry, its case label
 * and its map key all agree.
 */
package com.fentenor.pupu;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;

import com.fentenor.pupu.databinding.ActionBarDialogBinding;
import com.fentenor.pupu.databinding.ActionMenuBinding;
import com.fentenor.pupu.databinding.ActionMenuBindingImpl;
import com.fentenor.pupu.databinding.AddButtonBindingImpl;
import com.fentenor.pupu.databinding.AdventureBindingImpl;
import com.fentenor.pupu.databinding.AlignSaveBindingImpl;
import com.fentenor.pupu.databinding.ArrowTitleContentBinding;
import com.fentenor.pupu.databinding.AudioPlayerBindingImpl;
import com.fentenor.pupu.databinding.AvatarItemBinding;
import com.fentenor.pupu.databinding.AvatarNameBinding;
import com.fentenor.pupu.databinding.AvatarNameBinding2;
import com.fentenor.pupu.databinding.BarListBindingImpl;
import com.fentenor.pupu.databinding.BgListBinding;
import com.fentenor.pupu.databinding.BinderExploreBinding;
import com.fentenor.pupu.databinding.BottomBarBinding;
import com.fentenor.pupu.databinding.BottomBarBinding3;
import com.fentenor.pupu.databinding.BottomInfoBinding;
import com.fentenor.pupu.databinding.BottomShareBinding;
import com.fentenor.pupu.databinding.BroadcastSettingsBindingImpl;
import com.fentenor.pupu.databinding.BuyItemBinding;
import com.fentenor.pupu.databinding.BuyPagerBinding;
import com.fentenor.pupu.databinding.CancelSubmitBinding;
import com.fentenor.pupu.databinding.CardBoxGuideBinding;
import com.fentenor.pupu.databinding.CardDashedLineBinding;
import com.fentenor.pupu.databinding.CardDetailBinding2;
import com.fentenor.pupu.databinding.CardDetailBindingImpl;
import com.fentenor.pupu.databinding.CardEditBinding2;
import com.fentenor.pupu.databinding.CardEditBinding4;
import com.fentenor.pupu.databinding.CardHolderBindingImpl;
import com.fentenor.pupu.databinding.CardInfoBinding;
import com.fentenor.pupu.databinding.CardInfoBinding3;
import com.fentenor.pupu.databinding.CardInfoBinding5;
import com.fentenor.pupu.databinding.CardInfoBindingImpl;
import com.fentenor.pupu.databinding.CardInfoPassportBindingImpl;
import com.fentenor.pupu.databinding.CardInputBinding;
import com.fentenor.pupu.databinding.CardItemBinding2;
import com.fentenor.pupu.databinding.CardItemBinding4;
import com.fentenor.pupu.databinding.CardItemBindingImpl;
import com.fentenor.pupu.databinding.CardLayoutBinding;
import com.fentenor.pupu.databinding.CardLayoutBinding2;
import com.fentenor.pupu.databinding.CardOwnerInfoBinding;
import com.fentenor.pupu.databinding.CardRecruitItemBinding;
import com.fentenor.pupu.databinding.CardStatusBindingImpl;
import com.fentenor.pupu.databinding.CardTextEditBinding;
import com.fentenor.pupu.databinding.CheckItemBindingImpl;
import com.fentenor.pupu.databinding.CodeItemBinding;
import com.fentenor.pupu.databinding.CodeStampItemBinding;
import com.fentenor.pupu.databinding.CommentItemBindingImpl;
import com.fentenor.pupu.databinding.CopyResetSaveBarBinding;
import com.fentenor.pupu.databinding.CoverGuidesBinding;
import com.fentenor.pupu.databinding.CoverItemBinding;
import com.fentenor.pupu.databinding.CoverMenuItemBinding;
import com.fentenor.pupu.databinding.DividerTextBinding2;
import com.fentenor.pupu.databinding.EditCardBinding;
import com.fentenor.pupu.databinding.EditCardBindingImpl;
import com.fentenor.pupu.databinding.EditInputBinding;
import com.fentenor.pupu.databinding.EditPackageBindingImpl;
import com.fentenor.pupu.databinding.EggBinding;
import com.fentenor.pupu.databinding.EmptyFrameBindingImpl;
import com.fentenor.pupu.databinding.EmptyStateBinding;
import com.fentenor.pupu.databinding.EmptyStateBinding2;
import com.fentenor.pupu.databinding.ExploreBinding;
import com.fentenor.pupu.databinding.ExploreContainerBinding;
import com.fentenor.pupu.databinding.GuidelineFrameBinding2;
import com.fentenor.pupu.databinding.GuidelineImagesBinding;
import com.fentenor.pupu.databinding.HandwritingPadBinding;
import com.fentenor.pupu.databinding.HeaderSealBinding;
import com.fentenor.pupu.databinding.HeaderTextBinding;
import com.fentenor.pupu.databinding.HintListBinding;
import com.fentenor.pupu.databinding.IconSelectedBinding;
import com.fentenor.pupu.databinding.IconStatusBindingImpl;
import com.fentenor.pupu.databinding.IconTextBinding2;
import com.fentenor.pupu.databinding.ImageBinding;
import com.fentenor.pupu.databinding.ImageBindingImpl;
import com.fentenor.pupu.databinding.ImageCardBindingImpl;
import com.fentenor.pupu.databinding.ImageItemBinding;
import com.fentenor.pupu.databinding.ImageSelectorBinding;
import com.fentenor.pupu.databinding.ImageTextBinding2;
import com.fentenor.pupu.databinding.ImageTextBinding3;
import com.fentenor.pupu.databinding.ImageTextButtonBinding;
import com.fentenor.pupu.databinding.InfoAmuletBindingImpl;
import com.fentenor.pupu.databinding.InputDialogBinding;
import com.fentenor.pupu.databinding.ListPageBindingImpl;
import com.fentenor.pupu.databinding.LoadWebViewBinding;
import com.fentenor.pupu.databinding.LoadingErrorBinding;
import com.fentenor.pupu.databinding.LoginPasswordBinding;
import com.fentenor.pupu.databinding.MainBarBindingImpl;
import com.fentenor.pupu.databinding.MessageAddBinding;
import com.fentenor.pupu.databinding.MessageItemBinding;
import com.fentenor.pupu.databinding.MyProfileBinding;
import com.fentenor.pupu.databinding.NestedImagesBinding;
import com.fentenor.pupu.databinding.NightSkyBinding;
import com.fentenor.pupu.databinding.OwnerCardBinding;
import com.fentenor.pupu.databinding.OwnerCardBindingImpl;
import com.fentenor.pupu.databinding.OwnerCardItemBindingImpl;
import com.fentenor.pupu.databinding.PackItemBinding;
import com.fentenor.pupu.databinding.PackListBinding;
import com.fentenor.pupu.databinding.PackListBinding2;
import com.fentenor.pupu.databinding.PackageAppBarBindingImpl;
import com.fentenor.pupu.databinding.PackageItemBinding;
import com.fentenor.pupu.databinding.PackageListBindingImpl;
import com.fentenor.pupu.databinding.PackageNavigationBinding;
import com.fentenor.pupu.databinding.PackageNavigationBindingImpl;
import com.fentenor.pupu.databinding.PackageSharePreviewBindingImpl;
import com.fentenor.pupu.databinding.PackageTabsBindingImpl;
import com.fentenor.pupu.databinding.PackageViewBinding;
import com.fentenor.pupu.databinding.PassportBookBinding2;
import com.fentenor.pupu.databinding.PassportCardBinding;
import com.fentenor.pupu.databinding.PassportCardBinding2;
import com.fentenor.pupu.databinding.PassportCardBinding4;
import com.fentenor.pupu.databinding.PassportCardInfoBinding;
import com.fentenor.pupu.databinding.PassportListBinding;
import com.fentenor.pupu.databinding.PassportListBinding2;
import com.fentenor.pupu.databinding.PassportLoadingBinding;
import com.fentenor.pupu.databinding.PassportPageBinding;
import com.fentenor.pupu.databinding.PassportPageBinding2;
import com.fentenor.pupu.databinding.PassportPageBinding3;
import com.fentenor.pupu.databinding.PayModeBinding;
import com.fentenor.pupu.databinding.PgCoverBindingImpl;
import com.fentenor.pupu.databinding.PgCoverMenuBinding;
import com.fentenor.pupu.databinding.PiggyBankEggBindingImpl;
import com.fentenor.pupu.databinding.PoemCardBinding;
import com.fentenor.pupu.databinding.PositiveInvertedBindingImpl;
import com.fentenor.pupu.databinding.PosterHeaderBinding;
import com.fentenor.pupu.databinding.PrefaceEditBinding;
import com.fentenor.pupu.databinding.PremiumMaskBinding;
import com.fentenor.pupu.databinding.ProfileBinding;
import com.fentenor.pupu.databinding.ProfileBindingImpl;
import com.fentenor.pupu.databinding.ProfileEditBinding;
import com.fentenor.pupu.databinding.PublishBarBinding;
import com.fentenor.pupu.databinding.RatioTextBinding;
import com.fentenor.pupu.databinding.RecordPlayerBinding;
import com.fentenor.pupu.databinding.RecruitCardBinding;
import com.fentenor.pupu.databinding.RecyclerRefreshBinding;
import com.fentenor.pupu.databinding.ReturnAmuletBinding;
import com.fentenor.pupu.databinding.ScrollExitRecyclerBinding;
import com.fentenor.pupu.databinding.SearchBarBinding;
import com.fentenor.pupu.databinding.SearchBindingImpl;
import com.fentenor.pupu.databinding.SearchContentBindingImpl;
import com.fentenor.pupu.databinding.ShadowListBinding;
import com.fentenor.pupu.databinding.ShareCodeBinding;
import com.fentenor.pupu.databinding.ShareLoginBinding;
import com.fentenor.pupu.databinding.ShopPreviewBinding;
import com.fentenor.pupu.databinding.SingleImageBinding;
import com.fentenor.pupu.databinding.SoundItemBinding;
import com.fentenor.pupu.databinding.SplitImageBinding;
import com.fentenor.pupu.databinding.SubscriptionIconBinding;
import com.fentenor.pupu.databinding.TextBinding;
import com.fentenor.pupu.databinding.TextFrameBinding;
import com.fentenor.pupu.databinding.TextItemBinding;
import com.fentenor.pupu.databinding.ThemeSettingsBinding;
import com.fentenor.pupu.databinding.TimeCompareBindingImpl;
import com.fentenor.pupu.databinding.TimePickerBinding2;
import com.fentenor.pupu.databinding.TitleCardBindingImpl;
import com.fentenor.pupu.databinding.TitleContentBinding;
import com.fentenor.pupu.databinding.TitleContentBinding2;
import com.fentenor.pupu.databinding.TitleListBinding;
import com.fentenor.pupu.databinding.ToolbarTitleBinding;
import com.fentenor.pupu.databinding.TopNewCoverBinding;
import com.fentenor.pupu.databinding.TopNewImageBinding;
import com.fentenor.pupu.databinding.UnconditionalDetailBinding;
import com.fentenor.pupu.databinding.UserDescriptionBinding;
import com.fentenor.pupu.databinding.UserInfoBinding;
import com.fentenor.pupu.databinding.VerticalCardItemBindingImpl;
import com.fentenor.pupu.databinding.VipBinding;
import com.fentenor.pupu.databinding.VipItemBinding;
import com.fentenor.pupu.databinding.WebPageBinding4;
import com.fentenor.pupu.databinding.WebPageBindingImpl;
import com.fentenor.pupu.databinding.WebViewActivityBinding;
import com.fentenor.pupu.databinding.WebViewBinding3;
import com.fentenor.pupu.databinding.WormholeBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no instance fields: every method reads only the static tables, so separate instances of
 * this mapper give the same answers for the same arguments. The three tables are LAYOUT_IDS, the
 * case labels in the four group methods and InnerLayoutIdLookup.sKeys. Adding, removing or
 * renaming a layout means changing all three together, or the lookup breaks at whichever step
 * disagrees.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each R.layout id to a dense number from 1 to 184, sized for those 184 entries so its
   * backing arrays need not grow while the static block fills it. Numbering starts at 1 because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as "not one of these
   * layouts". The numbers must stay contiguous because getDataBinder chooses the group method by
   * (n - 1) / 50 and each group method matches on the full number.
   */
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(184);
  static {
    // The first entry takes number 1, which (1 - 1) / 50 = 0 routes to bindFirstGroup. The numbers
    // follow the alphabetical order of the layout names. Each number here is the exact label of a
    // case in one of the group methods, so changing a number means changing that case label as
    // well.
    LAYOUT_IDS.put(R.layout.actionbar_common_bottom, 1);
    LAYOUT_IDS.put(R.layout.actionbar_home, 2);
    LAYOUT_IDS.put(R.layout.actionbar_navigation, 3);
    LAYOUT_IDS.put(R.layout.actionbar_title, 4);
    LAYOUT_IDS.put(R.layout.activity_adventure_card, 5);
    LAYOUT_IDS.put(R.layout.activity_amulet_detail, 6);
    LAYOUT_IDS.put(R.layout.activity_amulet_list, 7);
    LAYOUT_IDS.put(R.layout.activity_broadcast, 8);
    LAYOUT_IDS.put(R.layout.activity_calendar, 9);
    LAYOUT_IDS.put(R.layout.activity_card_catalog, 10);
    LAYOUT_IDS.put(R.layout.activity_card_explore_preference, 11);
    LAYOUT_IDS.put(R.layout.activity_card_list_common, 12);
    LAYOUT_IDS.put(R.layout.activity_card_list_event, 13);
    LAYOUT_IDS.put(R.layout.activity_card_preview, 14);
    LAYOUT_IDS.put(R.layout.activity_catalog, 15);
    LAYOUT_IDS.put(R.layout.activity_chained, 16);
    LAYOUT_IDS.put(R.layout.activity_code, 17);
    LAYOUT_IDS.put(R.layout.activity_code_detail, 18);
    LAYOUT_IDS.put(R.layout.activity_earth_poem, 19);
    LAYOUT_IDS.put(R.layout.activity_home, 20);
    LAYOUT_IDS.put(R.layout.activity_image_card_detail, 21);
    LAYOUT_IDS.put(R.layout.activity_last_login, 22);
    LAYOUT_IDS.put(R.layout.activity_package_build_type, 23);
    LAYOUT_IDS.put(R.layout.activity_package_edit, 24);
    LAYOUT_IDS.put(R.layout.activity_package_edit_cover, 25);
    LAYOUT_IDS.put(R.layout.activity_package_info, 26);
    LAYOUT_IDS.put(R.layout.activity_package_member_status, 27);
    LAYOUT_IDS.put(R.layout.activity_package_text_edit, 28);
    LAYOUT_IDS.put(R.layout.activity_passport, 29);
    LAYOUT_IDS.put(R.layout.activity_pay, 30);
    LAYOUT_IDS.put(R.layout.activity_piggy_bank, 31);
    LAYOUT_IDS.put(R.layout.activity_preface_edit, 32);
    LAYOUT_IDS.put(R.layout.activity_preface_edit_layout, 33);
    LAYOUT_IDS.put(R.layout.activity_premium_ad, 34);
    LAYOUT_IDS.put(R.layout.activity_profile_self, 35);
    LAYOUT_IDS.put(R.layout.activity_protocol, 36);
    LAYOUT_IDS.put(R.layout.activity_recruit_list_re, 37);
    LAYOUT_IDS.put(R.layout.activity_recycler_view, 38);
    LAYOUT_IDS.put(R.layout.activity_register_guide, 39);
    LAYOUT_IDS.put(R.layout.activity_register_guide7, 40);
    LAYOUT_IDS.put(R.layout.activity_register_guide8_new, 41);
    LAYOUT_IDS.put(R.layout.activity_salon_event, 42);
    LAYOUT_IDS.put(R.layout.activity_salon_pg, 43);
    LAYOUT_IDS.put(R.layout.activity_search_city, 44);
    LAYOUT_IDS.put(R.layout.activity_share_profile, 45);
    LAYOUT_IDS.put(R.layout.activity_sound_list, 46);
    LAYOUT_IDS.put(R.layout.activity_stars_log, 47);
    LAYOUT_IDS.put(R.layout.activity_subscription_card_list, 48);
    LAYOUT_IDS.put(R.layout.activity_unconditional_detail, 49);
    // Number 50 is the last one bindFirstGroup handles: (50 - 1) / 50 = 0 by integer division.
    LAYOUT_IDS.put(R.layout.activity_unconditional_list, 50);
    // Number 51 opens the second block: (51 - 1) / 50 = 1, so getDataBinder hands this layout to
    // bindSecondGroup. That method holds the case labelled 51.
    LAYOUT_IDS.put(R.layout.activity_unregister_account, 51);
    LAYOUT_IDS.put(R.layout.activity_update_profile, 52);
    LAYOUT_IDS.put(R.layout.activity_verify_password, 53);
    LAYOUT_IDS.put(R.layout.activity_vip, 54);
    LAYOUT_IDS.put(R.layout.activity_wormhole, 55);
    LAYOUT_IDS.put(R.layout.adapter_calendar_avatar, 56);
    LAYOUT_IDS.put(R.layout.adapter_calendar_info, 57);
    LAYOUT_IDS.put(R.layout.adapter_card_catalog_action, 58);
    LAYOUT_IDS.put(R.layout.adapter_edit_package_item, 59);
    LAYOUT_IDS.put(R.layout.adapter_package_create, 60);
    LAYOUT_IDS.put(R.layout.adapter_package_create_item, 61);
    LAYOUT_IDS.put(R.layout.adapter_package_normal, 62);
    LAYOUT_IDS.put(R.layout.adapter_package_normal_edit, 63);
    LAYOUT_IDS.put(R.layout.adapter_package_normal_small, 64);
    LAYOUT_IDS.put(R.layout.adapter_package_profile, 65);
    LAYOUT_IDS.put(R.layout.adapter_package_recruit, 66);
    LAYOUT_IDS.put(R.layout.adapter_price_item, 67);
    LAYOUT_IDS.put(R.layout.adapter_register_guide_card, 68);
    LAYOUT_IDS.put(R.layout.adapter_search_item, 69);
    LAYOUT_IDS.put(R.layout.adapter_search_location_item, 70);
    LAYOUT_IDS.put(R.layout.adapter_sound_item, 71);
    LAYOUT_IDS.put(R.layout.alert_egg_layout, 72);
    LAYOUT_IDS.put(R.layout.binder_amulet, 73);
    LAYOUT_IDS.put(R.layout.binder_calendar_card_item, 74);
    LAYOUT_IDS.put(R.layout.binder_card_catalog, 75);
    LAYOUT_IDS.put(R.layout.binder_card_catalog_edit, 76);
    LAYOUT_IDS.put(R.layout.binder_code_normal, 77);
    LAYOUT_IDS.put(R.layout.binder_common_card_item, 78);
    LAYOUT_IDS.put(R.layout.binder_common_passport_card_item, 79);
    LAYOUT_IDS.put(R.layout.binder_config_text_view, 80);
    LAYOUT_IDS.put(R.layout.binder_conversation_no_reply, 81);
    LAYOUT_IDS.put(R.layout.binder_conversation_reply, 82);
    LAYOUT_IDS.put(R.layout.binder_dossier_card_item, 83);
    LAYOUT_IDS.put(R.layout.binder_earth_poem, 84);
    LAYOUT_IDS.put(R.layout.binder_entire_image_card_item, 85);
    LAYOUT_IDS.put(R.layout.binder_entire_image_passport_card_item, 86);
    LAYOUT_IDS.put(R.layout.binder_explore, 87);
    LAYOUT_IDS.put(R.layout.binder_image, 88);
    LAYOUT_IDS.put(R.layout.binder_image_poem_card_item, 89);
    LAYOUT_IDS.put(R.layout.binder_no_subscribe_person, 90);
    LAYOUT_IDS.put(R.layout.binder_package_amulet, 91);
    LAYOUT_IDS.put(R.layout.binder_package_salon, 92);
    LAYOUT_IDS.put(R.layout.binder_post, 93);
    LAYOUT_IDS.put(R.layout.binder_profile_question, 94);
    LAYOUT_IDS.put(R.layout.binder_recruit_card_item, 95);
    LAYOUT_IDS.put(R.layout.binder_repeat_day_view, 96);
    LAYOUT_IDS.put(R.layout.binder_salon, 97);
    LAYOUT_IDS.put(R.layout.binder_salon_card_catalog, 98);
    LAYOUT_IDS.put(R.layout.binder_sound_card_detail, 99);
    // Number 100 gives 99 / 50 = 1 and is the last number bindSecondGroup handles.
    LAYOUT_IDS.put(R.layout.binder_sound_card_item, 100);
    // Number 101 gives 100 / 50 = 2 and is the first number routed to bindThirdGroup.
    LAYOUT_IDS.put(R.layout.binder_subscribe_list_empty_card_item, 101);
    LAYOUT_IDS.put(R.layout.binder_text_card_item, 102);
    LAYOUT_IDS.put(R.layout.binder_text_passport_card_item, 103);
    LAYOUT_IDS.put(R.layout.binder_text_poem_card_item, 104);
    LAYOUT_IDS.put(R.layout.binder_time_picker_view, 105);
    LAYOUT_IDS.put(R.layout.binder_unconditional_header, 106);
    LAYOUT_IDS.put(R.layout.binder_unconditional_normal, 107);
    LAYOUT_IDS.put(R.layout.binder_web_image_card_item, 108);
    LAYOUT_IDS.put(R.layout.card_bar, 109);
    LAYOUT_IDS.put(R.layout.card_dashed_line_layout, 110);
    LAYOUT_IDS.put(R.layout.card_detail_common_layout, 111);
    LAYOUT_IDS.put(R.layout.card_detail_entire_image_layout, 112);
    LAYOUT_IDS.put(R.layout.card_detail_forbiddance_layout, 113);
    LAYOUT_IDS.put(R.layout.card_detail_image_layout, 114);
    LAYOUT_IDS.put(R.layout.card_detail_recruit_dossier_layout, 115);
    LAYOUT_IDS.put(R.layout.card_detail_recruit_layout, 116);
    LAYOUT_IDS.put(R.layout.card_detail_text_layout, 117);
    LAYOUT_IDS.put(R.layout.card_detail_web_layout, 118);
    LAYOUT_IDS.put(R.layout.card_edit_bottom_layout, 119);
    LAYOUT_IDS.put(R.layout.card_edit_toolbar_image_status_layout, 120);
    LAYOUT_IDS.put(R.layout.card_edit_toolbar_status_layout, 121);
    LAYOUT_IDS.put(R.layout.card_edit_toolbar_text_status_layout, 122);
    LAYOUT_IDS.put(R.layout.card_info_layout, 123);
    LAYOUT_IDS.put(R.layout.card_item_owner_info, 124);
    LAYOUT_IDS.put(R.layout.card_poem_image_detail, 125);
    LAYOUT_IDS.put(R.layout.card_poem_text_detail, 126);
    LAYOUT_IDS.put(R.layout.card_poem_text_detail_info_layout, 127);
    LAYOUT_IDS.put(R.layout.card_small_passport_common_layout, 128);
    LAYOUT_IDS.put(R.layout.card_small_passport_entire_layout, 129);
    LAYOUT_IDS.put(R.layout.card_small_passport_text_layout, 130);
    LAYOUT_IDS.put(R.layout.card_small_preface_layout, 131);
    LAYOUT_IDS.put(R.layout.card_small_status_layout, 132);
    LAYOUT_IDS.put(R.layout.card_small_subscription_layout, 133);
    LAYOUT_IDS.put(R.layout.card_user_info, 134);
    LAYOUT_IDS.put(R.layout.dialog_old_user_letter, 135);
    LAYOUT_IDS.put(R.layout.dialog_register_done, 136);
    LAYOUT_IDS.put(R.layout.dialog_select_package, 137);
    LAYOUT_IDS.put(R.layout.dialog_text_alert, 138);
    LAYOUT_IDS.put(R.layout.dialog_unconditional_input, 139);
    LAYOUT_IDS.put(R.layout.exhibition_preview, 140);
    LAYOUT_IDS.put(R.layout.fragment_card_detail_item, 141);
    LAYOUT_IDS.put(R.layout.fragment_card_edit_common, 142);
    LAYOUT_IDS.put(R.layout.fragment_card_edit_entire_image, 143);
    LAYOUT_IDS.put(R.layout.fragment_card_edit_poem_image, 144);
    LAYOUT_IDS.put(R.layout.fragment_card_edit_poem_text, 145);
    LAYOUT_IDS.put(R.layout.fragment_card_edit_sound, 146);
    LAYOUT_IDS.put(R.layout.fragment_card_edit_text, 147);
    LAYOUT_IDS.put(R.layout.fragment_home_entrance, 148);
    LAYOUT_IDS.put(R.layout.fragment_home_mine, 149);
    // Number 150 gives 149 / 50 = 2, so it is the final case of bindThirdGroup.
    LAYOUT_IDS.put(R.layout.fragment_home_package_list, 150);
    // Number 151 gives 150 / 50 = 3 and starts bindFourthGroup, the last of the four groups.
    LAYOUT_IDS.put(R.layout.fragment_home_profile, 151);
    LAYOUT_IDS.put(R.layout.fragment_package_list, 152);
    LAYOUT_IDS.put(R.layout.fragment_radio, 153);
    LAYOUT_IDS.put(R.layout.include_bottom_amulet, 154);
    LAYOUT_IDS.put(R.layout.include_bottom_back, 155);
    LAYOUT_IDS.put(R.layout.include_broadcast, 156);
    LAYOUT_IDS.put(R.layout.include_broadcast_radio, 157);
    LAYOUT_IDS.put(R.layout.include_card_box, 158);
    LAYOUT_IDS.put(R.layout.include_code_bottom_var, 159);
    LAYOUT_IDS.put(R.layout.include_code_detail, 160);
    LAYOUT_IDS.put(R.layout.include_flicker_anim, 161);
    LAYOUT_IDS.put(R.layout.include_info_amulet, 162);
    LAYOUT_IDS.put(R.layout.include_invitation_code, 163);
    LAYOUT_IDS.put(R.layout.include_last_login, 164);
    LAYOUT_IDS.put(R.layout.include_my_vip, 165);
    LAYOUT_IDS.put(R.layout.include_no_premium_ad, 166);
    LAYOUT_IDS.put(R.layout.include_no_premium_mask, 167);
    LAYOUT_IDS.put(R.layout.include_other_login_layout, 168);
    LAYOUT_IDS.put(R.layout.include_preface_edit_action_bar, 169);
    LAYOUT_IDS.put(R.layout.include_unconditional_detail_bar, 170);
    LAYOUT_IDS.put(R.layout.menu_fly_page, 171);
    LAYOUT_IDS.put(R.layout.package_passport, 172);
    LAYOUT_IDS.put(R.layout.package_view_profile, 173);
    LAYOUT_IDS.put(R.layout.passort_error_message_layout, 174);
    LAYOUT_IDS.put(R.layout.passport_bottom_bar, 175);
    LAYOUT_IDS.put(R.layout.passport_card_common, 176);
    LAYOUT_IDS.put(R.layout.passport_card_empty, 177);
    LAYOUT_IDS.put(R.layout.passport_card_image, 178);
    LAYOUT_IDS.put(R.layout.passport_card_tail, 179);
    LAYOUT_IDS.put(R.layout.passport_card_text, 180);
    LAYOUT_IDS.put(R.layout.passport_catalog_des, 181);
    LAYOUT_IDS.put(R.layout.popup_card_order, 182);
    LAYOUT_IDS.put(R.layout.recruit_card_ad_layout, 183);
    // The last number. 184 is also the initial size given to LAYOUT_IDS and to sKeys. A 185th
    // entry would still land in group 3, because 184 / 50 = 3. An entry numbered 201 would give
    // 200 / 50 = 4, and getDataBinder's switch has no case 4, so that layout would get null.
    LAYOUT_IDS.put(R.layout.recruit_question_item_other, 184);
  }
  /**
   * Builds the binding for numbers 1 through 50, which getDataBinder passes in after looking them
   * up in LAYOUT_IDS. Every case accepts one exact tag string of the form "layout/<layout name>_0"
   * and otherwise throws. The component and view pass unchanged into the chosen binding's
   * constructor. A fresh binding object is created on each call, and this class caches nothing.
   */
  private final ViewDataBinding bindFirstGroup(androidx.databinding.DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Switches on the number from LAYOUT_IDS, not on the resource id. An R.layout value is far
    // larger than 184, so passing one here would match no case and fall through to the final
    // return null.
    switch(localizedLayoutId) {
        // Example: a view inflated from actionbar_common_bottom gets number 1 from LAYOUT_IDS. If
        // its tag reads "layout/actionbar_common_bottom_0", this case returns a
        // BottomShareBinding. Any other tag text makes it throw, with that text in the message.
        case  1: {
          // The literal is the receiver of equals, so the call returns false instead of throwing
          // for any tag object. String.equals is false for any argument that is not a String, so a
          // tag holding the same text in another type, such as a StringBuilder, also reaches the
          // throw.
          if ("layout/actionbar_common_bottom_0".equals(tag)) {
            // A new BottomShareBinding is constructed on every call. It wraps the view whose tag
            // was just checked, and nothing in this class keeps a reference to it afterwards.
            return new BottomShareBinding(component, view);
          }
          // No binding is created before this throw, because the constructor is only reached after
          // the tag test passes. A view whose tag names another layout therefore produces an
          // exception carrying the received tag, not a half-built binding.
          throw new IllegalArgumentException("The tag for actionbar_common_bottom is invalid. Received: " + tag);
        }
        case  2: {
          // Pairs with sKeys: getLayoutId("layout/actionbar_home_0") returns
          // R.layout.actionbar_home, and LAYOUT_IDS maps that to 2. That is this case, so the
          // forward and reverse lookups agree on the same string.
          if ("layout/actionbar_home_0".equals(tag)) {
            return new MessageAddBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for actionbar_home is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/actionbar_navigation_0".equals(tag)) {
            // The binding class is written with its full package name because it is not among the
            // imports at the top. Several cases below do the same, and either form refers to the
            // same class.
            return new com.fentenor.pupu.databinding.BottomBarBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for actionbar_navigation is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/actionbar_title_0".equals(tag)) {
            return new ToolbarTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for actionbar_title is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_adventure_card_0".equals(tag)) {
            return new AdventureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_adventure_card is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_amulet_detail_0".equals(tag)) {
            return new ReturnAmuletBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_amulet_detail is invalid. Received: " + tag);
        }
        // Mid-group example: number 7 arrives because (7 - 1) / 50 = 0. The case label is the full
        // number 7, not an offset inside the group, which is why the second group's labels start
        // at 51 and not at 1.
        case  7: {
          if ("layout/activity_amulet_list_0".equals(tag)) {
            return new PackageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_amulet_list is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_broadcast_0".equals(tag)) {
            return new MainBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_broadcast is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_calendar_0".equals(tag)) {
            return new com.fentenor.pupu.databinding.MoonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_calendar is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_card_catalog_0".equals(tag)) {
            return new com.fentenor.pupu.databinding.EditIconBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_catalog is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/activity_card_explore_preference_0".equals(tag)) {
            return new com.fentenor.pupu.databinding.MineLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_explore_preference is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/activity_card_list_common_0".equals(tag)) {
            return new com.fentenor.pupu.databinding.ActionBarListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_list_common is invalid. Received: " + tag);
        }
        // Mismatch example: a view passed with R.layout.activity_card_list_event reaches number 13
        // here. If its tag is "layout/activity_card_list_common_0", which belongs to number 12,
        // the test fails and this case throws. The other layout's case is never tried.
        case  13: {
          if ("layout/activity_card_list_event_0".equals(tag)) {
            return new com.fentenor.pupu.databinding.ListActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_list_event is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/activity_card_preview_0".equals(tag)) {
            return new com.fentenor.pupu.databinding.DividerTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_preview is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/activity_catalog_0".equals(tag)) {
            return new com.fentenor.pupu.databinding.CloseRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_catalog is invalid. Received: " + tag);
        }
        case  16: {
          // FunfairWebActivity is the screen of activity_chained that compiles; the older
          // HyperlinkActivity (ChainedActivityBinding, WebPageBinding2) stays out of the build.
          if ("layout/activity_chained_0".equals(tag)) {
            return new com.fentenor.pupu.databinding.FunfairWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chained is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/activity_code_0".equals(tag)) {
            return new com.fentenor.pupu.databinding.ProductListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_code is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/activity_code_detail_0".equals(tag)) {
            return new com.fentenor.pupu.databinding.IncludeCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_code_detail is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/activity_earth_poem_0".equals(tag)) {
            return new NightSkyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_earth_poem is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/activity_home_0".equals(tag)) {
            return new AddButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/activity_image_card_detail_0".equals(tag)) {
            return new ProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_card_detail is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/activity_last_login_0".equals(tag)) {
            return new com.fentenor.pupu.databinding.QuotaInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_last_login is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/activity_package_build_type_0".equals(tag)) {
            return new PassportListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_package_build_type is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/activity_package_edit_0".equals(tag)) {
            return new EditPackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_package_edit is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/activity_package_edit_cover_0".equals(tag)) {
            return new PackListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_package_edit_cover is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/activity_package_info_0".equals(tag)) {
            return new WebViewActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_package_info is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/activity_package_member_status_0".equals(tag)) {
            return new PackageSharePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_package_member_status is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/activity_package_text_edit_0".equals(tag)) {
            return new EditInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_package_text_edit is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/activity_passport_0".equals(tag)) {
            return new PassportBookBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_passport is invalid. Received: " + tag);
        }
        // Number 30 of 50 in this group: the switch jumps straight to this label, so the string
        // comparison runs only for the single case whose number matched, not for every layout in
        // the block.
        case  30: {
          if ("layout/activity_pay_0".equals(tag)) {
            return new PayModeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/activity_piggy_bank_0".equals(tag)) {
            return new PiggyBankEggBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_piggy_bank is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/activity_preface_edit_0".equals(tag)) {
            return new PrefaceEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preface_edit is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/activity_preface_edit_layout_0".equals(tag)) {
            return new PackageAppBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preface_edit_layout is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/activity_premium_ad_0".equals(tag)) {
            return new WebPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_premium_ad is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/activity_profile_self_0".equals(tag)) {
            return new MyProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_self is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/activity_protocol_0".equals(tag)) {
            return new WebPageBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_protocol is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/activity_recruit_list_re_0".equals(tag)) {
            return new PackageNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recruit_list_re is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/activity_recycler_view_0".equals(tag)) {
            return new RecyclerRefreshBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recycler_view is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/activity_register_guide_0".equals(tag)) {
            return new BuyPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_guide is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/activity_register_guide7_0".equals(tag)) {
            return new GuidelineImagesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_guide7 is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/activity_register_guide8_new_0".equals(tag)) {
            return new NestedImagesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_guide8_new is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/activity_salon_event_0".equals(tag)) {
            return new BgListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_salon_event is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/activity_salon_pg_0".equals(tag)) {
            return new EmptyStateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_salon_pg is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/activity_search_city_0".equals(tag)) {
            return new SearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_city is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/activity_share_profile_0".equals(tag)) {
            return new WebViewBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_profile is invalid. Received: " + tag);
        }
        case  46: {
          if ("layout/activity_sound_list_0".equals(tag)) {
            return new HintListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sound_list is invalid. Received: " + tag);
        }
        case  47: {
          if ("layout/activity_stars_log_0".equals(tag)) {
            return new ListPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_stars_log is invalid. Received: " + tag);
        }
        case  48: {
          if ("layout/activity_subscription_card_list_0".equals(tag)) {
            return new PackageNavigationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subscription_card_list is invalid. Received: " + tag);
        }
        case  49: {
          if ("layout/activity_unconditional_detail_0".equals(tag)) {
            return new UnconditionalDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unconditional_detail is invalid. Received: " + tag);
        }
        // Number 50 is the final case of this method, since (50 - 1) / 50 = 0. Number 51 belongs
        // to bindSecondGroup.
        case  50: {
          if ("layout/activity_unconditional_list_0".equals(tag)) {
            return new BarListBindingImpl(component, view);
          }
          // tag is never null here, because getDataBinder threw before calling this method when
          // the tag was null. The concatenation therefore shows the tag's toString() text, which
          // tells which layout's tag arrived instead.
          throw new IllegalArgumentException("The tag for activity_unconditional_list is invalid. Received: " + tag);
        }
    }
    // Reached only for a number with no case in 1 through 50. getDataBinder sends only numbers
    // with (n - 1) / 50 == 0 here, and each of 1 through 50 has a case, so from that caller this
    // line does not run.
    return null;
  }

  /**
   * Same tag check as bindFirstGroup, for numbers 51 through 100. Splitting the 184 cases by
   * blocks of 50 means each method body holds at most 50 cases. Each case still matches the full
   * number that LAYOUT_IDS gave the layout.
   */
  private final ViewDataBinding bindSecondGroup(androidx.databinding.DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Receives only numbers where (n - 1) / 50 == 1; a number from another block has no label here
    // and falls through to the final return null.
    switch(localizedLayoutId) {
        // Lowest number here: getDataBinder computes (51 - 1) / 50 = 1 for
        // activity_unregister_account and selects this method. Number 50 would give 49 / 50 = 0
        // and stay in the first group.
        case  51: {
          if ("layout/activity_unregister_account_0".equals(tag)) {
            return new InputDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unregister_account is invalid. Received: " + tag);
        }
        case  52: {
          if ("layout/activity_update_profile_0".equals(tag)) {
            return new ProfileEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_profile is invalid. Received: " + tag);
        }
        case  53: {
          if ("layout/activity_verify_password_0".equals(tag)) {
            return new LoginPasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_password is invalid. Received: " + tag);
        }
        // Example: activity_vip is number 54, and (54 - 1) / 50 = 1 picks this method. Its tag
        // must read "layout/activity_vip_0" for the binding to be built.
        case  54: {
          if ("layout/activity_vip_0".equals(tag)) {
            return new com.fentenor.pupu.databinding.ItemCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
        }
        case  55: {
          if ("layout/activity_wormhole_0".equals(tag)) {
            return new WormholeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wormhole is invalid. Received: " + tag);
        }
        // The adapter_ layouts start at number 56, and 55 / 50 = 1 keeps them in this group
        // through number 71. The case works the same way whether the view is a whole screen or an
        // item root: only the number and the tag matter.
        case  56: {
          if ("layout/adapter_calendar_avatar_0".equals(tag)) {
            return new AvatarItemBinding(component, view);
          }
          // Thrown before any constructor runs, so a view with the wrong tag is left exactly as it
          // was, with no binding attached by this method.
          throw new IllegalArgumentException("The tag for adapter_calendar_avatar is invalid. Received: " + tag);
        }
        case  57: {
          if ("layout/adapter_calendar_info_0".equals(tag)) {
            return new TimeCompareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_calendar_info is invalid. Received: " + tag);
        }
        case  58: {
          if ("layout/adapter_card_catalog_action_0".equals(tag)) {
            return new IconTextBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_card_catalog_action is invalid. Received: " + tag);
        }
        case  59: {
          if ("layout/adapter_edit_package_item_0".equals(tag)) {
            return new PackageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_edit_package_item is invalid. Received: " + tag);
        }
        case  60: {
          if ("layout/adapter_package_create_0".equals(tag)) {
            return new EmptyFrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_package_create is invalid. Received: " + tag);
        }
        case  61: {
          if ("layout/adapter_package_create_item_0".equals(tag)) {
            return new CoverItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_package_create_item is invalid. Received: " + tag);
        }
        case  62: {
          if ("layout/adapter_package_normal_0".equals(tag)) {
            return new CoverGuidesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_package_normal is invalid. Received: " + tag);
        }
        case  63: {
          if ("layout/adapter_package_normal_edit_0".equals(tag)) {
            return new PgCoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_package_normal_edit is invalid. Received: " + tag);
        }
        case  64: {
          if ("layout/adapter_package_normal_small_0".equals(tag)) {
            return new PackItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_package_normal_small is invalid. Received: " + tag);
        }
        case  65: {
          if ("layout/adapter_package_profile_0".equals(tag)) {
            return new PackageViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_package_profile is invalid. Received: " + tag);
        }
        case  66: {
          if ("layout/adapter_package_recruit_0".equals(tag)) {
            return new PgCoverMenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_package_recruit is invalid. Received: " + tag);
        }
        case  67: {
          if ("layout/adapter_price_item_0".equals(tag)) {
            return new IconSelectedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_price_item is invalid. Received: " + tag);
        }
        case  68: {
          if ("layout/adapter_register_guide_card_0".equals(tag)) {
            return new SingleImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_register_guide_card is invalid. Received: " + tag);
        }
        case  69: {
          if ("layout/adapter_search_item_0".equals(tag)) {
            return new SearchBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_search_item is invalid. Received: " + tag);
        }
        case  70: {
          if ("layout/adapter_search_location_item_0".equals(tag)) {
            return new SearchContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_search_location_item is invalid. Received: " + tag);
        }
        case  71: {
          if ("layout/adapter_sound_item_0".equals(tag)) {
            return new SoundItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_sound_item is invalid. Received: " + tag);
        }
        // Number 72 sits between the adapter_ and binder_ entries. (72 - 1) / 50 = 1, so it is
        // handled here like its neighbours.
        case  72: {
          if ("layout/alert_egg_layout_0".equals(tag)) {
            return new EggBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_egg_layout is invalid. Received: " + tag);
        }
        case  73: {
          if ("layout/binder_amulet_0".equals(tag)) {
            return new ImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for binder_amulet is invalid. Received: " + tag);
        }
        case  74: {
          if ("layout/binder_calendar_card_item_0".equals(tag)) {
            return new PosterHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for binder_calendar_card_item is invalid. Received: " + tag);
        }
        case  75: {
          if ("layout/binder_card_catalog_0".equals(tag)) {
            return new TextFrameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for binder_card_catalog is invalid. Received: " + tag);
        }
        case  76: {
          if ("layout/binder_card_catalog_edit_0".equals(tag)) {
            return new IconStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for binder_card_catalog_edit is invalid. Received: " + tag);
        }
        case  77: {
          if ("layout/binder_code_normal_0".equals(tag)) {
            return new CodeStampItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for binder_code_normal is invalid. Received: " + tag);
        }
        case  78: {
          if ("layout/binder_common_card_item_0".equals(tag)) {
            return new OwnerCardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for binder_common_card_item is invalid. Received: " + tag);
        }
        case  79: {
          if ("layout/binder_common_passport_card_item_0".equals(tag)) {
            return new CardOwnerInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for binder_common_passport_card_item is invalid. Received: " + tag);
        }
        case  80: {
          if ("layout/binder_config_text_view_0".equals(tag)) {
            return new ArrowTitleContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for binder_config_text_view is invalid. Received: " + tag);
        }
        case  81: {
          if ("layout/binder_conversation_no_reply_0".equals(tag)) {
            return new AvatarNameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for binder_conversation_no_reply is invalid. Received: " + tag);
        }
        case  82: {
          if ("layout/binder_conversation_reply_0".equals(tag)) {
            return new MessageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for binder_conversation_reply is invalid. Received: " + tag);
        }
        case  83: {
          if ("layout/binder_dossier_card_item_0".equals(tag)) {
            return new OwnerCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for binder_dossier_card_item is invalid. Received: " + tag);
        }
        case  84: {
          if ("layout/binder_earth_poem_0".equals(tag)) {
            return new ImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for binder_earth_poem is invalid. Received: " + tag);
        }
        // The binder_ layouts run from number 73 to 108 and straddle two groups. Numbers up to 100
        // land here, and 101 and above give (n - 1) / 50 = 2 and are found in bindThirdGroup.
        case  85: {
          if ("layout/binder_entire_image_card_item_0".equals(tag)) {
            return new CardItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for binder_entire_image_card_item is invalid. Received: " + tag);
        }
        case  86: {
          if ("layout/binder_entire_image_passport_card_item_0".equals(tag)) {
            return new CardDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for binder_entire_image_passport_card_item is invalid. Received: " + tag);
        }
        case  87: {
          if ("layout/binder_explore_0".equals(tag)) {
            return new ExploreContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for binder_explore is invalid. Received: " + tag);
        }
        case  88: {
          if ("layout/binder_image_0".equals(tag)) {
            return new TopNewImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for binder_image is invalid. Received: " + tag);
        }
        case  89: {
          if ("layout/binder_image_poem_card_item_0".equals(tag)) {
            return new CardStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for binder_image_poem_card_item is invalid. Received: " + tag);
        }
        case  90: {
          if ("layout/binder_no_subscribe_person_0".equals(tag)) {
            return new TextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for binder_no_subscribe_person is invalid. Received: " + tag);
        }
        case  91: {
          if ("layout/binder_package_amulet_0".equals(tag)) {
            return new ImageCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for binder_package_amulet is invalid. Received: " + tag);
        }
        case  92: {
          if ("layout/binder_package_salon_0".equals(tag)) {
            return new TopNewCoverBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for binder_package_salon is invalid. Received: " + tag);
        }
        case  93: {
          if ("layout/binder_post_0".equals(tag)) {
            return new CardBoxGuideBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for binder_post is invalid. Received: " + tag);
        }
        case  94: {
          if ("layout/binder_profile_question_0".equals(tag)) {
            return new TitleContentBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for binder_profile_question is invalid. Received: " + tag);
        }
        case  95: {
          if ("layout/binder_recruit_card_item_0".equals(tag)) {
            return new CardRecruitItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for binder_recruit_card_item is invalid. Received: " + tag);
        }
        case  96: {
          if ("layout/binder_repeat_day_view_0".equals(tag)) {
            return new CheckItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for binder_repeat_day_view is invalid. Received: " + tag);
        }
        case  97: {
          if ("layout/binder_salon_0".equals(tag)) {
            return new CardLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for binder_salon is invalid. Received: " + tag);
        }
        case  98: {
          if ("layout/binder_salon_card_catalog_0".equals(tag)) {
            return new TextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for binder_salon_card_catalog is invalid. Received: " + tag);
        }
        case  99: {
          if ("layout/binder_sound_card_detail_0".equals(tag)) {
            return new AudioPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for binder_sound_card_detail is invalid. Received: " + tag);
        }
        // Highest number here: (100 - 1) / 50 = 1. The next number, 101, gives 100 / 50 = 2 and
        // moves to bindThirdGroup.
        case  100: {
          if ("layout/binder_sound_card_item_0".equals(tag)) {
            return new CardItemBinding4(component, view);
          }
          // As in the other groups, the message names the layout this case expects and the tag
          // actually found, which tells whether the view came from another layout or lost its tag
          // text.
          throw new IllegalArgumentException("The tag for binder_sound_card_item is invalid. Received: " + tag);
        }
    }
    // Reached only if the number is outside 51 through 100. Each of those 50 numbers has a case
    // above, so getDataBinder never arrives here.
    return null;
  }

  /**
   * Tag check and construction for numbers 101 through 150. A number reaches this method when (n -
   * 1) / 50 == 2, for example 150 gives 149 / 50 = 2.
   */
  private final ViewDataBinding bindThirdGroup(androidx.databinding.DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Numbers from another block have no label here and fall through to the final return null.
    switch(localizedLayoutId) {
        // Lowest number here: (101 - 1) / 50 = 2. A tag of
        // "layout/binder_subscribe_list_empty_card_item_0" gets a BinderExploreBinding; any other
        // tag throws.
        case  101: {
          if ("layout/binder_subscribe_list_empty_card_item_0".equals(tag)) {
            return new BinderExploreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for binder_subscribe_list_empty_card_item is invalid. Received: " + tag);
        }
        case  102: {
          if ("layout/binder_text_card_item_0".equals(tag)) {
            return new TitleCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for binder_text_card_item is invalid. Received: " + tag);
        }
        case  103: {
          if ("layout/binder_text_passport_card_item_0".equals(tag)) {
            return new OwnerCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for binder_text_passport_card_item is invalid. Received: " + tag);
        }
        case  104: {
          if ("layout/binder_text_poem_card_item_0".equals(tag)) {
            return new VerticalCardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for binder_text_poem_card_item is invalid. Received: " + tag);
        }
        case  105: {
          if ("layout/binder_time_picker_view_0".equals(tag)) {
            return new TimePickerBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for binder_time_picker_view is invalid. Received: " + tag);
        }
        case  106: {
          if ("layout/binder_unconditional_header_0".equals(tag)) {
            return new HeaderSealBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for binder_unconditional_header is invalid. Received: " + tag);
        }
        case  107: {
          if ("layout/binder_unconditional_normal_0".equals(tag)) {
            return new RatioTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for binder_unconditional_normal is invalid. Received: " + tag);
        }
        case  108: {
          if ("layout/binder_web_image_card_item_0".equals(tag)) {
            return new ImageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for binder_web_image_card_item is invalid. Received: " + tag);
        }
        // Example: card_bar is number 109, and 108 / 50 = 2 selects this method. Its view's tag
        // must equal "layout/card_bar_0" exactly, with no extra prefix or suffix, or the case
        // throws.
        case  109: {
          if ("layout/card_bar_0".equals(tag)) {
            return new ActionMenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for card_bar is invalid. Received: " + tag);
        }
        case  110: {
          if ("layout/card_dashed_line_layout_0".equals(tag)) {
            return new DividerTextBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for card_dashed_line_layout is invalid. Received: " + tag);
        }
        case  111: {
          if ("layout/card_detail_common_layout_0".equals(tag)) {
            return new CardLayoutBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for card_detail_common_layout is invalid. Received: " + tag);
        }
        case  112: {
          if ("layout/card_detail_entire_image_layout_0".equals(tag)) {
            return new CardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_detail_entire_image_layout is invalid. Received: " + tag);
        }
        case  113: {
          if ("layout/card_detail_forbiddance_layout_0".equals(tag)) {
            return new PremiumMaskBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for card_detail_forbiddance_layout is invalid. Received: " + tag);
        }
        case  114: {
          if ("layout/card_detail_image_layout_0".equals(tag)) {
            return new CardInfoBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for card_detail_image_layout is invalid. Received: " + tag);
        }
        case  115: {
          if ("layout/card_detail_recruit_dossier_layout_0".equals(tag)) {
            return new CommentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_detail_recruit_dossier_layout is invalid. Received: " + tag);
        }
        case  116: {
          if ("layout/card_detail_recruit_layout_0".equals(tag)) {
            return new RecruitCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for card_detail_recruit_layout is invalid. Received: " + tag);
        }
        case  117: {
          if ("layout/card_detail_text_layout_0".equals(tag)) {
            return new CardInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_detail_text_layout is invalid. Received: " + tag);
        }
        case  118: {
          if ("layout/card_detail_web_layout_0".equals(tag)) {
            return new LoadWebViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for card_detail_web_layout is invalid. Received: " + tag);
        }
        case  119: {
          if ("layout/card_edit_bottom_layout_0".equals(tag)) {
            return new ShadowListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for card_edit_bottom_layout is invalid. Received: " + tag);
        }
        case  120: {
          if ("layout/card_edit_toolbar_image_status_layout_0".equals(tag)) {
            return new ImageSelectorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for card_edit_toolbar_image_status_layout is invalid. Received: " + tag);
        }
        case  121: {
          if ("layout/card_edit_toolbar_status_layout_0".equals(tag)) {
            return new PublishBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for card_edit_toolbar_status_layout is invalid. Received: " + tag);
        }
        case  122: {
          if ("layout/card_edit_toolbar_text_status_layout_0".equals(tag)) {
            return new ThemeSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for card_edit_toolbar_text_status_layout is invalid. Received: " + tag);
        }
        // The comparison is case-sensitive and exact: "layout/card_info_layout_0" with any letter
        // in a different case fails equals and reaches the throw.
        case  123: {
          if ("layout/card_info_layout_0".equals(tag)) {
            return new CardInfoBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for card_info_layout is invalid. Received: " + tag);
        }
        case  124: {
          if ("layout/card_item_owner_info_0".equals(tag)) {
            return new AvatarNameBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for card_item_owner_info is invalid. Received: " + tag);
        }
        case  125: {
          if ("layout/card_poem_image_detail_0".equals(tag)) {
            return new CardHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_poem_image_detail is invalid. Received: " + tag);
        }
        case  126: {
          if ("layout/card_poem_text_detail_0".equals(tag)) {
            return new PoemCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for card_poem_text_detail is invalid. Received: " + tag);
        }
        case  127: {
          if ("layout/card_poem_text_detail_info_layout_0".equals(tag)) {
            return new CardDashedLineBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for card_poem_text_detail_info_layout is invalid. Received: " + tag);
        }
        case  128: {
          if ("layout/card_small_passport_common_layout_0".equals(tag)) {
            return new PassportCardInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for card_small_passport_common_layout is invalid. Received: " + tag);
        }
        case  129: {
          if ("layout/card_small_passport_entire_layout_0".equals(tag)) {
            return new PassportCardBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for card_small_passport_entire_layout is invalid. Received: " + tag);
        }
        case  130: {
          if ("layout/card_small_passport_text_layout_0".equals(tag)) {
            return new CardInfoPassportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_small_passport_text_layout is invalid. Received: " + tag);
        }
        case  131: {
          if ("layout/card_small_preface_layout_0".equals(tag)) {
            return new CardTextEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for card_small_preface_layout is invalid. Received: " + tag);
        }
        case  132: {
          if ("layout/card_small_status_layout_0".equals(tag)) {
            return new LoadingErrorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for card_small_status_layout is invalid. Received: " + tag);
        }
        case  133: {
          if ("layout/card_small_subscription_layout_0".equals(tag)) {
            return new SubscriptionIconBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for card_small_subscription_layout is invalid. Received: " + tag);
        }
        case  134: {
          if ("layout/card_user_info_0".equals(tag)) {
            return new CardInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for card_user_info is invalid. Received: " + tag);
        }
        case  135: {
          if ("layout/dialog_old_user_letter_0".equals(tag)) {
            return new ShopPreviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_old_user_letter is invalid. Received: " + tag);
        }
        case  136: {
          if ("layout/dialog_register_done_0".equals(tag)) {
            return new CardDetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_register_done is invalid. Received: " + tag);
        }
        case  137: {
          if ("layout/dialog_select_package_0".equals(tag)) {
            return new TitleListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_package is invalid. Received: " + tag);
        }
        case  138: {
          if ("layout/dialog_text_alert_0".equals(tag)) {
            return new ImageTextBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_text_alert is invalid. Received: " + tag);
        }
        case  139: {
          if ("layout/dialog_unconditional_input_0".equals(tag)) {
            return new HandwritingPadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_unconditional_input is invalid. Received: " + tag);
        }
        case  140: {
          if ("layout/exhibition_preview_0".equals(tag)) {
            return new ImageTextBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for exhibition_preview is invalid. Received: " + tag);
        }
        case  141: {
          if ("layout/fragment_card_detail_item_0".equals(tag)) {
            return new ScrollExitRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_card_detail_item is invalid. Received: " + tag);
        }
        case  142: {
          if ("layout/fragment_card_edit_common_0".equals(tag)) {
            return new CardEditBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_card_edit_common is invalid. Received: " + tag);
        }
        case  143: {
          if ("layout/fragment_card_edit_entire_image_0".equals(tag)) {
            return new EditCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_card_edit_entire_image is invalid. Received: " + tag);
        }
        case  144: {
          if ("layout/fragment_card_edit_poem_image_0".equals(tag)) {
            return new CardEditBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_card_edit_poem_image is invalid. Received: " + tag);
        }
        case  145: {
          if ("layout/fragment_card_edit_poem_text_0".equals(tag)) {
            return new CardInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_card_edit_poem_text is invalid. Received: " + tag);
        }
        case  146: {
          if ("layout/fragment_card_edit_sound_0".equals(tag)) {
            return new RecordPlayerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_card_edit_sound is invalid. Received: " + tag);
        }
        case  147: {
          if ("layout/fragment_card_edit_text_0".equals(tag)) {
            return new EditCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_card_edit_text is invalid. Received: " + tag);
        }
        case  148: {
          if ("layout/fragment_home_entrance_0".equals(tag)) {
            return new ExploreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_entrance is invalid. Received: " + tag);
        }
        case  149: {
          if ("layout/fragment_home_mine_0".equals(tag)) {
            return new PackageTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_mine is invalid. Received: " + tag);
        }
        // Highest number here: (150 - 1) / 50 = 2. Number 151, fragment_home_profile, gives 3 and
        // belongs to bindFourthGroup.
        case  150: {
          if ("layout/fragment_home_package_list_0".equals(tag)) {
            return new PassportListBinding(component, view);
          }
          // tag is non-null, as getDataBinder has already rejected null. The message therefore
          // always contains the received tag text.
          throw new IllegalArgumentException("The tag for fragment_home_package_list is invalid. Received: " + tag);
        }
    }
    // Reached only for a number outside 101 through 150. Each of those has a case, so
    // getDataBinder does not lead here.
    return null;
  }

  /**
   * Tag check and construction for numbers 151 through 184. It holds 34 cases, because the table
   * ends at 184 before this block of 50 is full. Numbers from 185 to 200 would also be sent here
   * by (n - 1) / 50 = 3, and any such number without a case would return null.
   */
  private final ViewDataBinding bindFourthGroup(androidx.databinding.DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Receives numbers with (n - 1) / 50 == 3. Only 151 through 184 have labels; any other number
    // falls through to the final return null.
    switch(localizedLayoutId) {
        // Lowest number here: (151 - 1) / 50 = 3. A tag of "layout/fragment_home_profile_0" gets a
        // ProfileBinding.
        case  151: {
          if ("layout/fragment_home_profile_0".equals(tag)) {
            return new ProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_profile is invalid. Received: " + tag);
        }
        case  152: {
          if ("layout/fragment_package_list_0".equals(tag)) {
            return new PassportLoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_package_list is invalid. Received: " + tag);
        }
        case  153: {
          if ("layout/fragment_radio_0".equals(tag)) {
            return new HeaderTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_radio is invalid. Received: " + tag);
        }
        case  154: {
          if ("layout/include_bottom_amulet_0".equals(tag)) {
            return new BottomInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_bottom_amulet is invalid. Received: " + tag);
        }
        case  155: {
          if ("layout/include_bottom_back_0".equals(tag)) {
            return new BottomBarBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for include_bottom_back is invalid. Received: " + tag);
        }
        case  156: {
          if ("layout/include_broadcast_0".equals(tag)) {
            return new BroadcastSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_broadcast is invalid. Received: " + tag);
        }
        case  157: {
          if ("layout/include_broadcast_radio_0".equals(tag)) {
            return new PackListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_broadcast_radio is invalid. Received: " + tag);
        }
        case  158: {
          if ("layout/include_card_box_0".equals(tag)) {
            return new GuidelineFrameBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for include_card_box is invalid. Received: " + tag);
        }
        case  159: {
          if ("layout/include_code_bottom_var_0".equals(tag)) {
            return new CopyResetSaveBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_code_bottom_var is invalid. Received: " + tag);
        }
        case  160: {
          if ("layout/include_code_detail_0".equals(tag)) {
            return new ShareCodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_code_detail is invalid. Received: " + tag);
        }
        case  161: {
          if ("layout/include_flicker_anim_0".equals(tag)) {
            return new SplitImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_flicker_anim is invalid. Received: " + tag);
        }
        case  162: {
          if ("layout/include_info_amulet_0".equals(tag)) {
            return new InfoAmuletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_info_amulet is invalid. Received: " + tag);
        }
        case  163: {
          if ("layout/include_invitation_code_0".equals(tag)) {
            return new CodeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_invitation_code is invalid. Received: " + tag);
        }
        // Example: include_last_login is number 164, and 163 / 50 = 3 routes it here. The tag
        // string includes the full layout name, so a similar name such as activity_last_login's
        // tag does not match.
        case  164: {
          if ("layout/include_last_login_0".equals(tag)) {
            return new VipBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_last_login is invalid. Received: " + tag);
        }
        case  165: {
          if ("layout/include_my_vip_0".equals(tag)) {
            return new VipItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_my_vip is invalid. Received: " + tag);
        }
        case  166: {
          if ("layout/include_no_premium_ad_0".equals(tag)) {
            return new ImageTextButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_no_premium_ad is invalid. Received: " + tag);
        }
        case  167: {
          if ("layout/include_no_premium_mask_0".equals(tag)) {
            return new BuyItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_no_premium_mask is invalid. Received: " + tag);
        }
        case  168: {
          if ("layout/include_other_login_layout_0".equals(tag)) {
            return new ShareLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_other_login_layout is invalid. Received: " + tag);
        }
        case  169: {
          if ("layout/include_preface_edit_action_bar_0".equals(tag)) {
            return new AlignSaveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_preface_edit_action_bar is invalid. Received: " + tag);
        }
        case  170: {
          if ("layout/include_unconditional_detail_bar_0".equals(tag)) {
            return new BottomBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_unconditional_detail_bar is invalid. Received: " + tag);
        }
        case  171: {
          if ("layout/menu_fly_page_0".equals(tag)) {
            return new CancelSubmitBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_fly_page is invalid. Received: " + tag);
        }
        case  172: {
          if ("layout/package_passport_0".equals(tag)) {
            return new CoverMenuItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for package_passport is invalid. Received: " + tag);
        }
        case  173: {
          if ("layout/package_view_profile_0".equals(tag)) {
            return new UserDescriptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for package_view_profile is invalid. Received: " + tag);
        }
        case  174: {
          if ("layout/passort_error_message_layout_0".equals(tag)) {
            return new EmptyStateBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for passort_error_message_layout is invalid. Received: " + tag);
        }
        // Example: passport_bottom_bar is number 175. Its case builds an ActionMenuBindingImpl
        // only when the tag is "layout/passport_bottom_bar_0".
        case  175: {
          if ("layout/passport_bottom_bar_0".equals(tag)) {
            return new ActionMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for passport_bottom_bar is invalid. Received: " + tag);
        }
        case  176: {
          if ("layout/passport_card_common_0".equals(tag)) {
            return new PassportCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for passport_card_common is invalid. Received: " + tag);
        }
        case  177: {
          if ("layout/passport_card_empty_0".equals(tag)) {
            return new PassportPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for passport_card_empty is invalid. Received: " + tag);
        }
        case  178: {
          if ("layout/passport_card_image_0".equals(tag)) {
            return new PassportCardBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for passport_card_image is invalid. Received: " + tag);
        }
        case  179: {
          if ("layout/passport_card_tail_0".equals(tag)) {
            return new UserInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for passport_card_tail is invalid. Received: " + tag);
        }
        case  180: {
          if ("layout/passport_card_text_0".equals(tag)) {
            return new PassportPageBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for passport_card_text is invalid. Received: " + tag);
        }
        case  181: {
          if ("layout/passport_catalog_des_0".equals(tag)) {
            return new PassportPageBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for passport_catalog_des is invalid. Received: " + tag);
        }
        case  182: {
          if ("layout/popup_card_order_0".equals(tag)) {
            return new PositiveInvertedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_card_order is invalid. Received: " + tag);
        }
        case  183: {
          if ("layout/recruit_card_ad_layout_0".equals(tag)) {
            return new ActionBarDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recruit_card_ad_layout is invalid. Received: " + tag);
        }
        // Highest number in the table: 183 / 50 = 3 keeps it in this method.
        case  184: {
          if ("layout/recruit_question_item_other_0".equals(tag)) {
            return new TitleContentBinding(component, view);
          }
          // Last throw in the mapper. As in every case, the received tag is non-null and appears
          // in the message.
          throw new IllegalArgumentException("The tag for recruit_question_item_other is invalid. Received: " + tag);
        }
    }
    // Reached for a number of 185 or more that still gives (n - 1) / 50 = 3. LAYOUT_IDS holds no
    // such number.
    return null;
  }

  /**
   * Returns a new one-element list on each call, holding a mapper from the androidx data binding
   * base adapters package. The ArrayList is created with capacity 1 to fit that single entry. This
   * names a further mapper for the data binding library to consult besides this one; ids and tags
   * that this class does not know are not resolved here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Entry point for a single root view. It turns the resource id into a table number, rejects a
   * view without a tag, then hands off to the group method for that number's block of 50. Layouts
   * not in the table return null, and a known layout with the wrong tag makes the group method
   * throw IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view,
      int layoutId) {
    // layoutId is an R.layout resource id. LAYOUT_IDS.get returns 0 for any id not listed,
    // including 0 itself. That 0 skips straight to the final return null, so an unlisted layout
    // gets no binding from this mapper and raises no exception.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // Every value put into LAYOUT_IDS is 1 or more, so a positive result means the layout is one
    // this mapper handles.
    if(localizedLayoutId > 0) {
      // getTag() here is the view's single tag object. Each case compares it with a literal
      // string, so the tag must be a String holding exactly "layout/<name>_0".
      final Object tag = view.getTag();
      // A null tag is rejected before dispatch with a plain RuntimeException. This differs from
      // the IllegalArgumentException the group methods throw for a present but wrong tag, so code
      // catching only IllegalArgumentException will not catch this case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in groups of 50 ids per method
      switch((localizedLayoutId - 1) / 50) {
        // Numbers 1 to 50: (1 - 1) / 50 = 0 and (50 - 1) / 50 = 0. Subtracting 1 first is what
        // keeps 50 in this group. Without it, 50 / 50 = 1 would send number 50 to bindSecondGroup,
        // which has no case 50 and would return null.
        case  0: {
          return bindFirstGroup(component, view, localizedLayoutId, tag);
        }
        // Numbers 51 to 100. For example, adapter_price_item is 67 and (67 - 1) / 50 = 1.
        case  1: {
          return bindSecondGroup(component, view, localizedLayoutId, tag);
        }
        // Numbers 101 to 150. For example, card_detail_web_layout is 118 and 117 / 50 = 2.
        case  2: {
          return bindThirdGroup(component, view, localizedLayoutId, tag);
        }
        // Numbers 151 to 184. For example, passport_card_common is 176 and 175 / 50 = 3. No number
        // in LAYOUT_IDS gives 4 or more, so the switch needs no further case.
        case  3: {
          return bindFourthGroup(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the layout id is not in LAYOUT_IDS. For numbers from the table, each of the
    // four cases above returns, or throws, directly from the switch.
    return null;
  }

  /**
   * Array form of getDataBinder. It runs the same table lookup and null-tag check as the
   * single-view form, reading the tag from the first view only. It builds nothing: every path that
   * does not throw ends in null. Callers therefore get null both for an unknown layout and for a
   * known one.
   */
  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, so the index below cannot go out
    // of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // Uses <= 0 where the single-view form tests > 0. Both treat the 0 that SparseIntArray.get
    // returns for an unknown id as not handled here.
    if(localizedLayoutId <= 0) {
      return null;
    }
    // Only the first view's tag is read. Tags on the other views in the array are never examined.
    final Object tag = views[0].getTag();
    // Throws the same RuntimeException message as the single-view form when the first view has no
    // tag.
    if(tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Reached for a known layout whose first view is tagged. No layout in this mapper is bound
    // from an array of views, so the result is null.
    return null;
  }

  /**
   * Converts a tag string back into an R.layout id, the reverse of the path getDataBinder takes.
   * Example: "layout/actionbar_home_0" gives R.layout.actionbar_home. LAYOUT_IDS turns that into
   * 2, and bindFirstGroup turns 2 into a MessageAddBinding when the view carries that same tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before InnerLayoutIdLookup is touched. A caller that only ever passes
    // null therefore never causes the map to be built.
    if (tag == null) {
      return 0;
    }
    // The first access to sKeys triggers class initialization of InnerLayoutIdLookup. The JVM runs
    // it once, with other threads waiting until it completes, so all 184 entries are in place
    // before this get runs. Later calls reuse the same filled map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A tag with no entry returns 0, the same value as a null tag, for example a misspelled name
    // or a suffix other than _0. The conditional tests for null before the Integer is unboxed,
    // since unboxing null would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Keeps the tag-to-id map in its own nested class, so the map is built only when getLayoutId
   * first reads it. Loading DataBinderMapperImpl and filling LAYOUT_IDS does not build it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 184 makes HashMap round its table up to 256 slots. With the default
     * 0.75 load factor, the resize threshold is 192, so the 184 entries below fit without
     * rehashing. Each key must match, character for character, the string the corresponding case
     * compares the view tag against.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(184);

    static {
      // Keys follow the same order as LAYOUT_IDS, one per layout. HashMap.put replaces any earlier
      // value for an equal key, so a repeated tag string would keep only the last id it was given.
      sKeys.put("layout/actionbar_common_bottom_0", com.fentenor.pupu.R.layout.actionbar_common_bottom);
      sKeys.put("layout/actionbar_home_0", com.fentenor.pupu.R.layout.actionbar_home);
      sKeys.put("layout/actionbar_navigation_0", com.fentenor.pupu.R.layout.actionbar_navigation);
      sKeys.put("layout/actionbar_title_0", com.fentenor.pupu.R.layout.actionbar_title);
      // Round trip: this key gives R.layout.activity_adventure_card, LAYOUT_IDS maps that to 5,
      // and case 5 builds an AdventureBindingImpl when the view's tag equals this same string.
      sKeys.put("layout/activity_adventure_card_0", com.fentenor.pupu.R.layout.activity_adventure_card);
      sKeys.put("layout/activity_amulet_detail_0", com.fentenor.pupu.R.layout.activity_amulet_detail);
      sKeys.put("layout/activity_amulet_list_0", com.fentenor.pupu.R.layout.activity_amulet_list);
      sKeys.put("layout/activity_broadcast_0", com.fentenor.pupu.R.layout.activity_broadcast);
      sKeys.put("layout/activity_calendar_0", com.fentenor.pupu.R.layout.activity_calendar);
      sKeys.put("layout/activity_card_catalog_0", com.fentenor.pupu.R.layout.activity_card_catalog);
      sKeys.put("layout/activity_card_explore_preference_0", com.fentenor.pupu.R.layout.activity_card_explore_preference);
      sKeys.put("layout/activity_card_list_common_0", com.fentenor.pupu.R.layout.activity_card_list_common);
      sKeys.put("layout/activity_card_list_event_0", com.fentenor.pupu.R.layout.activity_card_list_event);
      sKeys.put("layout/activity_card_preview_0", com.fentenor.pupu.R.layout.activity_card_preview);
      sKeys.put("layout/activity_catalog_0", com.fentenor.pupu.R.layout.activity_catalog);
      sKeys.put("layout/activity_chained_0", com.fentenor.pupu.R.layout.activity_chained);
      sKeys.put("layout/activity_code_0", com.fentenor.pupu.R.layout.activity_code);
      sKeys.put("layout/activity_code_detail_0", com.fentenor.pupu.R.layout.activity_code_detail);
      sKeys.put("layout/activity_earth_poem_0", com.fentenor.pupu.R.layout.activity_earth_poem);
      sKeys.put("layout/activity_home_0", com.fentenor.pupu.R.layout.activity_home);
      sKeys.put("layout/activity_image_card_detail_0", com.fentenor.pupu.R.layout.activity_image_card_detail);
      sKeys.put("layout/activity_last_login_0", com.fentenor.pupu.R.layout.activity_last_login);
      sKeys.put("layout/activity_package_build_type_0", com.fentenor.pupu.R.layout.activity_package_build_type);
      sKeys.put("layout/activity_package_edit_0", com.fentenor.pupu.R.layout.activity_package_edit);
      sKeys.put("layout/activity_package_edit_cover_0", com.fentenor.pupu.R.layout.activity_package_edit_cover);
      sKeys.put("layout/activity_package_info_0", com.fentenor.pupu.R.layout.activity_package_info);
      sKeys.put("layout/activity_package_member_status_0", com.fentenor.pupu.R.layout.activity_package_member_status);
      sKeys.put("layout/activity_package_text_edit_0", com.fentenor.pupu.R.layout.activity_package_text_edit);
      sKeys.put("layout/activity_passport_0", com.fentenor.pupu.R.layout.activity_passport);
      sKeys.put("layout/activity_pay_0", com.fentenor.pupu.R.layout.activity_pay);
      sKeys.put("layout/activity_piggy_bank_0", com.fentenor.pupu.R.layout.activity_piggy_bank);
      sKeys.put("layout/activity_preface_edit_0", com.fentenor.pupu.R.layout.activity_preface_edit);
      sKeys.put("layout/activity_preface_edit_layout_0", com.fentenor.pupu.R.layout.activity_preface_edit_layout);
      sKeys.put("layout/activity_premium_ad_0", com.fentenor.pupu.R.layout.activity_premium_ad);
      sKeys.put("layout/activity_profile_self_0", com.fentenor.pupu.R.layout.activity_profile_self);
      sKeys.put("layout/activity_protocol_0", com.fentenor.pupu.R.layout.activity_protocol);
      sKeys.put("layout/activity_recruit_list_re_0", com.fentenor.pupu.R.layout.activity_recruit_list_re);
      sKeys.put("layout/activity_recycler_view_0", com.fentenor.pupu.R.layout.activity_recycler_view);
      sKeys.put("layout/activity_register_guide_0", com.fentenor.pupu.R.layout.activity_register_guide);
      sKeys.put("layout/activity_register_guide7_0", com.fentenor.pupu.R.layout.activity_register_guide7);
      sKeys.put("layout/activity_register_guide8_new_0", com.fentenor.pupu.R.layout.activity_register_guide8_new);
      sKeys.put("layout/activity_salon_event_0", com.fentenor.pupu.R.layout.activity_salon_event);
      sKeys.put("layout/activity_salon_pg_0", com.fentenor.pupu.R.layout.activity_salon_pg);
      sKeys.put("layout/activity_search_city_0", com.fentenor.pupu.R.layout.activity_search_city);
      sKeys.put("layout/activity_share_profile_0", com.fentenor.pupu.R.layout.activity_share_profile);
      sKeys.put("layout/activity_sound_list_0", com.fentenor.pupu.R.layout.activity_sound_list);
      sKeys.put("layout/activity_stars_log_0", com.fentenor.pupu.R.layout.activity_stars_log);
      sKeys.put("layout/activity_subscription_card_list_0", com.fentenor.pupu.R.layout.activity_subscription_card_list);
      sKeys.put("layout/activity_unconditional_detail_0", com.fentenor.pupu.R.layout.activity_unconditional_detail);
      // Key for number 50: getLayoutId returns R.layout.activity_unconditional_list, and
      // getDataBinder then computes (50 - 1) / 50 = 0 for it.
      sKeys.put("layout/activity_unconditional_list_0", com.fentenor.pupu.R.layout.activity_unconditional_list);
      // Key for number 51, the first layout whose id leads getDataBinder to bindSecondGroup.
      sKeys.put("layout/activity_unregister_account_0", com.fentenor.pupu.R.layout.activity_unregister_account);
      sKeys.put("layout/activity_update_profile_0", com.fentenor.pupu.R.layout.activity_update_profile);
      sKeys.put("layout/activity_verify_password_0", com.fentenor.pupu.R.layout.activity_verify_password);
      sKeys.put("layout/activity_vip_0", com.fentenor.pupu.R.layout.activity_vip);
      sKeys.put("layout/activity_wormhole_0", com.fentenor.pupu.R.layout.activity_wormhole);
      sKeys.put("layout/adapter_calendar_avatar_0", com.fentenor.pupu.R.layout.adapter_calendar_avatar);
      sKeys.put("layout/adapter_calendar_info_0", com.fentenor.pupu.R.layout.adapter_calendar_info);
      sKeys.put("layout/adapter_card_catalog_action_0", com.fentenor.pupu.R.layout.adapter_card_catalog_action);
      sKeys.put("layout/adapter_edit_package_item_0", com.fentenor.pupu.R.layout.adapter_edit_package_item);
      sKeys.put("layout/adapter_package_create_0", com.fentenor.pupu.R.layout.adapter_package_create);
      sKeys.put("layout/adapter_package_create_item_0", com.fentenor.pupu.R.layout.adapter_package_create_item);
      sKeys.put("layout/adapter_package_normal_0", com.fentenor.pupu.R.layout.adapter_package_normal);
      sKeys.put("layout/adapter_package_normal_edit_0", com.fentenor.pupu.R.layout.adapter_package_normal_edit);
      sKeys.put("layout/adapter_package_normal_small_0", com.fentenor.pupu.R.layout.adapter_package_normal_small);
      sKeys.put("layout/adapter_package_profile_0", com.fentenor.pupu.R.layout.adapter_package_profile);
      sKeys.put("layout/adapter_package_recruit_0", com.fentenor.pupu.R.layout.adapter_package_recruit);
      sKeys.put("layout/adapter_price_item_0", com.fentenor.pupu.R.layout.adapter_price_item);
      sKeys.put("layout/adapter_register_guide_card_0", com.fentenor.pupu.R.layout.adapter_register_guide_card);
      sKeys.put("layout/adapter_search_item_0", com.fentenor.pupu.R.layout.adapter_search_item);
      sKeys.put("layout/adapter_search_location_item_0", com.fentenor.pupu.R.layout.adapter_search_location_item);
      sKeys.put("layout/adapter_sound_item_0", com.fentenor.pupu.R.layout.adapter_sound_item);
      sKeys.put("layout/alert_egg_layout_0", com.fentenor.pupu.R.layout.alert_egg_layout);
      sKeys.put("layout/binder_amulet_0", com.fentenor.pupu.R.layout.binder_amulet);
      sKeys.put("layout/binder_calendar_card_item_0", com.fentenor.pupu.R.layout.binder_calendar_card_item);
      sKeys.put("layout/binder_card_catalog_0", com.fentenor.pupu.R.layout.binder_card_catalog);
      sKeys.put("layout/binder_card_catalog_edit_0", com.fentenor.pupu.R.layout.binder_card_catalog_edit);
      sKeys.put("layout/binder_code_normal_0", com.fentenor.pupu.R.layout.binder_code_normal);
      sKeys.put("layout/binder_common_card_item_0", com.fentenor.pupu.R.layout.binder_common_card_item);
      sKeys.put("layout/binder_common_passport_card_item_0", com.fentenor.pupu.R.layout.binder_common_passport_card_item);
      sKeys.put("layout/binder_config_text_view_0", com.fentenor.pupu.R.layout.binder_config_text_view);
      sKeys.put("layout/binder_conversation_no_reply_0", com.fentenor.pupu.R.layout.binder_conversation_no_reply);
      sKeys.put("layout/binder_conversation_reply_0", com.fentenor.pupu.R.layout.binder_conversation_reply);
      sKeys.put("layout/binder_dossier_card_item_0", com.fentenor.pupu.R.layout.binder_dossier_card_item);
      sKeys.put("layout/binder_earth_poem_0", com.fentenor.pupu.R.layout.binder_earth_poem);
      sKeys.put("layout/binder_entire_image_card_item_0", com.fentenor.pupu.R.layout.binder_entire_image_card_item);
      sKeys.put("layout/binder_entire_image_passport_card_item_0", com.fentenor.pupu.R.layout.binder_entire_image_passport_card_item);
      sKeys.put("layout/binder_explore_0", com.fentenor.pupu.R.layout.binder_explore);
      sKeys.put("layout/binder_image_0", com.fentenor.pupu.R.layout.binder_image);
      sKeys.put("layout/binder_image_poem_card_item_0", com.fentenor.pupu.R.layout.binder_image_poem_card_item);
      sKeys.put("layout/binder_no_subscribe_person_0", com.fentenor.pupu.R.layout.binder_no_subscribe_person);
      sKeys.put("layout/binder_package_amulet_0", com.fentenor.pupu.R.layout.binder_package_amulet);
      sKeys.put("layout/binder_package_salon_0", com.fentenor.pupu.R.layout.binder_package_salon);
      sKeys.put("layout/binder_post_0", com.fentenor.pupu.R.layout.binder_post);
      sKeys.put("layout/binder_profile_question_0", com.fentenor.pupu.R.layout.binder_profile_question);
      sKeys.put("layout/binder_recruit_card_item_0", com.fentenor.pupu.R.layout.binder_recruit_card_item);
      sKeys.put("layout/binder_repeat_day_view_0", com.fentenor.pupu.R.layout.binder_repeat_day_view);
      sKeys.put("layout/binder_salon_0", com.fentenor.pupu.R.layout.binder_salon);
      sKeys.put("layout/binder_salon_card_catalog_0", com.fentenor.pupu.R.layout.binder_salon_card_catalog);
      sKeys.put("layout/binder_sound_card_detail_0", com.fentenor.pupu.R.layout.binder_sound_card_detail);
      // Key for number 100, the last layout handled by bindSecondGroup.
      sKeys.put("layout/binder_sound_card_item_0", com.fentenor.pupu.R.layout.binder_sound_card_item);
      // Key for number 101. Its id gives 100 / 50 = 2 in getDataBinder, so it is handled by
      // bindThirdGroup.
      sKeys.put("layout/binder_subscribe_list_empty_card_item_0", com.fentenor.pupu.R.layout.binder_subscribe_list_empty_card_item);
      sKeys.put("layout/binder_text_card_item_0", com.fentenor.pupu.R.layout.binder_text_card_item);
      sKeys.put("layout/binder_text_passport_card_item_0", com.fentenor.pupu.R.layout.binder_text_passport_card_item);
      sKeys.put("layout/binder_text_poem_card_item_0", com.fentenor.pupu.R.layout.binder_text_poem_card_item);
      sKeys.put("layout/binder_time_picker_view_0", com.fentenor.pupu.R.layout.binder_time_picker_view);
      sKeys.put("layout/binder_unconditional_header_0", com.fentenor.pupu.R.layout.binder_unconditional_header);
      sKeys.put("layout/binder_unconditional_normal_0", com.fentenor.pupu.R.layout.binder_unconditional_normal);
      sKeys.put("layout/binder_web_image_card_item_0", com.fentenor.pupu.R.layout.binder_web_image_card_item);
      sKeys.put("layout/card_bar_0", com.fentenor.pupu.R.layout.card_bar);
      sKeys.put("layout/card_dashed_line_layout_0", com.fentenor.pupu.R.layout.card_dashed_line_layout);
      sKeys.put("layout/card_detail_common_layout_0", com.fentenor.pupu.R.layout.card_detail_common_layout);
      sKeys.put("layout/card_detail_entire_image_layout_0", com.fentenor.pupu.R.layout.card_detail_entire_image_layout);
      sKeys.put("layout/card_detail_forbiddance_layout_0", com.fentenor.pupu.R.layout.card_detail_forbiddance_layout);
      sKeys.put("layout/card_detail_image_layout_0", com.fentenor.pupu.R.layout.card_detail_image_layout);
      sKeys.put("layout/card_detail_recruit_dossier_layout_0", com.fentenor.pupu.R.layout.card_detail_recruit_dossier_layout);
      sKeys.put("layout/card_detail_recruit_layout_0", com.fentenor.pupu.R.layout.card_detail_recruit_layout);
      sKeys.put("layout/card_detail_text_layout_0", com.fentenor.pupu.R.layout.card_detail_text_layout);
      sKeys.put("layout/card_detail_web_layout_0", com.fentenor.pupu.R.layout.card_detail_web_layout);
      sKeys.put("layout/card_edit_bottom_layout_0", com.fentenor.pupu.R.layout.card_edit_bottom_layout);
      sKeys.put("layout/card_edit_toolbar_image_status_layout_0", com.fentenor.pupu.R.layout.card_edit_toolbar_image_status_layout);
      sKeys.put("layout/card_edit_toolbar_status_layout_0", com.fentenor.pupu.R.layout.card_edit_toolbar_status_layout);
      sKeys.put("layout/card_edit_toolbar_text_status_layout_0", com.fentenor.pupu.R.layout.card_edit_toolbar_text_status_layout);
      sKeys.put("layout/card_info_layout_0", com.fentenor.pupu.R.layout.card_info_layout);
      sKeys.put("layout/card_item_owner_info_0", com.fentenor.pupu.R.layout.card_item_owner_info);
      sKeys.put("layout/card_poem_image_detail_0", com.fentenor.pupu.R.layout.card_poem_image_detail);
      sKeys.put("layout/card_poem_text_detail_0", com.fentenor.pupu.R.layout.card_poem_text_detail);
      sKeys.put("layout/card_poem_text_detail_info_layout_0", com.fentenor.pupu.R.layout.card_poem_text_detail_info_layout);
      sKeys.put("layout/card_small_passport_common_layout_0", com.fentenor.pupu.R.layout.card_small_passport_common_layout);
      sKeys.put("layout/card_small_passport_entire_layout_0", com.fentenor.pupu.R.layout.card_small_passport_entire_layout);
      sKeys.put("layout/card_small_passport_text_layout_0", com.fentenor.pupu.R.layout.card_small_passport_text_layout);
      sKeys.put("layout/card_small_preface_layout_0", com.fentenor.pupu.R.layout.card_small_preface_layout);
      sKeys.put("layout/card_small_status_layout_0", com.fentenor.pupu.R.layout.card_small_status_layout);
      sKeys.put("layout/card_small_subscription_layout_0", com.fentenor.pupu.R.layout.card_small_subscription_layout);
      sKeys.put("layout/card_user_info_0", com.fentenor.pupu.R.layout.card_user_info);
      sKeys.put("layout/dialog_old_user_letter_0", com.fentenor.pupu.R.layout.dialog_old_user_letter);
      sKeys.put("layout/dialog_register_done_0", com.fentenor.pupu.R.layout.dialog_register_done);
      sKeys.put("layout/dialog_select_package_0", com.fentenor.pupu.R.layout.dialog_select_package);
      sKeys.put("layout/dialog_text_alert_0", com.fentenor.pupu.R.layout.dialog_text_alert);
      sKeys.put("layout/dialog_unconditional_input_0", com.fentenor.pupu.R.layout.dialog_unconditional_input);
      sKeys.put("layout/exhibition_preview_0", com.fentenor.pupu.R.layout.exhibition_preview);
      sKeys.put("layout/fragment_card_detail_item_0", com.fentenor.pupu.R.layout.fragment_card_detail_item);
      sKeys.put("layout/fragment_card_edit_common_0", com.fentenor.pupu.R.layout.fragment_card_edit_common);
      sKeys.put("layout/fragment_card_edit_entire_image_0", com.fentenor.pupu.R.layout.fragment_card_edit_entire_image);
      sKeys.put("layout/fragment_card_edit_poem_image_0", com.fentenor.pupu.R.layout.fragment_card_edit_poem_image);
      sKeys.put("layout/fragment_card_edit_poem_text_0", com.fentenor.pupu.R.layout.fragment_card_edit_poem_text);
      sKeys.put("layout/fragment_card_edit_sound_0", com.fentenor.pupu.R.layout.fragment_card_edit_sound);
      sKeys.put("layout/fragment_card_edit_text_0", com.fentenor.pupu.R.layout.fragment_card_edit_text);
      sKeys.put("layout/fragment_home_entrance_0", com.fentenor.pupu.R.layout.fragment_home_entrance);
      sKeys.put("layout/fragment_home_mine_0", com.fentenor.pupu.R.layout.fragment_home_mine);
      // Key for number 150, the last layout in bindThirdGroup's block.
      sKeys.put("layout/fragment_home_package_list_0", com.fentenor.pupu.R.layout.fragment_home_package_list);
      // Key for number 151. Its id gives 150 / 50 = 3, which selects bindFourthGroup.
      sKeys.put("layout/fragment_home_profile_0", com.fentenor.pupu.R.layout.fragment_home_profile);
      sKeys.put("layout/fragment_package_list_0", com.fentenor.pupu.R.layout.fragment_package_list);
      sKeys.put("layout/fragment_radio_0", com.fentenor.pupu.R.layout.fragment_radio);
      sKeys.put("layout/include_bottom_amulet_0", com.fentenor.pupu.R.layout.include_bottom_amulet);
      sKeys.put("layout/include_bottom_back_0", com.fentenor.pupu.R.layout.include_bottom_back);
      sKeys.put("layout/include_broadcast_0", com.fentenor.pupu.R.layout.include_broadcast);
      sKeys.put("layout/include_broadcast_radio_0", com.fentenor.pupu.R.layout.include_broadcast_radio);
      sKeys.put("layout/include_card_box_0", com.fentenor.pupu.R.layout.include_card_box);
      sKeys.put("layout/include_code_bottom_var_0", com.fentenor.pupu.R.layout.include_code_bottom_var);
      sKeys.put("layout/include_code_detail_0", com.fentenor.pupu.R.layout.include_code_detail);
      sKeys.put("layout/include_flicker_anim_0", com.fentenor.pupu.R.layout.include_flicker_anim);
      sKeys.put("layout/include_info_amulet_0", com.fentenor.pupu.R.layout.include_info_amulet);
      sKeys.put("layout/include_invitation_code_0", com.fentenor.pupu.R.layout.include_invitation_code);
      sKeys.put("layout/include_last_login_0", com.fentenor.pupu.R.layout.include_last_login);
      sKeys.put("layout/include_my_vip_0", com.fentenor.pupu.R.layout.include_my_vip);
      sKeys.put("layout/include_no_premium_ad_0", com.fentenor.pupu.R.layout.include_no_premium_ad);
      sKeys.put("layout/include_no_premium_mask_0", com.fentenor.pupu.R.layout.include_no_premium_mask);
      sKeys.put("layout/include_other_login_layout_0", com.fentenor.pupu.R.layout.include_other_login_layout);
      sKeys.put("layout/include_preface_edit_action_bar_0", com.fentenor.pupu.R.layout.include_preface_edit_action_bar);
      sKeys.put("layout/include_unconditional_detail_bar_0", com.fentenor.pupu.R.layout.include_unconditional_detail_bar);
      sKeys.put("layout/menu_fly_page_0", com.fentenor.pupu.R.layout.menu_fly_page);
      sKeys.put("layout/package_passport_0", com.fentenor.pupu.R.layout.package_passport);
      sKeys.put("layout/package_view_profile_0", com.fentenor.pupu.R.layout.package_view_profile);
      // The key text must match the case string in bindFourthGroup exactly, as spelled there. Both
      // places use the same spelling, so the reverse lookup and the tag check agree for number
      // 174.
      sKeys.put("layout/passort_error_message_layout_0", com.fentenor.pupu.R.layout.passort_error_message_layout);
      sKeys.put("layout/passport_bottom_bar_0", com.fentenor.pupu.R.layout.passport_bottom_bar);
      sKeys.put("layout/passport_card_common_0", com.fentenor.pupu.R.layout.passport_card_common);
      sKeys.put("layout/passport_card_empty_0", com.fentenor.pupu.R.layout.passport_card_empty);
      sKeys.put("layout/passport_card_image_0", com.fentenor.pupu.R.layout.passport_card_image);
      sKeys.put("layout/passport_card_tail_0", com.fentenor.pupu.R.layout.passport_card_tail);
      sKeys.put("layout/passport_card_text_0", com.fentenor.pupu.R.layout.passport_card_text);
      sKeys.put("layout/passport_catalog_des_0", com.fentenor.pupu.R.layout.passport_catalog_des);
      sKeys.put("layout/popup_card_order_0", com.fentenor.pupu.R.layout.popup_card_order);
      sKeys.put("layout/recruit_card_ad_layout_0", com.fentenor.pupu.R.layout.recruit_card_ad_layout);
      // Last of the 184 keys, for number 184. After this put the map holds one key per LAYOUT_IDS
      // entry, and getLayoutId answers 0 for every other string.
      sKeys.put("layout/recruit_question_item_other_0", com.fentenor.pupu.R.layout.recruit_question_item_other);
    }
  }
}
