package com.meltarix.portal.android.emigdomains;

public final class R {

  private R() {}
}
