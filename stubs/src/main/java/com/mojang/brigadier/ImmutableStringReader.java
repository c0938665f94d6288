/** Stand-in for Brigadier's ImmutableStringReader (not served by any registry): read-only view of a command reader. */
package com.mojang.brigadier;

public interface ImmutableStringReader {
    String getString();

    int getCursor();
}
