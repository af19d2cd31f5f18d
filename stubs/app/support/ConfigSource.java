// Stands in for the player that ConfigWrapper holds and ListenerBinder reads in the ExoPlayer copies
// (ExoPlayerImpl there): `config` is the player its listeners are told of.
package app.support;

import com.google.android.exoplayer2.Player;

public final class ConfigSource {
    public Player config;
}
