/*
 * Streams a Badge to and from a JSON object with the keys id, name, business, photo_url,
 * photo_preview_url and extras. read walks the keys in any order, fills local defaults, and
 * constructs a MemberItem at the end. write always emits the six keys in a fixed order through
 * per-field adapters taken from the Gson instance. The extras key is delegated to whatever adapter
 * Gson resolves for Badge.BadgeExtras, so a nested object is parsed by that adapter.
 */
package com.fentenor.pupu.code;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class MemberItem extends BadgeValue {

    MemberItem(int id, String name, String business, String photoUrl
            , String photoPreviewUrl, Badge.BadgeExtras extras) {
        super(id, name, business, photoUrl, photoPreviewUrl, extras);
    }

    public static final class MemberItemTypeAdapter extends TypeAdapter<Badge> {

        /**
         * One delegate adapter per field, looked up once at construction so read and write do no
         * lookups per call.
         */
        private final TypeAdapter<Integer> idAdapter;
        private final TypeAdapter<String> nameAdapter;
        private final TypeAdapter<String> businessAdapter;
        private final TypeAdapter<String> photoUrlAdapter;
        private final TypeAdapter<String> photoPreviewUrlAdapter;
        private final TypeAdapter<Badge.BadgeExtras> extrasAdapter;

        public MemberItemTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(Integer.class);
            this.nameAdapter = gson.getAdapter(String.class);
            this.businessAdapter = gson.getAdapter(String.class);
            this.photoUrlAdapter = gson.getAdapter(String.class);
            this.photoPreviewUrlAdapter = gson.getAdapter(String.class);
            // The extras adapter comes from Gson's registered factories for Badge.BadgeExtras
            // rather than being fixed here.
            this.extrasAdapter = gson.getAdapter(Badge.BadgeExtras.class);
        }

        @Override
        public Badge read(JsonReader in) throws IOException {
            // A top-level JSON null yields a null Badge rather than an empty MemberItem.
            if(in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // Defaults stand for missing keys: id becomes 0 and the other fields stay null until
            // their key is seen.
            int id = 0;
            String name = null;
            String business = null;
            String photoUrl = null;
            String photoPreviewUrl = null;
            Badge.BadgeExtras extras = null;

            while (in.hasNext()) {
                String _name = in.nextName();
                // A null value is consumed and skipped, so the default stays. For
                // {"id":5,"name":null,"x":1}, id is 5, name stays null, and x is skipped.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (_name) {
                    case "id": {
                        // The value cannot be JSON null here because nulls were consumed above, so
                        // unboxing the Integer is done without a null check.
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
                    case "extras": {
                        extras = this.extrasAdapter.read(in);
                        break;
                    }
                    default: {
                        // Unrecognised keys are skipped, including nested values, so new server
                        // fields do not break parsing.
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            // Construction happens only after endObject, so a malformed object fails before any
            // MemberItem exists.
            return new MemberItem(id, name, business, photoUrl, photoPreviewUrl, extras);
        }

        @Override
        public void write(JsonWriter out, Badge badge) throws IOException {
            // A null Badge is written as a JSON null literal, which mirrors read.
            if(badge == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("id");
            // getId is an int and is boxed for the Integer adapter; the key order written here
            // does not need to match the order read accepts.
            this.idAdapter.write(out, badge.getId());
            out.name("name");
            this.nameAdapter.write(out, badge.getName());
            out.name("business");
            this.businessAdapter.write(out, badge.getBusiness());
            out.name("photo_url");
            this.photoUrlAdapter.write(out, badge.getPhotoUrl());
            out.name("photo_preview_url");
            this.photoPreviewUrlAdapter.write(out, badge.getPhotoPreviewUrl());
            out.name("extras");
            this.extrasAdapter.write(out, badge.getExtras());
            out.endObject();
        }
    }
}
