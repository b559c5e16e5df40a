/*
 * Supplies the concrete TagGroup class and its Gson adapter. TextsTypeAdapter.write emits the ten
 * step values under their JSON names in a fixed order. read collects those members into local
 * strings and passes them all to the TextsAutoValue constructor, whose AbstractTexts parent
 * rejects nulls. Reading therefore succeeds only when all ten members are present with non-null
 * values.
 */
package com.fentenor.pupu.m0.texts;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class TextsAutoValue extends AbstractTexts {
    /**
     * Adds no state or checks; all ten values pass straight to AbstractTexts in the same order.
     */
    TextsAutoValue(
            final String step1_01,
            final String step1_02,
            final String step2_01,
            final String step3_01,
            final String step4_01,
            final String step5_01,
            final String step6_01,
            final String step7_01,
            final String step8_01,
            final String newStep8_01) {

        super(
                step1_01,
                step1_02,
                step2_01,
                step3_01,
                step4_01,
                step5_01,
                step6_01,
                step7_01,
                step8_01,
                newStep8_01);
    }

    /**
     * Converts TagGroup values to and from JSON objects using the step_* member names.
     */
    public static final class TextsTypeAdapter extends TypeAdapter<TagGroup> {
        private final TypeAdapter<String> step1_01Adapter;
        private final TypeAdapter<String> step1_02Adapter;
        private final TypeAdapter<String> step2_01Adapter;
        private final TypeAdapter<String> step3_01Adapter;
        private final TypeAdapter<String> step4_01Adapter;
        private final TypeAdapter<String> step5_01Adapter;
        private final TypeAdapter<String> step6_01Adapter;
        private final TypeAdapter<String> step7_01Adapter;
        private final TypeAdapter<String> step8_01Adapter;
        private final TypeAdapter<String> newStep8_01Adapter;
        /**
         * Each field gets Gson's String adapter, looked up once per adapter instance rather than
         * once per value read or written.
         */
        public TextsTypeAdapter(Gson gson) {
            this.step1_01Adapter = gson.getAdapter(String.class);
            this.step1_02Adapter = gson.getAdapter(String.class);
            this.step2_01Adapter = gson.getAdapter(String.class);
            this.step3_01Adapter = gson.getAdapter(String.class);
            this.step4_01Adapter = gson.getAdapter(String.class);
            this.step5_01Adapter = gson.getAdapter(String.class);
            this.step6_01Adapter = gson.getAdapter(String.class);
            this.step7_01Adapter = gson.getAdapter(String.class);
            this.step8_01Adapter = gson.getAdapter(String.class);
            this.newStep8_01Adapter = gson.getAdapter(String.class);
        }

        @Override
        @SuppressWarnings({"unchecked", "MismatchedQueryAndUpdateOfCollection"})
        public void write(JsonWriter jsonWriter, TagGroup object) throws IOException {
            // A null TagGroup is written as JSON null instead of as an object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Members are written in accessor order, step_1_01 through step_new_8_01, and all ten
            // are written for any non-null TagGroup.
            jsonWriter.beginObject();
            jsonWriter.name("step_1_01");
            step1_01Adapter.write(jsonWriter, object.step1_01());
            jsonWriter.name("step_1_02");
            step1_02Adapter.write(jsonWriter, object.step1_02());
            jsonWriter.name("step_2_01");
            step2_01Adapter.write(jsonWriter, object.step2_01());
            jsonWriter.name("step_3_01");
            step3_01Adapter.write(jsonWriter, object.step3_01());
            jsonWriter.name("step_4_01");
            step4_01Adapter.write(jsonWriter, object.step4_01());
            jsonWriter.name("step_5_01");
            step5_01Adapter.write(jsonWriter, object.step5_01());
            jsonWriter.name("step_6_01");
            step6_01Adapter.write(jsonWriter, object.step6_01());
            jsonWriter.name("step_7_01");
            step7_01Adapter.write(jsonWriter, object.step7_01());
            jsonWriter.name("step_8_01");
            step8_01Adapter.write(jsonWriter, object.step8_01());
            jsonWriter.name("step_new_8_01");
            newStep8_01Adapter.write(jsonWriter, object.newStep8_01());
            jsonWriter.endObject();
        }

        @SuppressWarnings({"unchecked", "MismatchedQueryAndUpdateOfCollection"})
        @Override
        public TagGroup read(JsonReader jsonReader) throws IOException {
            // A JSON null yields a null TagGroup without calling the constructor, and this is the
            // only path that returns null.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // Every local starts null and stays null unless its member is read below.
            jsonReader.beginObject();
            String step1_01 = null;
            String step1_02 = null;
            String step2_01 = null;
            String step3_01 = null;
            String step4_01 = null;
            String step5_01 = null;
            String step6_01 = null;
            String step7_01 = null;
            String step8_01 = null;
            String newStep8_01 = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Explicit nulls are consumed and skipped, leaving that local null, so
                // {"step_2_01": null} behaves like a missing member.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // A name seen twice keeps the later value, since each case simply assigns.
                switch (_name) {
                    case "step_1_01": {
                        step1_01 = step1_01Adapter.read(jsonReader);
                        break;
                    }
                    case "step_1_02": {
                        step1_02 = step1_02Adapter.read(jsonReader);
                        break;
                    }
                    case "step_2_01": {
                        step2_01 = step2_01Adapter.read(jsonReader);
                        break;
                    }
                    case "step_3_01": {
                        step3_01 = step3_01Adapter.read(jsonReader);
                        break;
                    }
                    case "step_4_01": {
                        step4_01 = step4_01Adapter.read(jsonReader);
                        break;
                    }
                    case "step_5_01": {
                        step5_01 = step5_01Adapter.read(jsonReader);
                        break;
                    }
                    case "step_6_01": {
                        step6_01 = step6_01Adapter.read(jsonReader);
                        break;
                    }
                    case "step_7_01": {
                        step7_01 = step7_01Adapter.read(jsonReader);
                        break;
                    }
                    case "step_8_01": {
                        step8_01 = step8_01Adapter.read(jsonReader);
                        break;
                    }
                    case "step_new_8_01": {
                        newStep8_01 = newStep8_01Adapter.read(jsonReader);
                        break;
                    }
                    // Unknown members are skipped whole, including nested objects or arrays, so
                    // extra server fields do not break reading.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // endObject consumes the closing brace, which leaves the reader positioned for
            // whatever encloses this object.
            jsonReader.endObject();
            // Any local still null makes AbstractTexts throw NullPointerException naming the first
            // missing one in parameter order. For example, an object holding every member except
            // step_3_01 and step_7_01 fails with "Null step_3_01".
            return new TextsAutoValue(
                    step1_01,
                    step1_02,
                    step2_01,
                    step3_01,
                    step4_01,
                    step5_01,
                    step6_01,
                    step7_01,
                    step8_01,
                    newStep8_01);
        }

    }
}
