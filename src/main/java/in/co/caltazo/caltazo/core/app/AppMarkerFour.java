/*
 * An empty public interface: no methods, fields or extended interfaces.
 */
package in.co.caltazo.caltazo.core.app;

public interface AppMarkerFour {}
