// Stand-in for Minecraft's Holder (a registry entry with its key and bound tags).
package net.minecraft.core;

import java.util.Collection;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
    T value();

    boolean is(TagKey<T> tag);

    @Deprecated
    boolean is(Holder<T> holder);

    class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private final T value;
        private Set<TagKey<T>> tags = Set.of();

        public Reference(ResourceKey<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        public ResourceKey<T> key() {
            return key;
        }

        public void bindTags(Collection<TagKey<T>> tags) {
            this.tags = Set.copyOf(tags);
        }

        @Override
        public T value() {
            return value;
        }

        @Override
        public boolean is(TagKey<T> tag) {
            return tags.contains(tag);
        }

        @Override
        public boolean is(Holder<T> holder) {
            return holder.value() == value;
        }

        /**
         * Prints only the key's location, while Minecraft's Reference prints the whole key
         * together with the value.
         */
        @Override
        public String toString() {
            return "Reference{" + key.location() + "}";
        }
    }
}
