/*
 * Concrete ExhibitionFlow with a Gson TypeAdapter for ContentTabCard. read turns a JSON object
 * with type, tab_style and title into an ExhibitionFlowImpl, and write emits those three fields
 * from any ContentTabCard, so both directions use the same names.
 */
package com.fentenor.pupu.cardtab;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

final class ExhibitionFlowImpl extends AbstractExhibitionFlow {

  ExhibitionFlowImpl(int type, int tabStyle, String title) {
    super(type, tabStyle, title);
  }

  public static final class ExhibitionFlowTypeAdapter extends TypeAdapter<ContentTabCard> {

    private final TypeAdapter<Integer> typeAdapter;
    private final TypeAdapter<Integer> tabStyleAdapter;
    private final TypeAdapter<String> titleAdapter;

    /**
     * Both int fields share the Integer adapter Gson supplies; the adapters are resolved once here
     * and reused for every read and write.
     */
    public ExhibitionFlowTypeAdapter(Gson gson) {
      typeAdapter = gson.getAdapter(Integer.class);
      tabStyleAdapter = gson.getAdapter(Integer.class);
      titleAdapter = gson.getAdapter(String.class);
    }

    @Override
    public ContentTabCard read(com.google.gson.stream.JsonReader jsonReader) throws java.io.IOException {
      // A top-level JSON null yields a null card instead of an object.
      if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int type = 0;
      int tabStyle = 0;
      String title = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();

        if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
          jsonReader.nextNull();
        } else {
          switch (_name) {
            case "type":
              // The value goes through the boxed Integer adapter and is then unboxed, so a
              // non-numeric value fails inside that adapter.
              type = typeAdapter.read(jsonReader).intValue();
              break;
            case "tab_style":
              tabStyle = tabStyleAdapter.read(jsonReader).intValue();
              break;
            case "title":
              title = titleAdapter.read(jsonReader);
              break;
            default:
              jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // For example, {"type":5,"extra":[1],"title":"t"} gives type 5, tabStyle 0 and title "t",
      // with extra skipped.
      return new ExhibitionFlowImpl(type, tabStyle, title);
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter jsonWriter, ContentTabCard object) throws java.io.IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("type");
      typeAdapter.write(jsonWriter, object.getType());
      jsonWriter.name("tab_style");
      tabStyleAdapter.write(jsonWriter, object.getTabStyle());
      jsonWriter.name("title");
      titleAdapter.write(jsonWriter, object.getTitle());
      jsonWriter.endObject();
    }
  }
}
