/*
 * Abstract owner class whose constructor passes twenty-five values straight to UserOwnerImpl, plus
 * a Gson adapter typed to SearchResult that reads and writes the owner record as JSON. Reading
 * walks one JSON object, maps each known key to a field index, reads the value with that field's
 * adapter into a local, and finally passes every local to the UserOwnerValue constructor. Writing
 * emits all twenty-five keys in a fixed order from the SearchResult getters, using the same key
 * names the reader accepts. Adding a field means changing the adapter fields, the constructor,
 * both read switches, the constructor call and write together.
 */
package com.fentenor.pupu.user;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.fentenor.pupu.model.PUUser;
import com.fentenor.pupu.model.Passport;
import com.fentenor.pupu.model.Premium;

import java.io.IOException;
import java.util.List;

abstract class UserOwnerAutoValue extends UserOwnerImpl {
  /**
   * Pure pass-through in parameter order; the parameter named identifyType ends up in
   * UserOwnerImpl's identityType field.
   */
  UserOwnerAutoValue(Premium premium, boolean hasFollow, boolean followEnabled, long id, String name, String avatarUrl, String description, int gender, String authenticationToken, String birthday, int ageType, int genderType, int distanceType, int priorityType, List<PUUser.Account> accountList, int stars, int hasPassword, int identifyType, Passport passport, long lastSigninTime, int hasOldUserLetter, Permissions permissions, boolean canPostSalon, PassportInfo passportInfo, int isWechat) {
    super(premium, hasFollow, followEnabled, id, name, avatarUrl, description, gender, authenticationToken, birthday, ageType, genderType, distanceType, priorityType, accountList, stars, hasPassword, identifyType, passport, lastSigninTime, hasOldUserLetter, permissions, canPostSalon, passportInfo, isWechat);
  }
  /**
   * Declared over SearchResult, so write accepts any SearchResult through its getters and read
   * returns the built owner under that type; keys used by read and write must stay identical for a
   * round trip to work.
   */
  public static final class OwnerTypeAdapter extends TypeAdapter<SearchResult> {
    private final TypeAdapter<Premium> premiumAdapter;
    private final TypeAdapter<Boolean> hasFollowAdapter;
    private final TypeAdapter<Boolean> followEnabledAdapter;
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> avatarUrlAdapter;
    private final TypeAdapter<String> descriptionAdapter;
    private final TypeAdapter<Integer> genderAdapter;
    private final TypeAdapter<String> authenticationTokenAdapter;
    private final TypeAdapter<String> birthdayAdapter;
    private final TypeAdapter<Integer> ageTypeAdapter;
    private final TypeAdapter<Integer> genderTypeAdapter;
    private final TypeAdapter<Integer> distanceTypeAdapter;
    private final TypeAdapter<Integer> priorityTypeAdapter;
    private final TypeAdapter<List<PUUser.Account>> accountsAdapter;
    private final TypeAdapter<Integer> starsAdapter;
    private final TypeAdapter<Integer> hasPasswordAdapter;
    private final TypeAdapter<Integer> identityTypeAdapter;
    private final TypeAdapter<Passport> passportAdapter;
    private final TypeAdapter<Long> lastSigninTimeAdapter;
    private final TypeAdapter<Integer> hasOldUserLetterAdapter;
    private final TypeAdapter<Permissions> permissionsAdapter;
    private final TypeAdapter<Boolean> canPostSalonAdapter;
    private final TypeAdapter<PassportInfo> passportInfoAdapter;
    private final TypeAdapter<Integer> isWechatAdapter;

