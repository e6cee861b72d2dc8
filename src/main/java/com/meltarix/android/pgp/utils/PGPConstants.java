/*
 * String constants for OpenPGP ASCII armor: the public key block and message delimiter lines, the
 * header names "Version" and "Charset" with values for them, and a private constructor that blocks
 * instantiation.
 */
package com.meltarix.android.pgp.utils;

public class PGPConstants {
    public static final String PGP_ARMORED_PUBLIC_KEY_BEGIN = "-----BEGIN PGP PUBLIC KEY BLOCK-----";
    public static final String PGP_ARMORED_PUBLIC_KEY_END = "-----END PGP PUBLIC KEY BLOCK-----";
    public static final String PGP_ARMORED_MESSAGE_BEGIN = "-----BEGIN PGP MESSAGE-----";

    public static final String PGP_VERSION = "Android PGP Lib unspecified";
    public static final String VERSION = "Version";
    public static final String CHARSET = "Charset";
    public static final String UTF_8 = "UTF-8";

    private PGPConstants(){

    }
}
