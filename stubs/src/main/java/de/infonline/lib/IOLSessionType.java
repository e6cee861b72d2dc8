// A stand-in for the INFOnline IOL SDK (de.infonline.lib), which Maven Central does not serve:
// the kinds of measurement session the app can run.
package de.infonline.lib;

public enum IOLSessionType {
    SZM,
    OEWA
}
