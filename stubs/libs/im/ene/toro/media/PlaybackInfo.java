// Stand-in for Toro 3.7's im.ene.toro.media.PlaybackInfo (library not served here).
package im.ene.toro.media;

import com.google.android.exoplayer2.C;

/** Where a player stopped (window and position) and its volume, so that it can resume there. */
public class PlaybackInfo {

  private int resumeWindow = C.INDEX_UNSET;
  private long resumePosition = C.TIME_UNSET;
  private VolumeInfo volumeInfo = new VolumeInfo(false, 1f);

  public PlaybackInfo() {
  }

  public PlaybackInfo(int resumeWindow, long resumePosition, VolumeInfo volumeInfo) {
    this.resumeWindow = resumeWindow;
    this.resumePosition = resumePosition;
    this.volumeInfo = volumeInfo;
  }

  public int getResumeWindow() {
    return resumeWindow;
  }

  public long getResumePosition() {
    return resumePosition;
  }

  public VolumeInfo getVolumeInfo() {
    return volumeInfo;
  }

  public void setVolumeInfo(VolumeInfo volumeInfo) {
    this.volumeInfo = volumeInfo;
  }
}
