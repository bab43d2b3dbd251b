/*
 * Declares an empty public final class with no members.
 */
package tv.ralsatix.cordova.plugin.webviewinterceptor;

public final class InterceptingClient$$ExternalSyntheticBackport0 {
}
