/*
 * Maps Subject values to and from JSON objects with the keys subject_id, subject_title,
 * subject_preface, own_subject_preface, text_align and background_url. SubjectTypeAdapter reads
 * the id as a Long, text_align as an Integer and the rest as strings. It then builds an
 * AutoValueSubject from those values. write emits the same six keys in the same order.
 * subject_preface and own_subject_preface are separate keys stored in separate fields.
 */
package com.fentenor.pupu.code;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValueSubject extends SalonSubject {

  AutoValueSubject(long subjectId, String subjectTitle, String subjectPreface, String ownSubjectPreface,
                   int textAlign, String backgroundUrl) {
    super(subjectId, subjectTitle, subjectPreface, ownSubjectPreface, textAlign, backgroundUrl);
  }

  public static final class SubjectTypeAdapter extends TypeAdapter<Subject> {
    private final TypeAdapter<Long> subjectIdAdapter;

    private final TypeAdapter<String> subjectTitleAdapter;

    private final TypeAdapter<String> subjectPrefaceAdapter;

    private final TypeAdapter<String> ownSubjectPrefaceAdapter;

    private final TypeAdapter<Integer> textAlignAdapter;

    private final TypeAdapter<String> backgroundUrlAdapter;

    public SubjectTypeAdapter(Gson gson) {
      this.subjectIdAdapter = gson.getAdapter(Long.class);
      this.subjectTitleAdapter = gson.getAdapter(String.class);
      this.subjectPrefaceAdapter = gson.getAdapter(String.class);
      this.ownSubjectPrefaceAdapter = gson.getAdapter(String.class);
      // text_align goes through the Integer adapter, so a non-numeric value there makes the read
      // fail instead of being skipped.
      this.textAlignAdapter = gson.getAdapter(Integer.class);
      this.backgroundUrlAdapter = gson.getAdapter(String.class);
    }

    @Override
    public Subject read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      // Missing or null keys leave subjectId and textAlign at 0 and every string null.
      long subjectId = 0;
      String subjectTitle = null;
      String subjectPreface = null;
      String ownSubjectPreface = null;
      int textAlign = 0;
      String backgroundUrl = null;
      while (in.hasNext()) {
        String _name = in.nextName();
        // Nulls are consumed before the switch, so neither the Long nor the Integer read is ever
        // unboxed from null.
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        // Matching is exact. own_subject_preface never fills subjectPreface, and subject_preface
        // never fills ownSubjectPreface.
        switch (_name) {
          case "subject_id": {
            subjectId = this.subjectIdAdapter.read(in);
            continue;
          }
          case "subject_title": {
            subjectTitle = this.subjectTitleAdapter.read(in);
            continue;
          }
          case "subject_preface": {
            subjectPreface = this.subjectPrefaceAdapter.read(in);
            continue;
          }
          case "own_subject_preface": {
            ownSubjectPreface = this.ownSubjectPrefaceAdapter.read(in);
            continue;
          }
          case "text_align": {
            textAlign = this.textAlignAdapter.read(in);
            continue;
          }
          case "background_url": {
            backgroundUrl = this.backgroundUrlAdapter.read(in);
            continue;
          }
          default: {
            // Keys not listed above are skipped with their full value.
            in.skipValue();
          }
        }
      }
      in.endObject();
      // The argument order must follow AutoValueSubject's constructor: id, title, preface, own
      // preface, alignment, background.
      return new AutoValueSubject(subjectId, subjectTitle, subjectPreface, ownSubjectPreface, textAlign, backgroundUrl);
    }

    @Override
    public void write(JsonWriter out, Subject value) throws IOException {
      if (value == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      // The written key names equal read's, so a written Subject reads back field for field.
      out.name("subject_id");
      this.subjectIdAdapter.write(out, value.getSubjectId());
      out.name("subject_title");
      this.subjectTitleAdapter.write(out, value.getSubjectTitle());
      out.name("subject_preface");
      this.subjectPrefaceAdapter.write(out, value.getSubjectPreface());
      out.name("own_subject_preface");
      this.ownSubjectPrefaceAdapter.write(out, value.getOwnSubjectPreface());
      out.name("text_align");
      this.textAlignAdapter.write(out, value.getTextAlign());
      out.name("background_url");
      this.backgroundUrlAdapter.write(out, value.getBackgroundUrl());
      out.endObject();
    }
  }
}
