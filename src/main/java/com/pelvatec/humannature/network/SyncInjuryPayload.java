/*
 * Network payload that carries a limb byte array under the humannature:sync_injury type, with a
 * codec that writes and reads exactly six raw bytes.
 */
package com.pelvatec.humannature.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record SyncInjuryPayload(byte[] limbs) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<SyncInjuryPayload> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("humannature", "sync_injury"));

    public static final StreamCodec<ByteBuf, SyncInjuryPayload> STREAM_CODEC = StreamCodec.ofMember(
            (payload, buf) -> {
                byte[] data = payload.limbs;
                // A null or wrong-length array becomes six zero bytes, so the encoded size stays
                // 6; for example, a 4-byte array is sent as six zeros and is not padded.
                if (data == null || data.length != 6) {
                    data = new byte[6];
                }
                buf.writeBytes(data, 0, 6);
            },
            buf -> {
                byte[] data = new byte[6];
                buf.readBytes(data, 0, 6);
                return new SyncInjuryPayload(data);
            }
    );

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
