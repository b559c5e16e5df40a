/*
 * Pairs the final ExploreFlow class with a hand-written Gson adapter for CardTabCard. read
 * consumes exactly one JSON value: it returns null for JSON null, or builds an ExploreFlowImpl
 * from type, tab_style and title. write mirrors that layout for any CardTabCard.
 */
package com.fentenor.pupu.cardtab;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

final class ExploreFlowImpl extends AbstractExploreFlow {

  ExploreFlowImpl(int type, int tabStyle, String title) {
    super(type, tabStyle, title);
  }

  public static final class ExploreFlowTypeAdapter extends TypeAdapter<CardTabCard> {
    private final TypeAdapter<Integer> typeAdapter;
    private final TypeAdapter<Integer> tabStyleAdapter;
    private final TypeAdapter<String> titleAdapter;

    /**
     * Gson is used here only to look up field adapters, and the adapter keeps no other state, so
     * one instance can serve many reads and writes.
     */
    public ExploreFlowTypeAdapter(Gson gson) {
      this.typeAdapter = gson.getAdapter(Integer.class);
      this.tabStyleAdapter = gson.getAdapter(Integer.class);
      this.titleAdapter = gson.getAdapter(String.class);
    }

    @Override
    public CardTabCard read(com.google.gson.stream.JsonReader jsonReader) throws java.io.IOException {
      if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Defaults apply to names that never appear. Field order in the JSON does not matter, and a
      // repeated name keeps its last value.
      int type = 0;
      int tabStyle = 0;
      String title = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();

        if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
          jsonReader.nextNull();
        } else {
          switch (_name) {
            case "type" : {
              type = this.typeAdapter.read(jsonReader).intValue();
              break;
            }
            case "tab_style" : {
              tabStyle = this.tabStyleAdapter.read(jsonReader).intValue();
              break;
            }
            case "title" : {
              title = this.titleAdapter.read(jsonReader);
              break;
            }
            default : {
              jsonReader.skipValue();
            }
          }
        }
      }
      jsonReader.endObject();
      return new ExploreFlowImpl(type, tabStyle, title);
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter jsonWriter, CardTabCard object) throws java.io.IOException {
      // A null card is written as JSON null, matching what read returns for it.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Output order is fixed as type, tab_style, title, whatever the input order was.
      jsonWriter.name("type");
      this.typeAdapter.write(jsonWriter, object.getType());
      jsonWriter.name("tab_style");
      this.tabStyleAdapter.write(jsonWriter, object.getTabStyle());
      jsonWriter.name("title");
      this.titleAdapter.write(jsonWriter, object.getTitle());
      jsonWriter.endObject();
    }

  }
}
