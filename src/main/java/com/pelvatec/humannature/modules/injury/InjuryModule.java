package com.pelvatec.humannature.modules.injury;

import com.pelvatec.humannature.config.ServerConfig;
import com.pelvatec.humannature.modules.core.IHumanModule;
import com.pelvatec.humannature.network.SyncInjuryPayload;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Per-player limb state: six bytes (head, body, left arm, right arm, left leg, right leg), 0 healthy
 * and 1 fractured, in the order SyncInjuryPayload sends them. The server also keeps the ticks left
 * until natural recovery; the client keeps the limbs last received for the local player.
 */
public class InjuryModule implements IHumanModule {
    public static final int LEFT_LEG = 4;
    public static final int RIGHT_LEG = 5;

    private static final Map<UUID, byte[]> LIMBS = new ConcurrentHashMap<>();
    private static final Map<UUID, Integer> RECOVERY_TICKS = new ConcurrentHashMap<>();
    private static volatile byte[] clientLimbs = new byte[6];

    @Override
    public void init() {
    }

    @Override
    public boolean isEnabled() {
        return ServerConfig.ENABLE_INJURY.get();
    }

    public static boolean isFractureActive(UUID playerId) {
        byte[] limbs = LIMBS.get(playerId);
        if (limbs == null) return false;
        for (byte limb : limbs) {
            if (limb != 0) return true;
        }
        return false;
    }

    public static byte[] getLimbs(UUID playerId) {
        byte[] limbs = LIMBS.get(playerId);
        return limbs != null ? limbs.clone() : new byte[6];
    }

    public static byte[] getClientLimbs() {
        return clientLimbs.clone();
    }

    public static void setClientLimbs(byte[] limbs) {
        clientLimbs = limbs.clone();
    }

    /**
     * A fall that hurt fractures both legs for the configured recovery duration.
     */
    public static void onFallDamage(Player player) {
        if (!ServerConfig.ENABLE_INJURY.get() || player.isCreative() || player.isSpectator()) return;

        byte[] limbs = LIMBS.computeIfAbsent(player.getUUID(), k -> new byte[6]);
        limbs[LEFT_LEG] = 1;
        limbs[RIGHT_LEG] = 1;
        RECOVERY_TICKS.put(player.getUUID(), ServerConfig.BONE_FRACTURE_DURATION.get());
        sync(player);
    }

    /**
     * Counts one tick of natural recovery; at zero the limbs heal.
     */
    public static void tickRecovery(Player player) {
        Integer left = RECOVERY_TICKS.computeIfPresent(player.getUUID(), (k, ticks) -> ticks - 1);
        if (left != null && left <= 0) {
            clear(player);
        }
    }

    /**
     * Heals every limb, as on death, respawn and natural recovery.
     */
    public static void clear(Player player) {
        RECOVERY_TICKS.remove(player.getUUID());
        if (LIMBS.remove(player.getUUID()) != null) {
            sync(player);
        }
    }

    private static void sync(Player player) {
        if (player instanceof ServerPlayer serverPlayer) {
            PacketDistributor.sendToPlayer(serverPlayer, new SyncInjuryPayload(getLimbs(player.getUUID())));
        }
    }
}
