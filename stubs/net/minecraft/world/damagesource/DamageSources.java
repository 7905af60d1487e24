// Stand-in for Minecraft's DamageSources (fall, tagged is_fall, and generic damage).
package net.minecraft.world.damagesource;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.DamageTypeTags;

public class DamageSources {
    private static final Holder.Reference<DamageType> FALL = type("fall");
    private static final Holder.Reference<DamageType> GENERIC = type("generic");

    static {
        // Only fall carries the is_fall tag, bound in code; Minecraft binds tags from data packs.
        FALL.bindTags(List.of(DamageTypeTags.IS_FALL));
    }

    private static Holder.Reference<DamageType> type(String name) {
        return new Holder.Reference<>(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace(name)), new DamageType(name));
    }

    public DamageSource fall() {
        return new DamageSource(FALL);
    }

    public DamageSource generic() {
        return new DamageSource(GENERIC);
    }
}
