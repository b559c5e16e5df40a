/*
 * Describes one identity item as an immutable AutoValue value. The generated Gson adapter from
 * createTypeAdapter maps the snake_case keys onto the abstract getters, and the generated subclass
 * supplies Parcelable. The helper methods at the end read getters to answer common checks.
 */
package com.fentenor.pupu.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * 所有类型的身份(包、招聘证、邀请函等)的通用数据结构
 */
@AutoValue
public abstract class PackageItem implements Parcelable {

  /**
   * p_business=package_general
   */
  public static final String BUSINESS_GENERAL = "package_general";
  /**
   * p_business=package_show
   */
  public static final String BUSINESS_RECRUIT = "package_show";
  /**
   * p_business=passport
   */
  public static final String BUSINESS_PASSPORT = "passport";

  /**
   * p_business value for salon items; it is not listed in getPBusiness's doc.
   */
  public static final String BUSINESS_SALON = "salon";

  public static TypeAdapter<PackageItem> createTypeAdapter(Gson gson) {
    return new $AutoValue_PackageItem.GsonTypeAdapter(gson);
  }

  @SerializedName(value = "id") public abstract int getId();

  @SerializedName(value = "title") public abstract String getTitle();

  @SerializedName(value = "label") public abstract String getLabel();

  /** 照片url地址 */
  @SerializedName(value = "photo_url") public abstract String getPhotoUrl();

  /** 预览识图url */
  @SerializedName(value = "photo_preview_url") public abstract String getPhotoPreviewUrl();

  @SerializedName(value = "description") public abstract String getDescription();

  @SerializedName(value = "status") public abstract int getStatus();

  /** 所属分类 */
  @SerializedName(value = "belong_category") public abstract int getBelongCategory();

  /**
   * 创建状态
   */
  @SerializedName(value = "create_status") public abstract int getCreateStatus();

  /**
   * {@link #BUSINESS_PASSPORT} {@link #BUSINESS_RECRUIT} {@link #BUSINESS_GENERAL}
   */
  @SerializedName(value = "p_business") public abstract String getPBusiness();

  /**
   * Only a create_status of exactly 1 counts as created.
   */
  public boolean isCreated() {
    return getCreateStatus() == 1;
  }

  /**
   * Calls equals on getPBusiness, so it compares against the passport constant.
   */
  public boolean isPassport() {
    return getPBusiness().equals(BUSINESS_PASSPORT);
  }

  /**
   * A status of 2 means private, the same value as PUPackage.STATUS_PRIVATE.
   */
  public boolean isPrivate() {
    return getStatus() == 2;
  }

}
