// Stand-in for Forge's ForgeConfigSpec: values with defaults and ranges, read from a TOML config.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.UnmodifiableConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import org.apache.commons.lang3.tuple.Pair;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values = new ArrayList<>();

    /** Sets each value from the config, or to its default where the config lacks it or holds an invalid one. */
    public void load(UnmodifiableConfig config) {
        values.forEach(v -> v.set(config == null ? null : config.get(v.path)));
    }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private final List<String> path = new ArrayList<>();

        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) {
            return Pair.of(consumer.apply(this), spec);
        }

        /** No config file is written here. */
        public Builder comment(String... comment) {
            return this;
        }

        public Builder push(String name) {
            path.add(name);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(), name, defaultValue, raw -> raw instanceof Boolean);
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(new IntValue(), name, defaultValue, raw -> raw instanceof Integer i && i >= min && i <= max);
        }

        private <T, V extends ConfigValue<T>> V add(V value, String name, T defaultValue, Predicate<Object> valid) {
            ConfigValue<T> v = value;
            v.path = String.join(".", path) + "." + name;
            v.defaultValue = defaultValue;
            v.valid = valid;
            // Sets the default at once, so get works before load, whereas Forge's get throws until
            // the config is loaded.
            v.set(null);
            spec.values.add(v);
            return value;
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private String path;
        private T defaultValue;
        private T value;
        private Predicate<Object> valid;

        @SuppressWarnings("unchecked")
        private void set(Object raw) {
            value = valid.test(raw) ? (T) raw : defaultValue;
        }

        @Override
        public T get() {
            return value;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
    }

    public static class IntValue extends ConfigValue<Integer> {
    }
}
