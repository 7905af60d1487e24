// Stand-in for NeoForge's IPayloadContext (the mod's handler reads nothing from it).
package net.neoforged.neoforge.network.handling;

public interface IPayloadContext {
}
