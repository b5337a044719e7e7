/*
 * Holds the data for one navigation menu row: an id, an icon resource, a title and an optional
 * badge icon. The title is either styled text or a string resource id. NavigationMenuAdapter uses
 * the resource id when it is non-null and otherwise falls back to spannedTitle. The first two
 * constructors each set only one kind of title and leave badgeShowing false. The third copies
 * every value from a MainActivity.MainMenuItem.
 */
package in.co.caltazo.caltazo.ui.navigation;

import android.text.Spanned;

import in.co.caltazo.caltazo.mainscreen.MainActivity;

public class MenuItemModel {
  public int itemId;
  public int drawableResourceId;
  public Spanned spannedTitle;
  /**
   * This is a boxed Integer so that null can mean "no resource title", which makes the adapter
   * show spannedTitle instead.
   */
  public Integer titleResourseId;

  public boolean badgeShowing;
  /**
   * Only drawn when badgeShowing is true.
   */
  public int drawableBadgeIconId;

  public MenuItemModel(int itemId, int drawableResourceId, Spanned spannedTitle) {
    this.itemId = itemId;
    this.drawableResourceId = drawableResourceId;
    this.spannedTitle = spannedTitle;
  }

  public MenuItemModel(int itemId, int drawableResourceId, Integer titleResourseId) {
    this.itemId = itemId;
    this.drawableResourceId = drawableResourceId;
    this.titleResourseId = titleResourseId;
  }

  /**
   * spannedTitle stays null here, so the row shows the resource title taken from the menu item.
   */
  public MenuItemModel(MainActivity.MainMenuItem mainMenuItem) {
    this.itemId = mainMenuItem.getId();
    this.titleResourseId = mainMenuItem.getTitleRes();
    this.drawableResourceId = mainMenuItem.getIconRes();
    this.badgeShowing = mainMenuItem.getFlagShowBadge();
    this.drawableBadgeIconId = mainMenuItem.getBadgeIconRes();
  }

  public int getDrawableBadgeIconId() {
    return drawableBadgeIconId;
  }

  public int getDrawableResourceId() {
    return drawableResourceId;
  }

  public int getItemId() {
    return itemId;
  }

  public Spanned getSpannedTitle() {
    return spannedTitle;
  }

  public Integer getTitleResourseId() {
    return titleResourseId;
  }

  public boolean isBadgeShowing() {
    return badgeShowing;
  }

  /**
   * A change only shows up once the adapter redraws the row.
   */
  public void setBadgeShowing(boolean badgeShowing) {
    this.badgeShowing = badgeShowing;
  }

  public void setDrawableBadgeIconId(int drawableBadgeIconId) {
    this.drawableBadgeIconId = drawableBadgeIconId;
  }

  public void setDrawableResourceId(int drawableResourceId) {
    this.drawableResourceId = drawableResourceId;
  }

  public void setItemId(int itemId) {
    this.itemId = itemId;
  }

  public void setSpannedTitle(Spanned spannedTitle) {
    this.spannedTitle = spannedTitle;
  }

  public void setTitleResourseId(Integer titleResourseId) {
    this.titleResourseId = titleResourseId;
  }
}
