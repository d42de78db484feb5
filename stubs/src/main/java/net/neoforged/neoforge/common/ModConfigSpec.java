// Stand-in for the loader's ModConfigSpec (NeoForge can't be had here): values with defaults and
// comments, kept in memory and in the TOML file of the config they were registered with.
package net.neoforged.neoforge.common;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.electronwill.nightconfig.toml.TomlFormat;

public class ModConfigSpec {
    private final List<ConfigValue<?>> values;
    private Path file;

    private ModConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    /**
     * Reads the file where it exists; a value that is missing, out of range or of the wrong type is
     * put back to its default. Then writes the file, with the comments.
     */
    public void load(Path file) {
        this.file = file;
        CommentedConfig toml = Files.exists(file)
                ? TomlFormat.instance().createParser().parse(file, FileNotFoundAction.THROW_ERROR)
                : TomlFormat.newConfig(LinkedHashMap::new);
        values.forEach(value -> value.load(toml.get(value.name)));
        save();
    }

    public void save() {
        CommentedConfig toml = TomlFormat.newConfig(LinkedHashMap::new);
        for (ConfigValue<?> value : values) {
            toml.set(value.name, value.value);
            toml.setComment(value.name, value.comment);
        }
        try {
            Files.createDirectories(file.getParent());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        TomlFormat.instance().createWriter().write(toml, file, WritingMode.REPLACE);
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final List<String> comments = new ArrayList<>();

        public Builder comment(String comment) {
            comments.add(comment);
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(path, defaultValue));
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return add(new IntValue(path, defaultValue, min, max));
        }

        private <V extends ConfigValue<?>> V add(V value) {
            value.comment = String.join("\n", comments);
            comments.clear();
            values.add(value);
            return value;
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(List.copyOf(values));
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final String name;
        private final T defaultValue;
        private final Predicate<Object> valid;
        String comment;
        private T value;

        private ConfigValue(String name, T defaultValue, Predicate<Object> valid) {
            this.name = name;
            this.defaultValue = defaultValue;
            this.valid = valid;
            this.value = defaultValue;
        }

        /**
         * This stub returns the default before load is called, while NeoForge's ConfigValue.get
         * throws when the config has not been loaded yet.
         */
        @Override
        public T get() {
            return value;
        }

        public void set(T value) {
            this.value = value;
        }

        @SuppressWarnings("unchecked")
        private void load(Object stored) {
            value = valid.test(stored) ? (T) stored : defaultValue;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        private BooleanValue(String name, boolean defaultValue) {
            super(name, defaultValue, Boolean.class::isInstance);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        private IntValue(String name, int defaultValue, int min, int max) {
            // This stub puts a stored int that is out of range back to the default, while NeoForge
            // corrects it to the nearest bound.
            super(name, defaultValue, stored -> stored instanceof Integer number && number >= min && number <= max);
        }
    }
}
