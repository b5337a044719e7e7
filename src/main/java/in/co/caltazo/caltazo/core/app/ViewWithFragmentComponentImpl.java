/*
 * Empty subclass of the ViewWithFragmentC component, adding no fields or methods.
 */
package in.co.caltazo.caltazo.core.app;

public final class ViewWithFragmentComponentImpl extends CaltaZo_HiltComponents.ViewWithFragmentC {
}
