// Stand-in for Minecraft's LivingEntity (health, attributes, effects through MobEffectEvent.Applicable, damage, sleep).
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingEvent;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;

public class LivingEntity extends Entity {
    private final Map<Holder<Attribute>, AttributeInstance> attributes = new HashMap<>();
    private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private float health = 20.0F;
    private BlockPos sleepingPos;

    public LivingEntity(Level level) {
        super(level);
        attributes.put(Attributes.ATTACK_SPEED, new AttributeInstance(Attributes.ATTACK_SPEED));
        attributes.put(Attributes.JUMP_STRENGTH, new AttributeInstance(Attributes.JUMP_STRENGTH));
    }

    public AttributeInstance getAttribute(Holder<Attribute> attribute) {
        return attributes.get(attribute);
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        // Caps at a fixed 20 instead of the max health attribute.
        this.health = Math.max(0.0F, Math.min(20.0F, health));
    }

    public boolean isDeadOrDying() {
        return health <= 0.0F;
    }

    /** Adds the effect unless a MobEffectEvent.Applicable listener answers DO_NOT_APPLY. */
    public boolean addEffect(MobEffectInstance effectInstance) {
        MobEffectEvent.Applicable event = NeoForge.EVENT_BUS.post(new MobEffectEvent.Applicable(this, effectInstance));
        if (!event.getApplicationResult()) {
            return false;
        }
        // Replaces the old instance whole and posts no MobEffectEvent.Added, where Minecraft
        // merges into the old one.
        MobEffectInstance old = activeEffects.get(effectInstance.getEffect());
        if (old == null || effectInstance.getAmplifier() > old.getAmplifier() || effectInstance.getDuration() > old.getDuration()) {
            activeEffects.put(effectInstance.getEffect(), effectInstance);
        }
        return true;
    }

    public boolean hasEffect(Holder<MobEffect> effect) {
        return activeEffects.containsKey(effect);
    }

    public MobEffectInstance getEffect(Holder<MobEffect> effect) {
        return activeEffects.get(effect);
    }

    public boolean removeAllEffects() {
        boolean any = !activeEffects.isEmpty();
        activeEffects.clear();
        return any;
    }

    /** Counts every effect down one tick and removes those that reach 0. */
    protected void tickEffects() {
        // No effect acts on the entity while ticking, unlike Minecraft's poison or wither damage.
        activeEffects.values().removeIf(effect -> effect.tickDownDuration() <= 0);
    }

    public void tick() {
        tickEffects();
    }

    /** Lowers health, posts LivingDamageEvent.Post, and LivingDeathEvent when health reaches 0. */
    public boolean hurt(DamageSource source, float amount) {
        if (isDeadOrDying()) {
            return false;
        }
        // No incoming or Pre damage event is posted, and armor and invulnerability time never
        // reduce the amount.
        setHealth(health - amount);
        NeoForge.EVENT_BUS.post(new LivingDamageEvent.Post(this, source, amount));
        if (isDeadOrDying()) {
            NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, source));
        }
        return true;
    }

    /** Sets the upward motion from jump strength, then posts LivingJumpEvent. */
    public void jumpFromGround() {
        Vec3 motion = getDeltaMovement();
        // Uses the raw attribute value, without Minecraft's block jump factor or jump boost.
        setDeltaMovement(motion.x, getAttribute(Attributes.JUMP_STRENGTH).getValue(), motion.z);
        NeoForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(this));
    }

    public boolean isFallFlying() {
        return false;
    }

    public boolean isSleeping() {
        return sleepingPos != null;
    }

    public void startSleeping(BlockPos pos) {
        this.sleepingPos = pos;
        setDeltaMovement(Vec3.ZERO);
    }

    public void stopSleeping() {
        this.sleepingPos = null;
    }
}
