/*
 * Concrete account class plus a Gson adapter that maps the JSON keys title, key, hasbind and name
 * to the four constructor arguments and back. Reading consumes one JSON object or null, gathers
 * values in whatever order the keys arrive, and hands them to the AccountImpl constructor, whose
 * null checks decide whether an account is built. Writing emits the same four keys in a fixed
 * order, so an account produced by this adapter reads back equal to itself.
 */
package com.fentenor.pupu.user;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AccountAutoValue extends AccountImpl {
  /**
   * Pure pass-through; all validation happens in the AccountImpl constructor.
   */
  AccountAutoValue(String title, String key, int bindStatus, String name) {
    super(title, key, bindStatus, name);
  }
  public static final class AccountTypeAdapter extends TypeAdapter<Account> {
    private final TypeAdapter<String> titleAdapter;
    private final TypeAdapter<String> keyAdapter;
    private final TypeAdapter<Integer> bindStatusAdapter;
    private final TypeAdapter<String> nameAdapter;

    /**
     * Each field's adapter is fetched once here, so read and write reuse them instead of asking
     * Gson per value.
     */
    public AccountTypeAdapter(Gson gson) {
      this.titleAdapter = gson.getAdapter(String.class);
      this.keyAdapter = gson.getAdapter(String.class);
      this.bindStatusAdapter = gson.getAdapter(Integer.class);
      this.nameAdapter = gson.getAdapter(String.class);
    }

    @Override
    public Account read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      } else {
        jsonReader.beginObject();
        String title = null;
        String key = null;
        // bindStatus stays 0 when hasbind is absent or null, while title, key and name stay null,
        // and a null reaching the constructor makes it throw NullPointerException.
        int bindStatus = 0;
        String name = null;

        while(jsonReader.hasNext()) {
          String _name = jsonReader.nextName();
          // A JSON null under any key is consumed and ignored, so an explicit null reads the same
          // as a missing key.
          if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
          } else {
            int _c;
            // Key names map to a field index first; names are case-sensitive, unknown ones get -1
            // and are skipped below, and a repeated key overwrites the earlier value.
            switch(_name) {
              case "key":
                _c = 1;
                break;
              case "name":
                _c = 3;
                break;
              case "title":
                _c = 0;
                break;
              case "hasbind":
                _c = 2;
                break;
              default:
                _c = -1;
            }

            switch(_c) {
              case 0:
                title = this.titleAdapter.read(jsonReader);
                break;
              case 1:
                key = this.keyAdapter.read(jsonReader);
                break;
              case 2:
                bindStatus = this.bindStatusAdapter.read(jsonReader);
                break;
              case 3:
                name = this.nameAdapter.read(jsonReader);
                break;
              default:
                jsonReader.skipValue();
            }
          }
        }

        jsonReader.endObject();
        return new AccountAutoValue(title, key, bindStatus, name);
      }
    }

    @Override
    public void write(JsonWriter jsonWriter, Account object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
      } else {
        // The JSON key hasbind carries bindStatus, matching the key read accepts, so written
        // output can be read back.
        jsonWriter.beginObject();
        jsonWriter.name("title");
        this.titleAdapter.write(jsonWriter, object.getTitle());
        jsonWriter.name("key");
        this.keyAdapter.write(jsonWriter, object.getKey());
        jsonWriter.name("hasbind");
        this.bindStatusAdapter.write(jsonWriter, object.getBindStatus());
        jsonWriter.name("name");
        this.nameAdapter.write(jsonWriter, object.getName());
        jsonWriter.endObject();
      }
    }
  }
}
