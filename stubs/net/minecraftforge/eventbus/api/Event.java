// Stand-in for Forge's Event (not Forge's code): the base of what the buses deliver.
package net.minecraftforge.eventbus.api;

public class Event {
}
