// Stand-in for Forge's LazyOptional.
package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.Consumer;

/**
 * Holds its value directly and is never invalidated, unlike Forge's LazyOptional, which resolves a
 * supplier lazily.
 */
public record LazyOptional<T>(T value) {
    public boolean isPresent() { return value != null; }
    public Optional<T> resolve() { return Optional.ofNullable(value); }
    public void ifPresent(Consumer<? super T> consumer) { resolve().ifPresent(consumer); }
}
