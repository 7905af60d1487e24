/*
 * Drives fractures through real damage, ticks, deaths and respawns, one fresh world per case, and
 * checks the server limbs, the copy synced to the client and the payload codec. Server config
 * reaches each world through the TOML passed to world().
 */
package com.pelvatec.humannature;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pelvatec.humannature.modules.injury.InjuryModule;
import com.pelvatec.humannature.network.SyncInjuryPayload;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.GameType;

class InjuryTest extends HostTest {
    private static final byte[] HEALTHY = new byte[6];
    /**
     * Legs are indices 4 and 5 of the six limb bytes.
     */
    private static final byte[] LEGS_FRACTURED = { 0, 0, 0, 0, 1, 1 };

    @Test
    void aFallFracturesBothLegsRaisesToxinBuildupAndHeals() throws Exception {
        // Shortens the fracture to 100 ticks so the test can wait it out.
        ServerPlayer player = world("[fracture]\nboneFractureDurationTicks = 100\n");
        player.hurt(host.level.damageSources().fall(), 3f);
        assertArrayEquals(LEGS_FRACTURED, InjuryModule.getLimbs(player.getUUID()));
        // The client copy already matches when hurt returns, since the sync is delivered through
        // the host.
        assertArrayEquals(LEGS_FRACTURED, InjuryModule.getClientLimbs());
        player.addEffect(new MobEffectInstance(MobEffects.POISON, 400, 0));
        assertEquals(45f, data().getToxinBuildup(), 1e-3);

        // After 99 ticks the countdown stands at 1; the hundredth tick reaches 0, clears the limbs
        // and syncs the healthy array.
        host.tick(99);
        assertTrue(InjuryModule.isFractureActive(player.getUUID()));
        host.tick();
        assertFalse(InjuryModule.isFractureActive(player.getUUID()));
        assertArrayEquals(HEALTHY, InjuryModule.getClientLimbs());
    }

    @Test
    void noFractureWithInjuryOffInCreativeOrFromOtherDamage() throws Exception {
        // Each world() call starts a new world, so the disabled toggle here does not carry into
        // the next two cases.
        world("[modules]\nenableInjury = false\n").hurt(host.level.damageSources().fall(), 3f);
        assertFalse(InjuryModule.isFractureActive(host.player.getUUID()));
        ServerPlayer creative = world("");
        creative.setGameMode(GameType.CREATIVE);
        creative.hurt(host.level.damageSources().fall(), 3f);
        assertFalse(InjuryModule.isFractureActive(creative.getUUID()));
        world("").hurt(host.level.damageSources().generic(), 3f);
        assertFalse(InjuryModule.isFractureActive(host.player.getUUID()));
    }

    @Test
    void deathAndRespawnClearTheFracture() throws Exception {
        ServerPlayer player = world("");
        player.hurt(host.level.damageSources().fall(), 3f);
        // 20 generic damage kills the player, and death clears the fracture before respawn.
        player.hurt(host.level.damageSources().generic(), 20f);
        assertFalse(InjuryModule.isFractureActive(player.getUUID()));
        assertArrayEquals(HEALTHY, InjuryModule.getClientLimbs());

        // Fracturing again after a respawn proves respawn itself clears, not only death.
        host.respawn();
        player.hurt(host.level.damageSources().fall(), 3f);
        assertTrue(InjuryModule.isFractureActive(player.getUUID()));
        host.respawn();
        assertFalse(InjuryModule.isFractureActive(player.getUUID()));
    }

    @Test
    void payloadIsAlwaysSixBytes() {
        // A null array and a two-byte array both encode to six bytes and decode as all healthy;
        // the short array is not kept.
        for (byte[] limbs : new byte[][] { LEGS_FRACTURED, null, { 1, 1 } }) {
            ByteBuf buffer = Unpooled.buffer();
            SyncInjuryPayload.STREAM_CODEC.encode(buffer, new SyncInjuryPayload(limbs));
            assertEquals(6, buffer.readableBytes());
            assertArrayEquals(limbs == LEGS_FRACTURED ? LEGS_FRACTURED : HEALTHY, SyncInjuryPayload.STREAM_CODEC.decode(buffer).limbs());
        }
    }
}
