/*
 * Declares an empty class with no fields or methods.
 */
package rtc.model.stats;

public class RoomInfo {
}
