/*
 * Carries no data, so only its type tells it apart from other events.
 */
package com.fentenor.pupu.event.pack;

public class PackageUpdateMemberEvent {

}
