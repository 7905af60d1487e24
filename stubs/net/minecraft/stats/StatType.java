// Stand-in for Minecraft's StatType (one Stat per value).
package net.minecraft.stats;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StatType<T> {
    private final Map<T, Stat<T>> map = new ConcurrentHashMap<>();

    public Stat<T> get(T value) {
        return map.computeIfAbsent(value, key -> new Stat<>());
    }
}