    @SuppressWarnings("unchecked")
    public OwnerTypeAdapter(Gson gson) {
      this.premiumAdapter = gson.getAdapter(Premium.class);
      this.hasFollowAdapter = gson.getAdapter(Boolean.class);
      this.followEnabledAdapter = gson.getAdapter(Boolean.class);
      this.idAdapter = gson.getAdapter(Long.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.avatarUrlAdapter = gson.getAdapter(String.class);
      this.descriptionAdapter = gson.getAdapter(String.class);
      this.genderAdapter = gson.getAdapter(Integer.class);
      this.authenticationTokenAdapter = gson.getAdapter(String.class);
      this.birthdayAdapter = gson.getAdapter(String.class);
      this.ageTypeAdapter = gson.getAdapter(Integer.class);
      this.genderTypeAdapter = gson.getAdapter(Integer.class);
      this.distanceTypeAdapter = gson.getAdapter(Integer.class);
      this.priorityTypeAdapter = gson.getAdapter(Integer.class);
      // getParameterized yields a TypeToken of unknown type, so getAdapter returns a wildcard
      // adapter and the cast, covered by the unchecked suppression above, is needed to treat it as
      // the List<PUUser.Account> adapter.
      this.accountsAdapter = (TypeAdapter<List<PUUser.Account>>) gson.getAdapter(TypeToken.getParameterized(List.class, PUUser.Account.class));
      this.starsAdapter = gson.getAdapter(Integer.class);
      this.hasPasswordAdapter = gson.getAdapter(Integer.class);
      this.identityTypeAdapter = gson.getAdapter(Integer.class);
      this.passportAdapter = gson.getAdapter(Passport.class);
      this.lastSigninTimeAdapter = gson.getAdapter(Long.class);
      this.hasOldUserLetterAdapter = gson.getAdapter(Integer.class);
      this.permissionsAdapter = gson.getAdapter(Permissions.class);
      this.canPostSalonAdapter = gson.getAdapter(Boolean.class);
      this.passportInfoAdapter = gson.getAdapter(PassportInfo.class);
      this.isWechatAdapter = gson.getAdapter(Integer.class);
    }

    @Override
    public SearchResult read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      } else {
        // Any token other than null or an object makes beginObject throw IllegalStateException.
        jsonReader.beginObject();
        // Locals start at 0, false or null; a key that is absent or null leaves its local at this
        // default, and that default is exactly what reaches the UserOwnerValue constructor.
        // UserOwnerImpl's constructor rejects null for every object field except permissions and
        // passportInfo.
        Premium premium = null;
        boolean hasFollow = false;
        boolean followEnabled = false;
        long id = 0L;
        String name = null;
        String avatarUrl = null;
        String description = null;
        int gender = 0;
        String authenticationToken = null;
        String birthday = null;
        int ageType = 0;
        int genderType = 0;
        int distanceType = 0;
        int priorityType = 0;
        List<PUUser.Account> accountList = null;
        int stars = 0;
        int hasPassword = 0;
        int identityType = 0;
        Passport passport = null;
        long lastSigninTime = 0;
        int hasOldUserLetter = 0;
        // The three below are optional: an absent key allows nothing and offers no price.
        Permissions permissions = null;
        boolean canPostSalon = false;
        PassportInfo passportInfo = null;
        int isWechat = 0;

        while(jsonReader.hasNext()) {
          String _name = jsonReader.nextName();
          // A JSON null under any key, known or unknown, is consumed here and the local keeps its
          // default, so an explicit null and a missing key read the same.
          if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
          } else {
            int _c;
            // Maps the key to an index from 0 to 24; matching is exact and case-sensitive, so
            // "avatar_url" maps to 5 while "avatarUrl" falls to -1. The keys mix camelCase
            // (hasFollow, followEnabled) and snake_case, matching what write emits.
            switch(_name) {
              case "premium":
                _c = 0;
                break;
              case "hasFollow":
                _c = 1;
                break;
              case "followEnabled":
                _c = 2;
                break;
              case "id":
                _c = 3;
                break;
              case "name":
                _c = 4;
                break;
              case "avatar_url":
                _c = 5;
                break;
              case "description":
                _c = 6;
                break;
              case "gender":
                _c = 7;
                break;
              case "authentication_token":
                _c = 8;
                break;
              case "birthday":
                _c = 9;
                break;
              case "age_type":
                _c = 10;
                break;
              case "gender_type":
                _c = 11;
                break;
              case "distance_type":
                _c = 12;
                break;
              case "priority_type":
                _c = 13;
                break;
              case "accounts":
                _c = 14;
                break;
              case "stars":
                _c = 15;
                break;
              case "has_password":
                _c = 16;
                break;
              case "identity_type":
                _c = 17;
                break;
              case "passport":
                _c = 18;
                break;
              case "last_signin_time":
                _c = 19;
                break;
              case "has_olduser_letter":
                _c = 20;
                break;
              case "permissions":
                _c = 21;
                break;
              case "can_post_salon":
                _c = 22;
                break;
              case "passport_info":
                _c = 23;
                break;
              case "is_wechat":
                _c = 24;
                break;
              default:
                _c = -1;
                break;
            }

            // Reads the value with the chosen field's adapter; boxed Integer, Long and Boolean
            // results are unboxed into the primitive locals. A repeated key is read again and the
            // later value wins.
            switch(_c) {
              case 0:
                premium = this.premiumAdapter.read(jsonReader);
                break;
              case 1:
                hasFollow = this.hasFollowAdapter.read(jsonReader);
                break;
              case 2:
                followEnabled = this.followEnabledAdapter.read(jsonReader);
                break;
              case 3:
                id = this.idAdapter.read(jsonReader);
                break;
              case 4:
                name = this.nameAdapter.read(jsonReader);
                break;
              case 5:
                avatarUrl = this.avatarUrlAdapter.read(jsonReader);
                break;
              case 6:
                description = this.descriptionAdapter.read(jsonReader);
                break;
              case 7:
                gender = this.genderAdapter.read(jsonReader);
                break;
              case 8:
                authenticationToken = this.authenticationTokenAdapter.read(jsonReader);
                break;
              case 9:
                birthday = this.birthdayAdapter.read(jsonReader);
                break;
              case 10:
                ageType = this.ageTypeAdapter.read(jsonReader);
                break;
              case 11:
                genderType = this.genderTypeAdapter.read(jsonReader);
                break;
              case 12:
                distanceType = this.distanceTypeAdapter.read(jsonReader);
                break;
              case 13:
                priorityType = this.priorityTypeAdapter.read(jsonReader);
                break;
              case 14:
                accountList = this.accountsAdapter.read(jsonReader);
                break;
              case 15:
                stars = this.starsAdapter.read(jsonReader);
                break;
              case 16:
                hasPassword = this.hasPasswordAdapter.read(jsonReader);
                break;
              case 17:
                identityType = this.identityTypeAdapter.read(jsonReader);
                break;
              case 18:
                passport = this.passportAdapter.read(jsonReader);
                break;
              case 19:
                lastSigninTime = this.lastSigninTimeAdapter.read(jsonReader);
                break;
              case 20:
                hasOldUserLetter = this.hasOldUserLetterAdapter.read(jsonReader);
                break;
              case 21:
                permissions = this.permissionsAdapter.read(jsonReader);
                break;
              case 22:
                canPostSalon = this.canPostSalonAdapter.read(jsonReader);
                break;
              case 23:
                passportInfo = this.passportInfoAdapter.read(jsonReader);
                break;
              case 24:
                isWechat = this.isWechatAdapter.read(jsonReader);
                break;
              // Unknown keys skip their whole value, nested objects and arrays included, leaving
              // the reader at the next name.
              default:
                jsonReader.skipValue();
            }
          }
        }

