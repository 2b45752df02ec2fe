package com.selrora.server;

import com.google.gson.stream.JsonReader;

import org.junit.Test;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertTrue;

/** Both apps' tables share seed.json: a table named twice would silently keep only the last one. */
public class SeedTest {
    @Test
    public void everyTableIsNamedOnce() throws Exception {
        Set<String> names = new HashSet<>();
        try (JsonReader in = new JsonReader(new InputStreamReader(
                SeedTest.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8))) {
            in.beginObject();
            while (in.hasNext()) {
                String name = in.nextName();
                assertTrue("seed.json names the table \"" + name + "\" twice", names.add(name));
                in.skipValue();
            }
            in.endObject();
        }
    }
}
