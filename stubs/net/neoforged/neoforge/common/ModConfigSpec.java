// Stand-in for NeoForge's ModConfigSpec (spec of paths, comments, defaults and ranges; values read from the loaded config).
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import com.electronwill.nightconfig.core.CommentedConfig;

import net.neoforged.fml.config.IConfigSpec;

public class ModConfigSpec implements IConfigSpec {
    private final List<ValueSpec> values;
    private final List<SectionComment> sectionComments;
    private CommentedConfig config;

    private ModConfigSpec(List<ValueSpec> values, List<SectionComment> sectionComments) {
        this.values = values;
        this.sectionComments = sectionComments;
    }

    @Override
    public void acceptConfig(CommentedConfig config) {
        // The file is written back in spec order, with every value corrected and commented.
        List<Object> raw = values.stream().map(spec -> config.get(spec.path)).toList();
        config.clear();
        for (int i = 0; i < values.size(); i++) {
            ValueSpec spec = values.get(i);
            Object value = spec.correct.apply(raw.get(i));
            // A value that is out of range gets the default here, whereas NeoForge clamps a number
            // of the right type to min or max.
            config.set(spec.path, value != null ? value : spec.defaultValue);
            if (spec.comment != null) {
                config.setComment(spec.path, spec.comment);
            }
        }
        for (SectionComment section : sectionComments) {
            config.setComment(section.path, section.comment);
        }
        this.config = config;
    }

    private record SectionComment(List<String> path, String comment) {
    }

    /** correct gives the value as its spec's type, or null when it is missing, mistyped or out of range. */
    private record ValueSpec(List<String> path, String comment, Object defaultValue, Function<Object, Object> correct) {
    }

    public static class Builder {
        private final List<String> currentPath = new ArrayList<>();
        private final List<ValueSpec> values = new ArrayList<>();
        private final List<SectionComment> sectionComments = new ArrayList<>();
        private String comment;
        private ModConfigSpec spec;

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public Builder push(String path) {
            currentPath.add(path);
            if (comment != null) {
                sectionComments.add(new SectionComment(List.copyOf(currentPath), comment));
                comment = null;
            }
            return this;
        }

        public Builder pop() {
            if (currentPath.isEmpty()) {
                throw new IllegalArgumentException("Attempted to pop more elements than are on the stack");
            }
            currentPath.remove(currentPath.size() - 1);
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return new BooleanValue(this, add(path, defaultValue, raw -> raw instanceof Boolean ? raw : null));
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            checkRange(defaultValue, min, max);
            return new IntValue(this, add(path, defaultValue,
                    raw -> raw instanceof Number n && (n instanceof Integer || n instanceof Long) && n.longValue() >= min && n.longValue() <= max
                            ? (Object) n.intValue() : null));
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            checkRange(defaultValue, min, max);
            return new DoubleValue(this, add(path, defaultValue,
                    raw -> raw instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max ? (Object) n.doubleValue() : null));
        }

        public ModConfigSpec build() {
            if (!currentPath.isEmpty()) {
                throw new IllegalStateException("Missing pop() for " + currentPath);
            }
            return spec = new ModConfigSpec(List.copyOf(values), List.copyOf(sectionComments));
        }

        private static void checkRange(double defaultValue, double min, double max) {
            if (min > max || defaultValue < min || defaultValue > max) {
                throw new IllegalArgumentException("Default " + defaultValue + " outside range " + min + " to " + max);
            }
        }

        private List<String> add(String path, Object defaultValue, Function<Object, Object> correct) {
            List<String> fullPath = new ArrayList<>(currentPath);
            fullPath.add(path);
            values.add(new ValueSpec(List.copyOf(fullPath), comment, defaultValue, correct));
            comment = null;
            return fullPath;
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final Builder builder;
        private final List<String> path;

        ConfigValue(Builder builder, List<String> path) {
            this.builder = builder;
            this.path = path;
        }

        @Override
        public T get() {
            ModConfigSpec spec = builder.spec;
            if (spec == null || spec.config == null) {
                throw new IllegalStateException("Cannot get config value before config is loaded.");
            }
            return spec.config.get(path);
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(Builder builder, List<String> path) {
            super(builder, path);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(Builder builder, List<String> path) {
            super(builder, path);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(Builder builder, List<String> path) {
            super(builder, path);
        }
    }
}
