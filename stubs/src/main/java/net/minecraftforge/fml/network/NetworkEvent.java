// Stand-in for Forge 1.16.5, not the game.
package net.minecraftforge.fml.network;

public class NetworkEvent {
	public static class Context {
	}
}
