/*
 * Concrete EventFlow plus a streaming Gson adapter. The adapter reads a JSON object into an
 * EventFlowImpl and writes any TabCard back as an object with type, tab_style and title. Reading
 * walks the object's names one by one, keeps defaults for absent or null values, ignores unknown
 * names, and builds the card only after the closing brace.
 */
package com.fentenor.pupu.cardtab;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

final class EventFlowImpl extends AbstractEventFlow {

  EventFlowImpl(int type, int tabStyle, String title) {
    super(type, tabStyle, title);
  }

  public static final class EventFlowTypeAdapter extends TypeAdapter<TabCard> {
    private final TypeAdapter<Integer> typeAdapter;
    private final TypeAdapter<Integer> tabStyleAdapter;
    private final TypeAdapter<String> titleAdapter;

    public EventFlowTypeAdapter(Gson gson) {
      this.typeAdapter = gson.getAdapter(Integer.class);
      this.tabStyleAdapter = gson.getAdapter(Integer.class);
      this.titleAdapter = gson.getAdapter(String.class);
    }

    @Override
    public TabCard read(com.google.gson.stream.JsonReader jsonReader) throws java.io.IOException {
      if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Absent or null type and tab_style stay 0. A title left null makes the EventFlowImpl
      // constructor throw NullPointerException, so a title is in effect required.
      int type = 0;
      int tabStyle = 0;
      String title = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();

        // A JSON null under any name is consumed and ignored, so {"type":null} behaves like a
        // missing type.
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

            // Unknown names have their whole value skipped, nested objects included, which keeps
            // the reader aligned on the next name.
            default : {
              jsonReader.skipValue();
            }
          }
        }
      }
      jsonReader.endObject();
      return new EventFlowImpl(type, tabStyle, title);
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter jsonWriter, TabCard object) throws java.io.IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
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
