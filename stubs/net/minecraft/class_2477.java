/* Stand-in for Minecraft's Language (class_2477): en_us, read from assets/<mod id>/lang/en_us.json of each loaded mod. */
package net.minecraft;

import com.google.gson.JsonParser;

import host.Launch;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class class_2477 {
    private static Map<String, String> translations;

    /** The translation of a key, or the key itself when no language file has it. */
    public static String translate(String key) {
        if (translations == null) {
            translations = new HashMap<>();
            for (String modId : Launch.modIds()) {
                try (InputStream in = class_2477.class.getClassLoader().getResourceAsStream("assets/" + modId + "/lang/en_us.json")) {
                    if (in == null) continue;
                    JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                            .entrySet().forEach(entry -> translations.put(entry.getKey(), entry.getValue().getAsString()));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
        return translations.getOrDefault(key, key);
    }
}
