/*
 * Two language choices; declaration order fixes the ordinals as Arabic 0 and English 1.
 */
package ae.gov.jalbenex.molservices.Globals;

public enum Languages {Arabic, English}
