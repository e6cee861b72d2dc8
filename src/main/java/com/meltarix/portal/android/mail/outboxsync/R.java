package com.meltarix.portal.android.mail.outboxsync;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int notification_icon_outbox_sync = 0x7f080497;

        private drawable() {
        }
    }

    public static final class string {
        public static final int message_been_sent_status_text = 0x7f1305ee;
        public static final int message_sent_failed_account_not_found = 0x7f13060d;
        public static final int message_sent_failed_address_too_long = 0x7f13060e;
        public static final int message_sent_failed_attachment_not_found = 0x7f13060f;
        public static final int message_sent_failed_generic_temporary = 0x7f130610;
        public static final int message_sent_failed_invalid_address = 0x7f130611;
        public static final int message_sent_failed_invalid_sender = 0x7f130612;
        public static final int message_sent_failed_max_size_limit_exceeded = 0x7f130613;
        public static final int message_sent_failed_message_not_found = 0x7f130614;
        public static final int message_sent_failed_missing_encryption_certificate = 0x7f130615;
        public static final int message_sent_failed_missing_sender = 0x7f130616;
        public static final int message_sent_failed_no_network = 0x7f130617;
        public static final int message_sent_failed_notification_title = 0x7f130618;
        public static final int message_sent_failed_over_quota = 0x7f130619;
        public static final int message_sent_failed_permanently = 0x7f13061a;
        public static final int message_sent_failed_permanently_security_exception = 0x7f13061b;
        public static final int message_sent_failed_quota = 0x7f13061c;
        public static final int message_sent_failed_should_retry_later = 0x7f13061d;
        public static final int message_sent_failed_status_text = 0x7f13061e;
        public static final int message_sent_failed_too_many_mails = 0x7f13061f;
        public static final int message_sent_failed_too_many_recipients = 0x7f130620;
        public static final int message_sent_failed_user_blocked = 0x7f130621;
        public static final int outbox_error_status_text = 0x7f1306e0;
        public static final int outbox_pending_status_text = 0x7f1306e1;
        public static final int outbox_sending_status_text = 0x7f1306e2;
        public static final int outbox_sync_notification_content_text = 0x7f1306e3;
        public static final int outbox_sync_notification_content_title = 0x7f1306e4;

        private string() {
        }
    }
}
