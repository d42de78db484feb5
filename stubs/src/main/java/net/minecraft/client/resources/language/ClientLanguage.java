// Stand-in for the game's ClientLanguage (Minecraft can't be had here): the translations of one
// language, loaded from the lang files of the class path and of the resource pack folders.
package net.minecraft.client.resources.language;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.PathMatcher;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.google.gson.Gson;

import net.minecraft.network.chat.Component;

public class ClientLanguage {
    private final Map<String, String> storage;
    private final boolean defaultRightToLeft;
    private final Map<String, Component> componentStorage;

    public ClientLanguage(Map<String, String> storage, boolean defaultRightToLeft, Map<String, Component> componentStorage) {
        this.storage = storage;
        this.defaultRightToLeft = defaultRightToLeft;
        this.componentStorage = componentStorage;
    }

    /**
     * For each code in turn, each over the one before: assets/NAMESPACE/lang/CODE.json of each
     * namespace on the class path, then of each folder under resourcePacks, in name order.
     */
    public static ClientLanguage loadFrom(Path resourcePacks, List<String> namespaces, List<String> codes, boolean defaultRightToLeft) {
        Map<String, String> storage = new HashMap<>();
        try {
            for (String code : codes) {
                String file = "lang/" + code + ".json";
                for (String namespace : namespaces) {
                    for (URL url : Collections.list(ClientLanguage.class.getClassLoader().getResources("assets/" + namespace + "/" + file))) {
                        read(url.openStream(), storage);
                    }
                }
                if (Files.isDirectory(resourcePacks)) {
                    PathMatcher inPack = FileSystems.getDefault().getPathMatcher("glob:*/assets/*/" + file);
                    try (Stream<Path> files = Files.walk(resourcePacks)) {
                        for (Path path : (Iterable<Path>) files.filter(path -> inPack.matches(resourcePacks.relativize(path))).sorted()::iterator) {
                            read(Files.newInputStream(path), storage);
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new ClientLanguage(storage, defaultRightToLeft, Map.of());
    }

    @SuppressWarnings("unchecked")
    private static void read(InputStream in, Map<String, String> storage) throws IOException {
        try (var reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            storage.putAll(new Gson().fromJson(reader, Map.class));
        }
    }

    public String getOrDefault(String key, String defaultValue) {
        return storage.getOrDefault(key, defaultValue);
    }

    public boolean isDefaultRightToLeft() {
        return defaultRightToLeft;
    }
}
