// A stand-in for the INFOnline IOL SDK (de.infonline.lib), which Maven Central does not serve:
// the privacy setting a session is started with.
package de.infonline.lib;

public enum IOLSessionPrivacySetting {
    LIN
}
