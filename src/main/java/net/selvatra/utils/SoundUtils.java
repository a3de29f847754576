/*
 * Declares an interface in the utils package that has no members.
 */
package net.selvatra.utils;

public interface SoundUtils {
}
