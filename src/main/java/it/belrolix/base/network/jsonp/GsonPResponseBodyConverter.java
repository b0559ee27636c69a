/*
 * Parses a JSONP reply by dropping every character up to the first '(' and passing the rest of the
 * stream to a Gson type adapter.
 */
package it.belrolix.base.network.jsonp;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class GsonPResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter adapter;

    GsonPResponseBodyConverter(Gson gson, TypeAdapter adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(final ResponseBody value) throws IOException {
        Reader reader = value.charStream();
        // Skip the JSONP callback prefix up to the opening parenthesis
        int c = -1;
        // For example, cb({"a":1}); loses "cb(" here, and the adapter then reads one JSON value
        // and leaves the trailing ");" unread. If there is no '(' at all, the loop stops at the
        // end of the stream.
        do {
            c = reader.read();
        }
        while (c != '(' && c != -1);
        JsonReader jsonReader = gson.newJsonReader(reader);
        try {
            return (T) adapter.read(jsonReader);
        } finally {
            // Closing in finally releases the body even when parsing throws.
            reader.close();
        }
    }
}
