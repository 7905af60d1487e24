package com.pelvatec.humannature.modules.physiology;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;

/**
 * Describes the toxin effect a player is accumulating, with its display name,
 * color and mapped status effect.
 */
public enum ToxinType {
    /** No toxin. */
    NONE("Clear", "§a", 0xFF55FF55, null),

    /** Poison effect. */
    POISON("Poison", "§2", 0xFF00E676, MobEffects.POISON),

    /** Wither effect. */
    WITHER("Wither", "§5", 0xFFBA68C8, MobEffects.WITHER);

    private final String displayName;
    /**
     * colorCode is a Minecraft section-sign formatting prefix; rgbColor is a packed ARGB int whose
     * top byte is alpha.
     */
    private final String colorCode;
    private final int rgbColor;
    private final Holder<MobEffect> effectHolder;

    ToxinType(String displayName, String colorCode, int rgbColor, Holder<MobEffect> effectHolder) {
        this.displayName = displayName;
        this.colorCode = colorCode;
        this.rgbColor = rgbColor;
        this.effectHolder = effectHolder;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getColorCode() {
        return colorCode;
    }

    public int getRgbColor() {
        return rgbColor;
    }

    /**
     * NONE carries a null holder, so callers must check for null before applying an effect.
     */
    public Holder<MobEffect> getEffectHolder() {
        return effectHolder;
    }
}
