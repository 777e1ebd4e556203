// Stand-in for Forge's registry event, fired on the mod bus.
package net.minecraftforge.registries;

public class RegisterEvent {
}
