/** Stand-in for Brigadier's CommandExceptionType (not served by any registry): marker for a kind of command error. */
package com.mojang.brigadier.exceptions;

public interface CommandExceptionType {
}
