/*
 * Holds one user or session id in both int and String form, so callers can take whichever one they
 * need.
 */
package rtc.model;

public class RtcSessionInfo {
    private int numericId;
    private String stringId;

    public RtcSessionInfo(int id) {
        numericId = id;
        stringId = String.valueOf(id);
    }

    public RtcSessionInfo(String id) {
        try {
            numericId = Integer.parseInt(id);
            stringId = id;
        } catch (NumberFormatException e) {
            // A non-numeric id only prints the exception, leaving numericId at 0 and stringId
            // null.
            e.printStackTrace();
        }
    }

    public String getStringId() {
        return stringId;
    }

    public int getNumericId() {
        return numericId;
    }
}
