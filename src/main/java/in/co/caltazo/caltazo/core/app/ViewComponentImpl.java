/*
 * View-scope component with no members beyond its ViewC base.
 */
package in.co.caltazo.caltazo.core.app;

public final class ViewComponentImpl extends CaltaZo_HiltComponents.ViewC {}
