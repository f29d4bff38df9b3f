/*
 * Turns one JSON state object into the matching State subclass by reading its integer type field.
 * Each known type is parsed into its subclass with a fresh plain Gson. Type 3 and any unlisted
 * value yield null.
 */
package com.pelrinia.printer.util.save;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.internal.Primitives;

import java.lang.reflect.Type;

public class StateDeserializer implements JsonDeserializer<State> {

    @Override
    public State deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // If the type field is missing, get returns null and getAsInt then throws.
        int type = json.getAsJsonObject().get("type").getAsInt();
        Type objectType;
        switch (type) {
            case 0:
            // Codes 0 and 6 both map to text states.
            case 6:
                objectType = TextState.class;
                // A new Gson without this adapter is used, so the subclass fields are parsed by
                // plain reflection and this method is not called again.
                return (State) Primitives.wrap((Class<?>) objectType).cast(new Gson().fromJson(json, objectType));
            case 1:
                objectType = GridState.class;
                return (State) Primitives.wrap((Class<?>) objectType).cast(new Gson().fromJson(json, objectType));
            case 2:
                objectType = ImageState.class;
                return (State) Primitives.wrap((Class<?>) objectType).cast(new Gson().fromJson(json, objectType));
            case 3:
                break;
            case 4:
                objectType = StickerState.class;
                return (State) Primitives.wrap((Class<?>) objectType).cast(new Gson().fromJson(json, objectType));
            case 5:
                objectType = QrcodeState.class;
                return (State) Primitives.wrap((Class<?>) objectType).cast(new Gson().fromJson(json, objectType));
            default:
                break;
        }
        return null;
    }
}
