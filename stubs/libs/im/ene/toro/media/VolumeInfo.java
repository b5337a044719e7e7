// Stand-in for Toro 3.7's im.ene.toro.media.VolumeInfo (library not served here).
package im.ene.toro.media;

/** A player's volume: muted, or playing at volume (0..1). */
public final class VolumeInfo {

  private final boolean mute;
  private final float volume;

  public VolumeInfo(boolean mute, float volume) {
    this.mute = mute;
    this.volume = volume;
  }

  public boolean isMute() {
    return mute;
  }

  public float getVolume() {
    return volume;
  }
}
