// Stand-in for Minecraft's MappedRegistry (insertion-ordered map; an id registers once).
package net.minecraft.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public void register(ResourceLocation name, T value) {
        if (byId.putIfAbsent(name, value) != null) {
            throw new IllegalStateException("Adding duplicate key '" + name + "' to registry " + key.location());
        }
    }

    @Override
    public T get(ResourceLocation name) {
        return byId.get(name);
    }

    @Override
    public ResourceLocation getKey(T value) {
        // Scans entries linearly by identity, where Minecraft looks the value up in a reverse map.
        return byId.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }

    @Override
    public Set<ResourceLocation> keySet() {
        return Collections.unmodifiableSet(byId.keySet());
    }
}
