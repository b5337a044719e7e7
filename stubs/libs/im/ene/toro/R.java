// Stand-in for the resource class that Toro 3.7's AAR generates (im.ene.toro.R; library not served here): only
// id.design_bottom_sheet, which the app reads through it and which is the Material bottom sheet's id.
package im.ene.toro;

public final class R {

  private R() {
  }

  public static final class id {

    public static final int design_bottom_sheet = com.google.android.material.R.id.design_bottom_sheet;

    private id() {
    }
  }
}
