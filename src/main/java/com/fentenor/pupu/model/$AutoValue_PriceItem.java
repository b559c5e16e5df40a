/*
 * Converts price items to and from JSON with Gson; each item holds a long id, a name, an integer
 * price and a brief text. The nested adapter looks up one Gson adapter per value. read maps the
 * keys item_id, item_name, item_price and brief onto local defaults and then builds an
 * AutoValue_PriceItem. write emits the same four keys in that order.
 */
package com.fentenor.pupu.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_PriceItem extends $$AutoValue_PriceItem {

  $AutoValue_PriceItem(long itemId, String itemName, int itemPrice, String brief) {
    super(itemId, itemName, itemPrice, brief);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PriceItem> {
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<Integer> priceAdapter;
    private final TypeAdapter<String> briefAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.priceAdapter = gson.getAdapter(Integer.class);
      this.briefAdapter = gson.getAdapter(String.class);
    }

    @Override
    public PriceItem read(JsonReader reader) throws IOException {
      // Defaults for keys that are absent or null: id and price 0, name and brief null.
      long id = 0;
      String name = null;
      int price = 0;
      String brief = null;
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      while (reader.hasNext()) {
        // The key is held in jsonName because the local called name already holds the item's name.
        String jsonName = reader.nextName();
        // An explicit null is consumed and left at its default, so the number adapters below are
        // never asked for a null that would then be unboxed.
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        switch (jsonName) {
          case "item_id":
            id = idAdapter.read(reader);
            break;
          case "item_name":
            name = nameAdapter.read(reader);
            break;
          // The price goes through the Integer adapter, so a fractional value such as 9.5 fails
          // with an exception instead of being rounded.
          case "item_price":
            price = priceAdapter.read(reader);
            break;
          case "brief":
            brief = briefAdapter.read(reader);
            break;
          // Unknown keys are skipped whole.
          default:
            reader.skipValue();
        }
      }
      reader.endObject();
      return new AutoValue_PriceItem(id, name, price, brief);
    }

    @Override
    public void write(JsonWriter writer, PriceItem object) throws IOException {
      if (object == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      writer.name("item_id");
      idAdapter.write(writer, object.getItemId());
      writer.name("item_name");
      nameAdapter.write(writer, object.getItemName());
      writer.name("item_price");
      priceAdapter.write(writer, object.getItemPrice());
      writer.name("brief");
      briefAdapter.write(writer, object.getBrief());
      writer.endObject();
    }
  }
}
