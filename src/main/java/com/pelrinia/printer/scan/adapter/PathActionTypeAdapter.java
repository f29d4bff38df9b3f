/*
 * Converts path actions to and from Gson JSON objects tagged by a "type" string of MoveTo, LineTo
 * or QuadTo. Each object carries coordinates x and y, and QuadTo also carries cx and cy. serialize
 * writes the tag and the getter values, and deserialize reads the tag back, picks the matching
 * constructor and fills any missing coordinate with 0. Both methods use the same tag names and
 * keys, so an object written for one of the three subtypes reads back as the same subtype with the
 * same coordinates.
 */
package com.pelrinia.printer.scan.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.pelrinia.printer.scan.bean.SerializablePath;

import java.lang.reflect.Type;

public final class PathActionTypeAdapter implements JsonDeserializer<SerializablePath.PathAction>, JsonSerializer<SerializablePath.PathAction> {
    public PathActionTypeAdapter() {
    }

    @Override
    public SerializablePath.PathAction deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        final JsonObject jsonObject;
        // A null element goes straight to the exception below, while a non-object element makes
        // getAsJsonObject throw IllegalStateException rather than JsonParseException.
        if (json != null) {
            jsonObject = json.getAsJsonObject();
        } else {
            jsonObject = null;
        }
        String type = null;
        if (jsonObject != null) {
            final JsonElement element = jsonObject.get("type");
            if (element != null) {
                type = element.getAsString();
            }
            if (type != null) {
                // Each case returns only after equals confirms the exact tag, so any other string
                // that lands on the same branch breaks out to the exception.
                switch (type.hashCode()) {
                    case -2018805329:
                        if (type.equals("LineTo")) {
                            final JsonElement x = jsonObject.get("x");
                            final JsonElement y = jsonObject.get("y");
                            // Missing x or y default to 0, e.g. {"type":"LineTo","x":5} becomes
                            // LineTo(5, 0).
                            return new SerializablePath.PathAction.LineTo(
                                ((x != null) ? x.getAsFloat() : 0.0f),
                                ((y != null) ? y.getAsFloat() : 0.0f));
                        }
                        break;
                    case -1984396724:
                        if (type.equals("MoveTo")) {
                            final JsonElement x = jsonObject.get("x");
                            final JsonElement y = jsonObject.get("y");
                            return new SerializablePath.PathAction.MoveTo(
                                ((x != null) ? x.getAsFloat() : 0.0f),
                                ((y != null) ? y.getAsFloat() : 0.0f));
                        }
                        break;
                    case -1864965566:
                        if (type.equals("QuadTo")) {
                            final JsonElement cx = jsonObject.get("cx");
                            final JsonElement cy = jsonObject.get("cy");
                            final JsonElement x = jsonObject.get("x");
                            final JsonElement y = jsonObject.get("y");
                            // The control point comes first, then the end point, so
                            // {"type":"QuadTo","cx":1,"x":3} yields QuadTo(1, 0, 3, 0).
                            return new SerializablePath.PathAction.QuadTo(
                                ((cx != null) ? cx.getAsFloat() : 0.0f),
                                ((cy != null) ? cy.getAsFloat() : 0.0f),
                                ((x != null) ? x.getAsFloat() : 0.0f),
                                ((y != null) ? y.getAsFloat() : 0.0f));
                        }
                        break;
                }
            }
        }
        // Reached for null input, a missing tag or any unmatched tag, including case variants such
        // as "lineto"; the message shows the tag, or null when there was none.
        throw new JsonParseException("Unknown PathAction type: " + type);
    }

    @Override
    public JsonElement serialize(final SerializablePath.PathAction src, final Type typeOfSrc,
                                 final JsonSerializationContext context) {
        // A source that is none of the three subtypes, null included, falls through every branch
        // and comes back as an empty object, which deserialize would reject for lacking a type.
        final JsonObject object = new JsonObject();
        if (src instanceof SerializablePath.PathAction.MoveTo) {
            object.addProperty("type", "MoveTo");
            final SerializablePath.PathAction.MoveTo moveTo = (SerializablePath.PathAction.MoveTo) src;
            object.addProperty("x", moveTo.getX());
            object.addProperty("y", moveTo.getY());
        } else if (src instanceof SerializablePath.PathAction.LineTo) {
            object.addProperty("type", "LineTo");
            final SerializablePath.PathAction.LineTo line = (SerializablePath.PathAction.LineTo) src;
            object.addProperty("x", line.getX());
            object.addProperty("y", line.getY());
        } else if (src instanceof SerializablePath.PathAction.QuadTo) {
            object.addProperty("type", "QuadTo");
            final SerializablePath.PathAction.QuadTo quad = (SerializablePath.PathAction.QuadTo) src;
            object.addProperty("cx", quad.getCx());
            object.addProperty("cy", quad.getCy());
            object.addProperty("x", quad.getX());
            object.addProperty("y", quad.getY());
        }
        return object;
    }
}