        // endObject succeeds only once every member is consumed, which the loop ensures by
        // reading, skipping or nulling each value.
        jsonReader.endObject();
        // Arguments must follow the constructor's twenty-five-parameter order; many neighbours are
        // ints, so swapping two of them still compiles and silently mislabels data.
        return new UserOwnerValue(premium, hasFollow, followEnabled, id, name, avatarUrl, description, gender, authenticationToken, birthday, ageType, genderType, distanceType, priorityType, accountList, stars, hasPassword, identityType, passport, lastSigninTime, hasOldUserLetter, permissions, canPostSalon, passportInfo, isWechat);
      }
    }

    @Override
    public void write(JsonWriter jsonWriter, SearchResult object) throws IOException {
      // A null owner becomes JSON null, which read turns back into null.
      if (object == null) {
        jsonWriter.nullValue();
      } else {
        // Every key is written in this fixed order, default values such as 0 or false included.
        jsonWriter.beginObject();
        jsonWriter.name("premium");
        this.premiumAdapter.write(jsonWriter, object.getPremium());
        jsonWriter.name("hasFollow");
        this.hasFollowAdapter.write(jsonWriter, object.getHasFollow());
        jsonWriter.name("followEnabled");
        this.followEnabledAdapter.write(jsonWriter, object.isFollowEnabled());
        jsonWriter.name("id");
        this.idAdapter.write(jsonWriter, object.getId());
        jsonWriter.name("name");
        this.nameAdapter.write(jsonWriter, object.getName());
        jsonWriter.name("avatar_url");
        this.avatarUrlAdapter.write(jsonWriter, object.getAvatarUrl());
        jsonWriter.name("description");
        this.descriptionAdapter.write(jsonWriter, object.getDescription());
        jsonWriter.name("gender");
        this.genderAdapter.write(jsonWriter, object.getGender());
        jsonWriter.name("authentication_token");
        this.authenticationTokenAdapter.write(jsonWriter, object.getAuthenticationToken());
        jsonWriter.name("birthday");
        this.birthdayAdapter.write(jsonWriter, object.getBirthday());
        jsonWriter.name("age_type");
        this.ageTypeAdapter.write(jsonWriter, object.getAgeType());
        jsonWriter.name("gender_type");
        this.genderTypeAdapter.write(jsonWriter, object.getGenderType());
        jsonWriter.name("distance_type");
        this.distanceTypeAdapter.write(jsonWriter, object.getDistanceType());
        jsonWriter.name("priority_type");
        this.priorityTypeAdapter.write(jsonWriter, object.getPriorityType());
        jsonWriter.name("accounts");
        // The account list goes through the list adapter fetched in the constructor, so it appears
        // under accounts as a JSON array.
        this.accountsAdapter.write(jsonWriter, object.getAccounts());
        jsonWriter.name("stars");
        this.starsAdapter.write(jsonWriter, object.getStarCount());
        jsonWriter.name("has_password");
        this.hasPasswordAdapter.write(jsonWriter, object.getHasPassword());
        jsonWriter.name("identity_type");
        this.identityTypeAdapter.write(jsonWriter, object.getIdentityType());
        jsonWriter.name("passport");
        this.passportAdapter.write(jsonWriter, object.getPassport());
        jsonWriter.name("last_signin_time");
        this.lastSigninTimeAdapter.write(jsonWriter, object.getLastSigninTime());
        jsonWriter.name("has_olduser_letter");
        this.hasOldUserLetterAdapter.write(jsonWriter, object.getHasOldUserLetter());
        jsonWriter.name("permissions");
        this.permissionsAdapter.write(jsonWriter, object.getPermissions());
        jsonWriter.name("can_post_salon");
        // The key can_post_salon is fed from canPostToSalon(), the getter UserOwnerImpl tags with
        // that name.
        this.canPostSalonAdapter.write(jsonWriter, object.canPostToSalon());
        jsonWriter.name("passport_info");
        this.passportInfoAdapter.write(jsonWriter, object.getPassportInfo());
        jsonWriter.name("is_wechat");
        this.isWechatAdapter.write(jsonWriter, object.getIsWechat());
        jsonWriter.endObject();
      }
    }
  }
}
