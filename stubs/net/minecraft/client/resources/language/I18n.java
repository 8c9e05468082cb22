// Stand-in for Minecraft's I18n: every assets/<namespace>/lang/en_us.json on the classpath.
package net.minecraft.client.resources.language;

import com.google.gson.JsonParser;

import java.io.Reader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

public final class I18n {
    private static final Map<String, String> TRANSLATIONS = new HashMap<>();

    public static void load() throws Exception {
        // Only en_us is read, and where two files share a key the one read last wins; the game
        // uses the player's chosen language over en_us.
        for (URL assets : Collections.list(I18n.class.getClassLoader().getResources("assets"))) {
            try (Stream<Path> namespaces = Files.list(Path.of(assets.toURI()))) {
                for (Path lang : namespaces.map(ns -> ns.resolve("lang/en_us.json")).filter(Files::exists).toList()) {
                    try (Reader reader = Files.newBufferedReader(lang)) {
                        JsonParser.parseReader(reader).getAsJsonObject().entrySet()
                                .forEach(e -> TRANSLATIONS.put(e.getKey(), e.getValue().getAsString()));
                    }
                }
            }
        }
    }

    /** get: the translation formatted with the arguments, or the key itself when there is none. */
    public static String m_118938_(String key, Object... args) {
        String translation = TRANSLATIONS.get(key);
        return translation == null ? key : String.format(translation, args);
    }
}
