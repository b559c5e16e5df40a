/*
 * Maps SubjectSection values to and from a JSON object with two nested objects under the keys
 * subject and section. SubjectSectionTypeAdapter hands each nested object to whatever adapters its
 * Gson holds for Subject and Section. It then pairs the two results in an AutoValueSubjectSection.
 * write emits subject first, then section. AutoValueSubjectSection only forwards both parts to
 * Salon.
 */
package com.fentenor.pupu.code;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValueSubjectSection extends Salon {

  AutoValueSubjectSection(Subject subject, Section section) {
    super(subject, section);
  }

  public static final class SubjectSectionTypeAdapter extends TypeAdapter<SubjectSection> {
    private final TypeAdapter<Subject> subjectAdapter;

    private final TypeAdapter<Section> sectionAdapter;

    public SubjectSectionTypeAdapter(Gson gson) {
      this.subjectAdapter = gson.getAdapter(Subject.class);
      this.sectionAdapter = gson.getAdapter(Section.class);
    }

    @Override
    public SubjectSection read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      Subject subject = null;
      Section section = null;
      while (in.hasNext()) {
        String _name = in.nextName();
        // A null subject or section is consumed and left null, so the result can hold either part
        // or neither.
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        switch (_name) {
          case "subject": {
            // The nested adapter reads the entire subject object, leaving the reader at the next
            // key.
            subject = this.subjectAdapter.read(in);
            continue;
          }
          case "section": {
            section = this.sectionAdapter.read(in);
            continue;
          }
          default: {
            // Keys other than subject and section are skipped with their full value.
            in.skipValue();
          }
        }
      }
      in.endObject();
      return new AutoValueSubjectSection(subject, section);
    }

    @Override
    public void write(JsonWriter out, SubjectSection value) throws IOException {
      if (value == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      out.name("subject");
      // A null part is passed to its nested adapter, which decides how it is written.
      this.subjectAdapter.write(out, value.getSubject());
      out.name("section");
      this.sectionAdapter.write(out, value.getSection());
      out.endObject();
    }
  }
}
