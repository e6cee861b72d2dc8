package com.meltarix.portal.android.mail.knownreceivers;

public final class R { private R(){}}
