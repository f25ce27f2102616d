// Stand-in for Minecraft's NonNullList.
package net.minecraft.core;

/**
 * Null elements are accepted here, unlike Minecraft's NonNullList, which rejects them.
 */
public class NonNullList<E> extends java.util.ArrayList<E> {
    public NonNullList(int size, E value) { super(java.util.Collections.nCopies(size, value)); }
}
