/*
 * Outcomes of an OTA install that are reported to the Dart side.
 */
package unnamed;

public enum OtaStatus {
    INSTALLATION_DONE,
    INSTALLATION_ERROR
}
