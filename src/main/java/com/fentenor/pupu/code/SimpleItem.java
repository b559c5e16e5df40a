/*
 * Streams a ContentItem to and from a JSON object with the keys id, name, business, photo_url and
 * photo_preview_url. read accepts those keys in any order, skips unknown keys and JSON nulls, then
 * builds a SimpleItem. write emits all five keys in a fixed order from the ContentItem getters.
 * Each field goes through a delegate adapter taken from the Gson instance passed to the
 * constructor.
 */
package com.fentenor.pupu.code;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class SimpleItem extends CommonItemValue {

    SimpleItem(int id, String name, String business, String photoUrl, String photoPreviewUrl) {
        super(id, name, business, photoUrl, photoPreviewUrl);
    }

    public static final class SimpleItemTypeAdapter extends TypeAdapter<ContentItem> {

        /**
         * One delegate per field, resolved once at construction; the four String adapters come
         * from the same Gson lookup.
         */
        private final TypeAdapter<Integer> idAdapter;
        private final TypeAdapter<String> nameAdapter;
        private final TypeAdapter<String> businessAdapter;
        private final TypeAdapter<String> photoUrlAdapter;
        private final TypeAdapter<String> photoPreviewUrlAdapter;

        public SimpleItemTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(Integer.class);
            this.nameAdapter = gson.getAdapter(String.class);
            this.businessAdapter = gson.getAdapter(String.class);
            this.photoUrlAdapter = gson.getAdapter(String.class);
            this.photoPreviewUrlAdapter = gson.getAdapter(String.class);
        }

        @Override
        public ContentItem read(JsonReader in) throws IOException {
            // A top-level JSON null becomes a null ContentItem, the counterpart of the null check
            // in write.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // Missing keys keep these defaults: id 0 and null strings, which are passed unchanged
            // to the SimpleItem constructor.
            int id = 0;
            String name = null;
            String business = null;
            String photoUrl = null;
            String photoPreviewUrl = null;

            while (in.hasNext()) {
                String _name = in.nextName();
                // A null field value is consumed and skipped; for {"id":null,"name":"a"}, id stays
                // 0 and name becomes "a".
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (_name) {
                    case "id": {
                        // Unboxing the Integer is done without a check because JSON nulls were
                        // already consumed above.
                        id = this.idAdapter.read(in).intValue();
                        break;
                    }
                    case "name": {
                        name = this.nameAdapter.read(in);
                        break;
                    }
                    case "business": {
                        business = this.businessAdapter.read(in);
                        break;
                    }
                    case "photo_url": {
                        photoUrl = this.photoUrlAdapter.read(in);
                        break;
                    }
                    case "photo_preview_url": {
                        photoPreviewUrl = this.photoPreviewUrlAdapter.read(in);
                        break;
                    }
                    default: {
                        // Keys outside the five known ones are skipped with their whole value,
                        // nested structures included.
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            // Built only after endObject succeeds, so a truncated object throws before any item is
            // created.
            return new SimpleItem(id, name, business, photoUrl, photoPreviewUrl);
        }

        @Override
        public void write(JsonWriter out, ContentItem item) throws IOException {
            // A null item is written as JSON null rather than an empty object.
            if (item == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("id");
            // Written through the ContentItem getters, so any ContentItem implementation can be
            // serialised, not only SimpleItem.
            this.idAdapter.write(out, item.getId());
            out.name("name");
            this.nameAdapter.write(out, item.getName());
            out.name("business");
            this.businessAdapter.write(out, item.getBusiness());
            out.name("photo_url");
            this.photoUrlAdapter.write(out, item.getPhotoUrl());
            out.name("photo_preview_url");
            this.photoPreviewUrlAdapter.write(out, item.getPhotoPreviewUrl());
            out.endObject();
        }
    }
}
