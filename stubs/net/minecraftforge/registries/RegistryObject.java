// Stand-in for Forge's registry object: empty until its register fires.
package net.minecraftforge.registries;

import java.util.Objects;

public class RegistryObject<T> {
    T value;

    public T get() {
        return Objects.requireNonNull(value, "Not registered yet");
    }
}
