package app.support;

public abstract class PlayerHelper {
	public static void seekTo(com.applovin.exoplayer2.k.v player, long targetPosition) {
	}
}
