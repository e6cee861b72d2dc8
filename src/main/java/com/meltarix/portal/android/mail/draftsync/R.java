package com.meltarix.portal.android.mail.draftsync;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static final int notification_icon_draft_sync = 2131231894;

    private drawable() {
    }
  }

  public static final class string {
    public static final int draft_sync_notification_content_text = 2131952697;

    public static final int draft_sync_notification_content_title = 2131952698;

    private string() {
    }
  }
}
